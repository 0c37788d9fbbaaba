/*
 * Connects BusGuidanceReplyActivity's annotated view fields to views found under a root view, and
 * routes clicks on the icon, its row and the submit button to onViewClicked. The three clickable
 * views are also kept in their own fields so unbind can detach their listeners. unbind nulls every
 * bound field and may run only once per binding.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class BusGuidanceReplyActivity_ViewBinding implements Unbinder {
  private BusGuidanceReplyActivity target;

  private View ivGxReplyView;

  private View llGxReplyView;

  private View tvSubmitView;

  public BusGuidanceReplyActivity_ViewBinding(BusGuidanceReplyActivity target) {
    // The window's decor view is the root of the whole window, so any id in the activity's layout
    // is found under it.
    this(target, target.getWindow().getDecorView());
  }

  public BusGuidanceReplyActivity_ViewBinding(final BusGuidanceReplyActivity target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    View view;
    // One lookup both fills the field and gets the listener. The description string is used in the
    // exception ButterKnife throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_gx_reply, "field 'ivGxReply' and method 'onViewClicked'");
    target.ivGxReply = Utils.castView(view, R.id.iv_gx_reply, "field 'ivGxReply'", ImageView.class);
    ivGxReplyView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gx_reply, "field 'll_gx_reply' and method 'onViewClicked'");
    target.ll_gx_reply = Utils.castView(view, R.id.ll_gx_reply, "field 'll_gx_reply'", LinearLayout.class);
    llGxReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llZj = Utils.findRequiredViewAsType(source, R.id.ll_zj, "field 'llZj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusGuidanceReplyActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.edAccount = null;
    target.ivGxReply = null;
    target.ll_gx_reply = null;
    target.tvSubmit = null;
    target.llZj = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous listener objects.
    ivGxReplyView.setOnClickListener(null);
    ivGxReplyView = null;
    llGxReplyView.setOnClickListener(null);
    llGxReplyView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
