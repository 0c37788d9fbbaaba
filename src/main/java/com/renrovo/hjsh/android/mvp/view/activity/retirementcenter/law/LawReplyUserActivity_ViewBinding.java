/*
 * Connects LawReplyUserActivity's @BindView fields to views found in its layout and routes clicks
 * on iv_gx_reply, tv_submit and tv_end to its onViewClicked through debouncing listeners. The
 * constructor must run after the layout is set, because every lookup is required. unbind later
 * nulls each bound field and detaches the three listeners.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class LawReplyUserActivity_ViewBinding implements Unbinder {
  private LawReplyUserActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View ivGxReplyClick;
  private View tvSubmitClick;
  private View tvEndClick;

  public LawReplyUserActivity_ViewBinding(LawReplyUserActivity target) {
    // Uses the window's decor view as the search root, so all ids are looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public LawReplyUserActivity_ViewBinding(final LawReplyUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_gx_reply, "field 'ivGxReply' and method 'onViewClicked'");
    target.ivGxReply = Utils.castView(view, R.id.iv_gx_reply, "field 'ivGxReply'", ImageView.class);
    ivGxReplyClick = view;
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
    LawReplyUserActivity target = this.target;
    // A second call to unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.edAccount = null;
    target.ivGxReply = null;
    target.ll_gx_reply = null;
    target.tvSubmit = null;
    target.tv_end = null;
    target.llZj = null;

    ivGxReplyClick.setOnClickListener(null);
    ivGxReplyClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
    tvEndClick.setOnClickListener(null);
    tvEndClick = null;
  }
}
