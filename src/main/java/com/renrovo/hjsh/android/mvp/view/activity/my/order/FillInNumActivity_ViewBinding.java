/*
 * Binds the views of FillInNumActivity's layout to its fields and sends taps on tvSuccess to
 * onViewClicked(); unbind() undoes both. The one-argument constructor searches the activity's
 * decor view, so the activity's content view must already be set, or the required-view lookups
 * throw.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

/**
 * ButterKnife binding for FillInNumActivity: looks up its @BindView fields in the
 * content view and sends the clicks of its @OnClick views to the handler.
 */
public class FillInNumActivity_ViewBinding implements Unbinder {
  private FillInNumActivity target;

  /**
   * Kept apart from target.tvSuccess because unbind() clears the target's fields first and still
   * needs this view to remove its click listener.
   */
  private View tvSuccessView;

  public FillInNumActivity_ViewBinding(FillInNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillInNumActivity_ViewBinding(final FillInNumActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onViewClicked'");
    target.tvSuccess = Utils.castView(view, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    tvSuccessView = view;
    // The debouncing listener ignores further taps until the main thread has finished handling the
    // first, so a fast double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edLogistics = Utils.findRequiredViewAsType(source, R.id.ed_logistics, "field 'edLogistics'", EditText.class);
    target.edFillinNum = Utils.findRequiredViewAsType(source, R.id.ed_fillin_num, "field 'edFillinNum'", EditText.class);
  }

  @Override
  public void unbind() {
    FillInNumActivity target = this.target;
    // A second unbind() fails here, because the first sets target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvSku = null;
    target.tvSuccess = null;
    target.edLogistics = null;
    target.edFillinNum = null;

    tvSuccessView.setOnClickListener(null);
    tvSuccessView = null;
  }
}
