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
 * Binding for R.layout.act_login_wechat: n background image, t agreement tick, u QQ login,
 * v WeChat login, w root, x agreement text, y app name, z close.
 */
public abstract class ActLoginWechatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView n;

  @NonNull
  public final ImageView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final ConstraintLayout w;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView z;

  @Bindable
  public LogInWechatVM mViewModel;

  public ActLoginWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView n, ImageView t, TextView u, TextView v, ConstraintLayout w, TextView x,
      TextView y, TextView z) {
    super(_bindingComponent, _root, _localFieldCount);
    this.n = n;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public abstract void i(@Nullable LogInWechatVM viewModel);

  @Nullable
  public LogInWechatVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActLoginWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActLoginWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    return (ActLoginWechatBinding)bind(component, view, R.layout.act_login_wechat);
  }
}
