/*
 * Declares the bank card form's five views as public final fields and gives callers static ways to
 * get a binding for activity_bind_soldier_bank_card. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding's bind. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package com.renrovo.hjsh.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovo.hjsh.android.R;

/**
 * Binding for R.layout.activity_bind_soldier_bank_card (soldier/BindBankCardActivity: bank card
 * three-factor check). Each field is a view from that layout, set once in the constructor.
 */
public abstract class ActivityBindSoldierBankCardBinding extends ViewDataBinding {
  /** 银行卡号（保障卡背面） */
  @NonNull
  public final EditText edCdKey;

  /** 姓名 */
  @NonNull
  public final EditText edBankName;

  /** 身份证号 */
  @NonNull
  public final EditText edIdCardNum;

  /** 提交 */
  @NonNull
  public final TextView tvBandEdCdKey;

  /** 清空 */
  @NonNull
  public final TextView tvCancel;

  /**
   * The parameter order (name, card number, ID number, submit, clear) is the contract with the
   * subclass, which passes its slots 1 to 5 in exactly this order. Swapping two EditText
   * parameters would silently swap the fields.
   */
  protected ActivityBindSoldierBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edBankName, EditText edCdKey, EditText edIdCardNum, TextView tvBandEdCdKey,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edBankName = edBankName;
    this.edCdKey = edCdKey;
    this.edIdCardNum = edIdCardNum;
    this.tvBandEdCdKey = tvBandEdCdKey;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ActivityBindSoldierBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindSoldierBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent and returns its binding. The cast narrows the
    // base type that inflateInternal hands back.
    return (ActivityBindSoldierBankCardBinding)ViewDataBinding.<ActivityBindSoldierBankCardBinding>inflateInternal(inflater, R.layout.activity_bind_soldier_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindSoldierBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindSoldierBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached. LayoutInflater then
    // applies no parent layout parameters to it, so callers must attach and size it themselves.
    return (ActivityBindSoldierBankCardBinding)ViewDataBinding.<ActivityBindSoldierBankCardBinding>inflateInternal(inflater, R.layout.activity_bind_soldier_bank_card, null, false, component);
  }

  public static ActivityBindSoldierBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindSoldierBankCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_bind_soldier_bank_card layout, since the
    // layout id passed here names which layout the binding belongs to.
    return (ActivityBindSoldierBankCardBinding)bind(component, view, R.layout.activity_bind_soldier_bank_card);
  }
}
