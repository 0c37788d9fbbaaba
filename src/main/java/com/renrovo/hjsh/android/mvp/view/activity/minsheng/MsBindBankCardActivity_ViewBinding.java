/*
 * Connects MsBindBankCardActivity's fields to views in its layout and routes six clickable views
 * to its onViewClicked method. The constructor looks up each view by id with
 * Utils.findRequiredView or findRequiredViewAsType, which throw if a view is missing or has the
 * wrong type. Each clickable view is kept in a private field of its own, so that unbind can later
 * remove its listener. unbind nulls the activity's view fields and detaches those listeners, and
 * it may run only once.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;

public class MsBindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind nulls it, and a second call detects this.
   */
  private MsBindBankCardActivity target;

  /**
   * These references to clickable views exist only so unbind can clear their listeners.
   */
  private View tvBankCardHintView;
  private View ivZhengView;
  private View ivFanView;
  private View tvSmsCodeView;
  private View tvReadConditionsView;
  private View tvNextView;

  public MsBindBankCardActivity_ViewBinding(MsBindBankCardActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MsBindBankCardActivity_ViewBinding(final MsBindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing, naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_bank_card_hint, "field 'tvBankCardHint' and method 'onViewClicked'");
    target.tvBankCardHint = Utils.castView(view, R.id.tv_bank_card_hint, "field 'tvBankCardHint'", TextView.class);
    tvBankCardHintView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the next frame, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this class.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'onViewClicked'");
    target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", ImageView.class);
    ivZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'onViewClicked'");
    target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", ImageView.class);
    ivFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadPhone = Utils.findRequiredViewAsType(source, R.id.ll_load_phone, "field 'llLoadPhone'", LinearLayout.class);
    target.edIdCard = Utils.findRequiredViewAsType(source, R.id.ed_id_card, "field 'edIdCard'", EditText.class);
    target.edStartTime = Utils.findRequiredViewAsType(source, R.id.ed_start_time, "field 'edStartTime'", EditText.class);
    target.tvZhi = Utils.findRequiredViewAsType(source, R.id.tv_zhi, "field 'tvZhi'", TextView.class);
    target.edEndTime = Utils.findRequiredViewAsType(source, R.id.ed_end_time, "field 'edEndTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    tvSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_read_conditions, "field 'tvReadConditions' and method 'onViewClicked'");
    target.tvReadConditions = Utils.castView(view, R.id.tv_read_conditions, "field 'tvReadConditions'", TextView.class);
    tvReadConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMyView = Utils.findRequiredViewAsType(source, R.id.rl_my_view, "field 'rlMyView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    MsBindBankCardActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every injected field, so the activity keeps no view references after unbinding.
    target.tvBankCardHint = null;
    target.edName = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.llLoadPhone = null;
    target.edIdCard = null;
    target.edStartTime = null;
    target.tvZhi = null;
    target.edEndTime = null;
    target.tvSmsCode = null;
    target.edPhone = null;
    target.llCard = null;
    target.ll_first = null;
    target.tvReadConditions = null;
    target.tvNext = null;
    target.rlMyView = null;

    // Removes each click listener, since those listeners hold a reference to the activity.
    tvBankCardHintView.setOnClickListener(null);
    tvBankCardHintView = null;
    ivZhengView.setOnClickListener(null);
    ivZhengView = null;
    ivFanView.setOnClickListener(null);
    ivFanView = null;
    tvSmsCodeView.setOnClickListener(null);
    tvSmsCodeView = null;
    tvReadConditionsView.setOnClickListener(null);
    tvReadConditionsView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
