/*
 * Connects JobDetailsActivity's annotated fields to views found under a root view, and routes
 * clicks on the phone text and phone icon to onViewClicked. Each lookup is required and checks the
 * view's type, so a missing id or a wrong type fails at bind time with the quoted field
 * description. unbind reverses all of it: it clears every field, removes both click listeners and
 * drops the target.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.ObservableScrollView;

/**
 * Produced through ButterKnife.bind in JobDetailsActivity.init.
 */
public class JobDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private JobDetailsActivity target;

  /**
   * Kept so unbind can detach the listener set on this view.
   */
  private View tvTelView;

  private View ivTelView;

  public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
    // With no root given, the window's decor view is used, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvSalaryMin = Utils.findRequiredViewAsType(source, R.id.tv_salary_min, "field 'tvSalaryMin'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvRelationPersion = Utils.findRequiredViewAsType(source, R.id.tv_relation_persion, "field 'tvRelationPersion'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'iv_tel' and method 'onViewClicked'");
    target.iv_tel = Utils.castView(view, R.id.iv_tel, "field 'iv_tel'", ImageView.class);
    ivTelView = view;
    // The icon gets its own listener, but it calls the same method as the text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_line_tel = Utils.findRequiredViewAsType(source, R.id.tv_line_tel, "field 'tv_line_tel'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_job_xl = Utils.findRequiredViewAsType(source, R.id.tv_job_xl, "field 'tv_job_xl'", TextView.class);
    target.tv_jy = Utils.findRequiredViewAsType(source, R.id.tv_jy, "field 'tv_jy'", TextView.class);
    target.rl_tj = Utils.findRequiredViewAsType(source, R.id.rl_tj, "field 'rl_tj'", RelativeLayout.class);
    target.osv = Utils.findRequiredViewAsType(source, R.id.osv, "field 'osv'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    JobDetailsActivity target = this.target;
    // A second unbind throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJobName = null;
    target.tvSalaryMin = null;
    target.tvCompanyName = null;
    target.tvRelationPersion = null;
    target.tvDescribe = null;
    target.tvTel = null;
    target.iv_tel = null;
    target.tv_line_tel = null;
    target.tv_city = null;
    target.tv_job_xl = null;
    target.tv_jy = null;
    target.rl_tj = null;
    target.osv = null;

    // Listeners are removed so the views no longer call back into the cleared activity.
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
  }
}
