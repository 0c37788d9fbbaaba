package com.renrovo.hjsh.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovo.hjsh.android.R;

/**
 * Binding for R.layout.activity_setting1: SettingActivity (settings list: phone, address, certification, authorisations, licence, privacy, message/copy/push switches, version, log out). Each field is a view from that layout (found by its id),
 * set once in the constructor. The screen's title bar (rl_title_bar) is looked up by
 * TitleUtils.initTitle, not through this binding.
 */
public abstract class ActivitySetting1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAuthorization;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDeliveryAddress;

  @NonNull
  public final LinearLayout llGePush;

  @NonNull
  public final LinearLayout llHjCertification;

  @NonNull
  public final LinearLayout llReplaceMobile;

  @NonNull
  public final LinearLayout llYsxy;

  @NonNull
  public final LinearLayout llYyzz;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvGbCopy;

  @NonNull
  public final TextView tvGbMessage;

  @NonNull
  public final TextView tvHjAuthentication;

  @NonNull
  public final TextView tvOpenMerchant;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvUpdataPhone;

  @NonNull
  public final TextView tvVCode;

  /**
   * Called only by the generated subclass, which passes the views it found in the inflated layout.
   */
  protected ActivitySetting1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAuthorization,
      LinearLayout llCode,
      LinearLayout llCopy,
      LinearLayout llDeliveryAddress,
      LinearLayout llGePush,
      LinearLayout llHjCertification,
      LinearLayout llReplaceMobile,
      LinearLayout llYsxy,
      LinearLayout llYyzz,
      TextView logoutButton,
      TextView tvDeliveryAddress,
      TextView tvGbCopy,
      TextView tvGbMessage,
      TextView tvHjAuthentication,
      TextView tvOpenMerchant,
      TextView tvPush,
      TextView tvUpdataPhone,
      TextView tvVCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAuthorization = llAuthorization;
    this.llCode = llCode;
    this.llCopy = llCopy;
    this.llDeliveryAddress = llDeliveryAddress;
    this.llGePush = llGePush;
    this.llHjCertification = llHjCertification;
    this.llReplaceMobile = llReplaceMobile;
    this.llYsxy = llYsxy;
    this.llYyzz = llYyzz;
    this.logoutButton = logoutButton;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvGbCopy = tvGbCopy;
    this.tvGbMessage = tvGbMessage;
    this.tvHjAuthentication = tvHjAuthentication;
    this.tvOpenMerchant = tvOpenMerchant;
    this.tvPush = tvPush;
    this.tvUpdataPhone = tvUpdataPhone;
    this.tvVCode = tvVCode;
  }

  @NonNull
  public static ActivitySetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance as type Object instead of
   * type {@link DataBindingComponent} to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static ActivitySetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySetting1Binding)ViewDataBinding.<ActivitySetting1Binding>inflateInternal(inflater, R.layout.activity_setting1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetting1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance as type Object instead of
   * type {@link DataBindingComponent} to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static ActivitySetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySetting1Binding)ViewDataBinding.<ActivitySetting1Binding>inflateInternal(inflater, R.layout.activity_setting1, null, false, component);
  }

  public static ActivitySetting1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance as type Object instead of
   * type {@link DataBindingComponent} to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static ActivitySetting1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_setting1 layout.
    return (ActivitySetting1Binding)bind(component, view, R.layout.activity_setting1);
  }
}
