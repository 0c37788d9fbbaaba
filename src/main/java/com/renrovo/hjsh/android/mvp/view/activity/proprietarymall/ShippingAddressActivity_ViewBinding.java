/*
 * Connects ShippingAddressActivity's annotated fields to its views and sends taps on
 * tv_add_address to onViewClicked through a DebouncingOnClickListener. The constructor looks up
 * each view by id, and unbind clears the fields and the click listener.
 */
package com.renrovo.hjsh.android.mvp.view.activity.proprietarymall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  private ShippingAddressActivity target;

  private View tvAddAddressView;

  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    // Looks up the views starting from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView takes a description that names the field and the method, for use in its
    // error report if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    // Kept so unbind can remove the click listener.
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll_confirm_order = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order, "field 'll_confirm_order'", LinearLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
  }

  @Override
  public void unbind() {
    ShippingAddressActivity target = this.target;
    // Setting target to null below makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddAddress = null;
    target.ll_confirm_order = null;
    target.tv_no = null;

    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
