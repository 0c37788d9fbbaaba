/*
 * Binds the activity's "go auth" and "cancel" text views and sends clicks from both to the
 * activity's single onViewClicked handler. unbind reverses this once: it clears the fields and
 * detaches both listeners.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class HuiJunNoDiscountActivity_ViewBinding implements Unbinder {
  private HuiJunNoDiscountActivity target;

  private View view7f0909d5;

  private View view7f090925;

  public HuiJunNoDiscountActivity_ViewBinding(HuiJunNoDiscountActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public HuiJunNoDiscountActivity_ViewBinding(final HuiJunNoDiscountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_go_auth, "field 'tvGoAuth' and method 'onViewClicked'");
    target.tvGoAuth = Utils.castView(view, R.id.tv_go_auth, "field 'tvGoAuth'", TextView.class);
    // Kept so unbind can later remove the listener from this exact view.
    view7f0909d5 = view;
    // The debouncing listener drops clicks that arrive too quickly after one already handled, so
    // fast repeated taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuiJunNoDiscountActivity target = this.target;
    // A second unbind reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoAuth = null;
    target.tvCancel = null;

    view7f0909d5.setOnClickListener(null);
    view7f0909d5 = null;
    view7f090925.setOnClickListener(null);
    view7f090925 = null;
  }
}
