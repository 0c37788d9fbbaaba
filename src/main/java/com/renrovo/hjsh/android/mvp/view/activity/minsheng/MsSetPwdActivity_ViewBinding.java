/*
 * ButterKnife binding for MsSetPwdActivity: it stores the next button in tvNext and sends its
 * clicks through a debouncing listener to onViewClicked; unbind removes the listener and clears
 * the field.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsSetPwdActivity_ViewBinding implements Unbinder {
  private MsSetPwdActivity target;

  /**
   * The bound view is kept so that unbind can remove its click listener.
   */
  private View tvNextView;

  public MsSetPwdActivity_ViewBinding(MsSetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsSetPwdActivity_ViewBinding(final MsSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Only tv_next is bound here; the password fields are looked up with findViewById in the
    // activity's init.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsSetPwdActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
