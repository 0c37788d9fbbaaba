/*
 * Binds the views of ButterTextActivity's layout onto that activity's fields and wires two text
 * views to its onViewClicked handler, using the ButterKnife runtime helpers. The constructor looks
 * up each view by resource id beneath a root view and fails at once if one is missing or has the
 * wrong class; unbind later clears the same fields and detaches the listeners. The two clickable
 * views are also kept in this object's own fields, because unbind nulls the activity's fields
 * before it removes the listeners. unbind may run only once per binding.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.circleimageview.CircleImageView;

public class ButterTextActivity_ViewBinding implements Unbinder {
  private ButterTextActivity target;

  private View viewTvMergeSms;

  private View viewTvMergeAccount;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public ButterTextActivity_ViewBinding(ButterTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted field when the id is
   * absent under source or the view has another class, so a layout change that drops one of these
   * ids fails here instead of leaving a null field to fail later.
   */
  public ButterTextActivity_ViewBinding(final ButterTextActivity target, View source) {
    this.target = target;

    View view;
    target.barIvLeft = Utils.findRequiredViewAsType(source, R.id.bar_iv_left, "field 'barIvLeft'", ImageView.class);
    target.barIvLeftClose = Utils.findRequiredViewAsType(source, R.id.bar_iv_left_close, "field 'barIvLeftClose'", ImageView.class);
    target.barTvBack = Utils.findRequiredViewAsType(source, R.id.bar_tv_back, "field 'barTvBack'", TextView.class);
    target.barIvLeftMore = Utils.findRequiredViewAsType(source, R.id.bar_iv_left_more, "field 'barIvLeftMore'", CircleImageView.class);
    target.barLlLeft = Utils.findRequiredViewAsType(source, R.id.bar_ll_left, "field 'barLlLeft'", LinearLayout.class);
    target.barTvLeft = Utils.findRequiredViewAsType(source, R.id.bar_tv_left, "field 'barTvLeft'", TextView.class);
    target.barRlLeft = Utils.findRequiredViewAsType(source, R.id.bar_rl_left, "field 'barRlLeft'", RelativeLayout.class);
    target.barTvTitles = Utils.findRequiredViewAsType(source, R.id.bar_tv_titles, "field 'barTvTitles'", TextView.class);
    target.barTvTitle = Utils.findRequiredViewAsType(source, R.id.bar_tv_title, "field 'barTvTitle'", TextView.class);
    target.barImvTitle = Utils.findRequiredViewAsType(source, R.id.bar_imv_title, "field 'barImvTitle'", ImageView.class);
    target.barLlTitle = Utils.findRequiredViewAsType(source, R.id.bar_ll_title, "field 'barLlTitle'", LinearLayout.class);
    target.barIvRight = Utils.findRequiredViewAsType(source, R.id.bar_iv_right, "field 'barIvRight'", ImageView.class);
    target.barIvRightCollect = Utils.findRequiredViewAsType(source, R.id.bar_iv_right_collect, "field 'barIvRightCollect'", ImageView.class);
    target.barTvRight = Utils.findRequiredViewAsType(source, R.id.bar_tv_right, "field 'barTvRight'", TextView.class);
    target.barRlRight = Utils.findRequiredViewAsType(source, R.id.bar_rl_right, "field 'barRlRight'", RelativeLayout.class);
    // barDivider is looked up without a type and stays a plain View.
    target.barDivider = Utils.findRequiredView(source, R.id.bar_divider, "field 'barDivider'");
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.edMergerName = Utils.findRequiredViewAsType(source, R.id.ed_merger_name, "field 'edMergerName'", EditText.class);
    target.edMergeCode = Utils.findRequiredViewAsType(source, R.id.ed_merge_code, "field 'edMergeCode'", EditText.class);
    // The view is fetched once and reused for the field, the saved reference and the listener, so
    // all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_merge_sms, "field 'tvMergeSms' and method 'onViewClicked'");
    target.tvMergeSms = Utils.castView(view, R.id.tv_merge_sms, "field 'tvMergeSms'", TextView.class);
    viewTvMergeSms = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one has been
    // handled, so a rapid double tap reaches onViewClicked once; both views share that handler and
    // pass along the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merge_account, "field 'tvMergeAccount' and method 'onViewClicked'");
    target.tvMergeAccount = Utils.castView(view, R.id.tv_merge_account, "field 'tvMergeAccount'", TextView.class);
    viewTvMergeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind call throw
    // instead of clearing views twice.
    ButterTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barIvLeft = null;
    target.barIvLeftClose = null;
    target.barTvBack = null;
    target.barIvLeftMore = null;
    target.barLlLeft = null;
    target.barTvLeft = null;
    target.barRlLeft = null;
    target.barTvTitles = null;
    target.barTvTitle = null;
    target.barImvTitle = null;
    target.barLlTitle = null;
    target.barIvRight = null;
    target.barIvRightCollect = null;
    target.barTvRight = null;
    target.barRlRight = null;
    target.barDivider = null;
    target.rlTitleBar = null;
    target.edMergerName = null;
    target.edMergeCode = null;
    target.tvMergeSms = null;
    target.tvMergeAccount = null;

    // Listeners are removed through the saved references, since the activity's fields were already
    // nulled above.
    viewTvMergeSms.setOnClickListener(null);
    viewTvMergeSms = null;
    viewTvMergeAccount.setOnClickListener(null);
    viewTvMergeAccount = null;
  }
}
