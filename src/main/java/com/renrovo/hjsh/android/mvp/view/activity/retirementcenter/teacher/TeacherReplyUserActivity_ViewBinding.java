/*
 * Fills TeacherReplyUserActivity's annotated view fields from its layout, and sends clicks on
 * three views to onViewClicked; unbind reverses both. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a missing id or a wrong view type fails during
 * binding, with the quoted field name in the error.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class TeacherReplyUserActivity_ViewBinding implements Unbinder {
  private TeacherReplyUserActivity target;

  /**
   * Click views are kept so unbind can remove their listeners.
   */
  private View ivGxReplyClick;

  private View tvSubmitClick;

  private View tvEndClick;

  public TeacherReplyUserActivity_ViewBinding(TeacherReplyUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherReplyUserActivity_ViewBinding(final TeacherReplyUserActivity target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_gx_reply, "field 'ivGxReply' and method 'onViewClicked'");
    target.ivGxReply = Utils.castView(view, R.id.iv_gx_reply, "field 'ivGxReply'", ImageView.class);
    ivGxReplyClick = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a double tap
    // results in a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_gx_reply = Utils.findRequiredViewAsType(source, R.id.ll_gx_reply, "field 'll_gx_reply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'onViewClicked'");
    target.tv_end = Utils.castView(view, R.id.tv_end, "field 'tv_end'", TextView.class);
    tvEndClick = view;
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
    TeacherReplyUserActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.edAccount = null;
    target.ivGxReply = null;
    target.ll_gx_reply = null;
    target.tvSubmit = null;
    target.tv_end = null;
    target.llZj = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    ivGxReplyClick.setOnClickListener(null);
    ivGxReplyClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
    tvEndClick.setOnClickListener(null);
    tvEndClick = null;
  }
}
