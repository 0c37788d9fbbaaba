/*
 * Binds the job search activity's views by resource id and routes clicks on four of them to the
 * activity's onViewClicked through debouncing listeners. The clickable views are also kept in this
 * binder's own fields, so unbind can detach their listeners after the activity's fields are
 * nulled. The one-argument constructor searches the activity's decor view. A missing or mistyped
 * view throws at once, and a second unbind throws.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;

public class RetirementJobSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the binding has already been cleared.
   */
  private RetirementJobSearchActivity target;

  /**
   * Kept here as well as in the activity, because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View ivBackView;

  private View tvCityNameView;

  private View llTextView;

  private View llSxView;

  public RetirementJobSearchActivity_ViewBinding(RetirementJobSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetirementJobSearchActivity_ViewBinding(final RetirementJobSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and type cast are separate steps, so the same View can fill the typed field and also
    // be kept to receive a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one call to
    // onViewClicked, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box gets no listener here; init attaches its keyboard search action.
    target.ed_job = Utils.findRequiredViewAsType(source, R.id.ed_job, "field 'ed_job'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onViewClicked'");
    target.tvCityName = Utils.castView(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    tvCityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_text, "field 'llText' and method 'onViewClicked'");
    target.llText = Utils.castView(view, R.id.ll_text, "field 'llText'", LinearLayout.class);
    llTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
    target.ivDownSx = Utils.findRequiredViewAsType(source, R.id.iv_down_sx, "field 'ivDownSx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sx, "field 'llSx' and method 'onViewClicked'");
    target.llSx = Utils.castView(view, R.id.ll_sx, "field 'llSx'", LinearLayout.class);
    llSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity looks up this same view again by id into its own list field.
    target.lrView = Utils.findRequiredViewAsType(source, R.id.lr_view, "field 'lrView'", LRecyclerView.class);
    target.ivNullBg = Utils.findRequiredViewAsType(source, R.id.iv_null_bg, "field 'ivNullBg'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RetirementJobSearchActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ed_job = null;
    target.llSearch = null;
    target.tvCityName = null;
    target.ivDown = null;
    target.llText = null;
    target.tvSx = null;
    target.ivDownSx = null;
    target.llSx = null;
    target.lrView = null;
    target.ivNullBg = null;
    target.tvHint = null;
    target.rl_null = null;

    // Detaching the listeners stops the views from calling back into an activity whose fields are
    // already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCityNameView.setOnClickListener(null);
    tvCityNameView = null;
    llTextView.setOnClickListener(null);
    llTextView = null;
    llSxView.setOnClickListener(null);
    llSxView = null;
  }
}
