/*
 * Binds the two password rows of MsPwdManageActivity into its fields and forwards their clicks to
 * onViewClicked. The constructor must run before any click arrives. unbind clears both fields and
 * removes both listeners, and it throws IllegalStateException if it is called a second time.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsPwdManageActivity_ViewBinding implements Unbinder {
  private MsPwdManageActivity target;

  /**
   * These references are kept so unbind can still detach the listeners after the activity's fields
   * have been nulled.
   */
  private View rlPwdUpdateView;

  private View rlPwdUnlockView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set, or the
   * lookup throws.
   */
  public MsPwdManageActivity_ViewBinding(MsPwdManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsPwdManageActivity_ViewBinding(final MsPwdManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The same View is cast into the typed field and is also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_pwd_update, "field 'rlPwdUpdate' and method 'onViewClicked'");
    target.rlPwdUpdate = Utils.castView(view, R.id.rl_pwd_update, "field 'rlPwdUpdate'", RelativeLayout.class);
    rlPwdUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_unlock, "field 'rlPwdUnlock' and method 'onViewClicked'");
    target.rlPwdUnlock = Utils.castView(view, R.id.rl_pwd_unlock, "field 'rlPwdUnlock'", RelativeLayout.class);
    rlPwdUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsPwdManageActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPwdUpdate = null;
    target.rlPwdUnlock = null;

    rlPwdUpdateView.setOnClickListener(null);
    rlPwdUpdateView = null;
    rlPwdUnlockView.setOnClickListener(null);
    rlPwdUnlockView = null;
  }
}
