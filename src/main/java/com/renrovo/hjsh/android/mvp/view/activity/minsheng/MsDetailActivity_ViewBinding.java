/*
 * Connects MsDetailActivity's four @BindView fields to views looked up by id and clears them
 * again. The one-argument constructor searches the window's decor view. Each lookup is required,
 * so a missing id or a view of the wrong type fails at bind time with a message naming the field.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;

public class MsDetailActivity_ViewBinding implements Unbinder {
  private MsDetailActivity target;

  public MsDetailActivity_ViewBinding(MsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsDetailActivity_ViewBinding(MsDetailActivity target, View source) {
    this.target = target;

    target.tvTotalEarnings = Utils.findRequiredViewAsType(source, R.id.tv_total_earnings, "field 'tvTotalEarnings'", TextView.class);
    target.tvYesterdayEarnings = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_earnings, "field 'tvYesterdayEarnings'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'mRecyclerView'", LRecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalEarnings = null;
    target.tvYesterdayEarnings = null;
    target.mRecyclerView = null;
    target.ll_null = null;
  }
}
