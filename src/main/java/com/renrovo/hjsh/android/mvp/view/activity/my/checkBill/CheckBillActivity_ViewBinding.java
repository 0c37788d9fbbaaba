/*
 * Binds CheckBillActivity's views. The constructor finds each required view under the source view,
 * stores it in the activity's field and routes tv_time clicks to onViewClicked. unbind clears the
 * fields and the listener, and it may run only once.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.checkBill;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;

public class CheckBillActivity_ViewBinding implements Unbinder {
  private CheckBillActivity target;

  /**
   * Held so unbind can detach the click listener, which captures the activity and would otherwise
   * keep a reference to it.
   */
  private View timeViewRef;

  public CheckBillActivity_ViewBinding(CheckBillActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CheckBillActivity_ViewBinding(final CheckBillActivity target, View source) {
    this.target = target;

    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_all, "field 'radioAll'", RadioButton.class);
    target.radioClsd = Utils.findRequiredViewAsType(source, R.id.radio_clsd, "field 'radioClsd'", RadioButton.class);
    target.radioNoSettlement = Utils.findRequiredViewAsType(source, R.id.radio_no_settlement, "field 'radioNoSettlement'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // One lookup serves both the tvTime field and the click binding; the description names both in
    // the error raised if the id is missing.
    View view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lrBill = Utils.findRequiredViewAsType(source, R.id.lr_bill, "field 'lrBill'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckBillActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioAll = null;
    target.radioClsd = null;
    target.radioNoSettlement = null;
    target.radioGroup = null;
    target.tvTime = null;
    target.lrBill = null;

    timeViewRef.setOnClickListener(null);
    timeViewRef = null;
  }
}
