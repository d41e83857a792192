/*
 * Abstract binding for the act_login_wechat layout. It holds the layout's views and the view model
 * variable, and offers static ways to inflate or bind that layout. Every inflate variant ends in
 * ViewDataBinding.inflateInternal with R.layout.act_login_wechat, and every bind variant ends in
 * ViewDataBinding.bind with the same layout, so the concrete class comes from the registered
 * mappers. setViewModel is left to the subclass, which also marks the binding dirty.
 */
package com.rainy.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.login.R;
import com.tordatix.login.vm.LogInWechatVM;

/**
 * Binding for R.layout.act_login_wechat: background image, agreement tick, QQ and WeChat login,
 * root, agreement text, app name and close.
 */
public abstract class ActLoginWechatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loginBg;

  @NonNull
  public final ImageView loginTick;

  @NonNull
  public final TextView loginQq;

  @NonNull
  public final TextView loginWechat;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView loginAgreement;

  @NonNull
  public final TextView loginName;

  @NonNull
  public final TextView loginClose;

  /**
   * getViewModel reads this field back; the subclass writes it in setViewModel before it schedules
   * a rebind.
   */
  @Bindable
  public LogInWechatVM mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; each view is assigned
   * once here and the fields are final.
   */
  public ActLoginWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loginBg, ImageView loginTick, TextView loginQq, TextView loginWechat,
      ConstraintLayout rootLayout, TextView loginAgreement, TextView loginName, TextView loginClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBg = loginBg;
    this.loginTick = loginTick;
    this.loginQq = loginQq;
    this.loginWechat = loginWechat;
    this.rootLayout = rootLayout;
    this.loginAgreement = loginAgreement;
    this.loginName = loginName;
    this.loginClose = loginClose;
  }

  public abstract void setViewModel(@Nullable LogInWechatVM viewModel);

  @Nullable
  public LogInWechatVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActLoginWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActLoginWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the default binding component
    // is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLoginWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActLoginWechatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_login_wechat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActLoginWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActLoginWechatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_login_wechat, null, false, component);
  }

  public static ActLoginWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLoginWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // For this layout, the mapper's getDataBinder accepts only a root view whose tag matches and
    // throws otherwise.
    return (ActLoginWechatBinding)bind(component, view, R.layout.act_login_wechat);
  }
}
