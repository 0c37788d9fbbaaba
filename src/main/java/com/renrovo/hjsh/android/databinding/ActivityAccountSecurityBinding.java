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
 * Binding for R.layout.activity_account_security: my/set/AccountSecurityActivity (phone number, real-name certification, licence, inviter, account cancellation rows). Each field is a view from that layout (found by its id),
 * set once in the constructor. The screen's title bar (rl_title_bar) is looked up by
 * TitleUtils.initTitle, not through this binding.
 */
public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAddInvite;

  @NonNull
  public final LinearLayout llCertification;

  @NonNull
  public final LinearLayout llReplaceMobile;

  @NonNull
  public final LinearLayout llYyzz;

  @NonNull
  public final LinearLayout llZhuxiao;

  @NonNull
  public final TextView tvInviterPeople;

  @NonNull
  public final TextView tvRealNameAuthentication;

  @NonNull
  public final TextView tvUpdataPhone;

  /**
   * Called only by the generated subclass, which passes the views it found in the inflated layout.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddInvite,
      LinearLayout llCertification,
      LinearLayout llReplaceMobile,
      LinearLayout llYyzz,
      LinearLayout llZhuxiao,
      TextView tvInviterPeople,
      TextView tvRealNameAuthentication,
      TextView tvUpdataPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddInvite = llAddInvite;
    this.llCertification = llCertification;
    this.llReplaceMobile = llReplaceMobile;
    this.llYyzz = llYyzz;
    this.llZhuxiao = llZhuxiao;
    this.tvInviterPeople = tvInviterPeople;
    this.tvRealNameAuthentication = tvRealNameAuthentication;
    this.tvUpdataPhone = tvUpdataPhone;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAccountSecurityBinding)ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance as type Object instead of
   * type {@link DataBindingComponent} to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAccountSecurityBinding)ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance as type Object instead of
   * type {@link DataBindingComponent} to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_account_security layout.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
