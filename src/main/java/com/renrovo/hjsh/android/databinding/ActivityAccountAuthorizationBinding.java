package com.renrovo.hjsh.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovo.hjsh.android.R;

/**
 * Binding for R.layout.activity_account_authorization: my/set/AccountAutorizationActivity (Taobao, Alipay and Pinduoduo authorisation switches). Each field is a view from that layout (found by its id),
 * set once in the constructor. The screen's title bar (rl_title_bar) is looked up by
 * TitleUtils.initTitle, not through this binding.
 */
public abstract class ActivityAccountAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOpenPdd;

  @NonNull
  public final TextView tvOpenTb;

  @NonNull
  public final TextView tvOpenZfb;

  /**
   * Called only by the generated subclass, which passes the views it found in the inflated layout.
   */
  protected ActivityAccountAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOpenPdd,
      TextView tvOpenTb,
      TextView tvOpenZfb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOpenPdd = tvOpenPdd;
    this.tvOpenTb = tvOpenTb;
    this.tvOpenZfb = tvOpenZfb;
  }

  @NonNull
  public static ActivityAccountAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityAccountAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAccountAuthorizationBinding)ViewDataBinding.<ActivityAccountAuthorizationBinding>inflateInternal(inflater, R.layout.activity_account_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance as type Object instead of
   * type {@link DataBindingComponent} to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAccountAuthorizationBinding)ViewDataBinding.<ActivityAccountAuthorizationBinding>inflateInternal(inflater, R.layout.activity_account_authorization, null, false, component);
  }

  public static ActivityAccountAuthorizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance as type Object instead of
   * type {@link DataBindingComponent} to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static ActivityAccountAuthorizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_account_authorization layout.
    return (ActivityAccountAuthorizationBinding)bind(component, view, R.layout.activity_account_authorization);
  }
}
