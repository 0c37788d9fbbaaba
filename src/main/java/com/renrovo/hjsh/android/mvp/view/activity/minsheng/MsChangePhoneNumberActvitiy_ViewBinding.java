/*
 * Connects the activity's annotated fields and its click handler to views found under a layout
 * root, and undoes that in unbind. The constructor looks up each view by id and fails if a
 * required view is missing or has the wrong type. It gives the two code buttons and the next
 * button a DebouncingOnClickListener, and each listener forwards to onViewClicked. Those three
 * views are also kept in fields, so unbind can remove their listeners after setting the activity's
 * view fields to null.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsChangePhoneNumberActvitiy_ViewBinding implements Unbinder {
  private MsChangePhoneNumberActvitiy target;

  private View view7f090b8f;

  private View view7f090b90;

  private View view7f090aaa;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public MsChangePhoneNumberActvitiy_ViewBinding(MsChangePhoneNumberActvitiy target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsChangePhoneNumberActvitiy_ViewBinding(final MsChangePhoneNumberActvitiy target,
      View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.edOldPhone = Utils.findRequiredViewAsType(source, R.id.ed_old_phone, "field 'edOldPhone'", EditText.class);
    target.rlOldPhone = Utils.findRequiredViewAsType(source, R.id.rl_old_phone, "field 'rlOldPhone'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // findRequiredView followed by castView keeps the untyped View, so the view can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    view7f090b8f = view;
    // After one click, DebouncingOnClickListener ignores further clicks until its re-enable step
    // runs on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOldCode = Utils.findRequiredViewAsType(source, R.id.rl_old_code, "field 'rlOldCode'", RelativeLayout.class);
    target.edNewPhone = Utils.findRequiredViewAsType(source, R.id.ed_new_phone, "field 'edNewPhone'", EditText.class);
    target.ivNewLeft = Utils.findRequiredViewAsType(source, R.id.iv_new_left, "field 'ivNewLeft'", TextView.class);
    target.edNewCode = Utils.findRequiredViewAsType(source, R.id.ed_new_code, "field 'edNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_new_code, "field 'tvSmsNewCode' and method 'onViewClicked'");
    target.tvSmsNewCode = Utils.castView(view, R.id.tv_sms_new_code, "field 'tvSmsNewCode'", TextView.class);
    view7f090b90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReadConditions = Utils.findRequiredViewAsType(source, R.id.tv_read_conditions, "field 'tvReadConditions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f090aaa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsChangePhoneNumberActvitiy target = this.target;
    // target becomes null on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.edOldPhone = null;
    target.rlOldPhone = null;
    target.ivLeft = null;
    target.edCode = null;
    target.tvSmsCode = null;
    target.rlOldCode = null;
    target.edNewPhone = null;
    target.ivNewLeft = null;
    target.edNewCode = null;
    target.tvSmsNewCode = null;
    target.tvReadConditions = null;
    target.tvNext = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    view7f090b8f.setOnClickListener(null);
    view7f090b8f = null;
    view7f090b90.setOnClickListener(null);
    view7f090b90 = null;
    view7f090aaa.setOnClickListener(null);
    view7f090aaa = null;
  }
}
