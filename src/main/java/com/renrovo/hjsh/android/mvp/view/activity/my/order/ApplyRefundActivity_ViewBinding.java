/*
 * Binds ApplyRefundActivity's header views and its two option rows. Each row gets a debounced
 * click listener that calls the activity's onViewClicked. A missing id or a wrong view type throws
 * during construction. unbind may run only once; it clears the fields and removes both listeners.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  /**
   * This row reference is kept only for detaching its listener in unbind; the next field does the
   * same for the return row.
   */
  private View view7f0802a1;

  private View view7f0802a3;

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    // The description string is used in the exception message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_refund_money, "field 'rlRefundMoney' and method 'onViewClicked'");
    target.rlRefundMoney = Utils.castView(view, R.id.rl_refund_money, "field 'rlRefundMoney'", RelativeLayout.class);
    view7f0802a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund, "field 'rlRefund' and method 'onViewClicked'");
    target.rlRefund = Utils.castView(view, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    view7f0802a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvSku = null;
    target.rlRefundMoney = null;
    target.rlRefund = null;

    // The listeners hold target through their closures, so they are cleared along with the fields.
    view7f0802a1.setOnClickListener(null);
    view7f0802a1 = null;
    view7f0802a3.setOnClickListener(null);
    view7f0802a3 = null;
  }
}
