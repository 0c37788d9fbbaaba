/*
 * Binds PriorityPrivilegesActvitiy's views by id and sends taps on the city label, bottom row and
 * text row to its onViewClicked. The constructor looks up each view in the source view, assigns
 * the activity's fields and keeps the three clickable views. unbind later uses them to null the
 * fields and detach their listeners, and it works only once per binding.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class PriorityPrivilegesActvitiy_ViewBinding implements Unbinder {
  private PriorityPrivilegesActvitiy target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View cityNameClickable;
  private View bottomClickable;
  private View textClickable;

  public PriorityPrivilegesActvitiy_ViewBinding(PriorityPrivilegesActvitiy target) {
    // Uses the window's decor view as the source, so the activity's content must already be set
    // for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public PriorityPrivilegesActvitiy_ViewBinding(final PriorityPrivilegesActvitiy target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onViewClicked'");
    target.tvCityName = Utils.castView(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    cityNameClickable = view;
    // DebouncingOnClickListener filters taps before doClick forwards them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNo is bound without a click handler.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    bottomClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text, "field 'll_text' and method 'onViewClicked'");
    target.ll_text = Utils.castView(view, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    textClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PriorityPrivilegesActvitiy target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
    target.tvNo = null;
    target.llBottom = null;
    target.ll_text = null;

    // Listeners are cleared so that the views no longer call back into the activity.
    cityNameClickable.setOnClickListener(null);
    cityNameClickable = null;
    bottomClickable.setOnClickListener(null);
    bottomClickable = null;
    textClickable.setOnClickListener(null);
    textClickable = null;
  }
}
