/*
 * Connects RetirementJunAuthInActivity to its layout. It looks up five views by id, assigns them
 * to the activity's fields and routes clicks on tv_next and tv_jump to onViewClicked. The two
 * clickable views are also kept here, so unbind can detach their listeners after clearing the
 * fields. unbind throws if it is called a second time.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class RetirementJunAuthInActivity_ViewBinding implements Unbinder {
  private RetirementJunAuthInActivity target;

  private View tvNextView;
  private View tvJumpView;

  public RetirementJunAuthInActivity_ViewBinding(RetirementJunAuthInActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RetirementJunAuthInActivity_ViewBinding(final RetirementJunAuthInActivity target,
      View source) {
    this.target = target;

    View view;
    // Found once as a plain View and then cast, so the uncast reference can be kept for unbind. A
    // missing id or a wrong type throws with the quoted field name.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Debounced, so a second tap that arrives before the main thread runs again is dropped before
    // it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ophint = Utils.findRequiredViewAsType(source, R.id.tv_ophint, "field 'tv_ophint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'onViewClicked'");
    target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_logo and tv_hint are only assigned; they get no listener and need no cleanup beyond
    // nulling the field.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    RetirementJunAuthInActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tv_ophint = null;
    target.tv_jump = null;
    target.iv_logo = null;
    target.tv_hint = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
  }
}
