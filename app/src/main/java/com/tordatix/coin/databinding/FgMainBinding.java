/*
 * Declares the binding for the fg_main layout. It holds the scroll view, image view and linear
 * layout, plus the CommonUserVM and MainVM variables, and leaves their setters to the concrete
 * subclass so it can mark the matching dirty bits. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fg_main, using DataBindingUtil's default
 * component when none is given.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.MainVM;

public abstract class FgMainBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView adScroll;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @Bindable
  public CommonUserVM user;

  @Bindable
  public MainVM vm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views arrive in
   * the order the subclass pulls them from its bindings array.
   */
  public FgMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView adScroll, ImageView imageView, LinearLayoutCompat linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adScroll = adScroll;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
  }

  /**
   * Implementations store the value and schedule a rebind; getUser only returns the stored field.
   */
  public abstract void setUser(@Nullable CommonUserVM user);

  @Nullable
  public CommonUserVM getUser() {
    return user;
  }

  public abstract void setVm(@Nullable MainVM vm);

  @Nullable
  public MainVM getVm() {
    return vm;
  }

  /**
   * Passes no parent, so the root is inflated without layout params from a container.
   */
  @NonNull
  public static FgMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FgMainBinding>inflateInternal(inflater, R.layout.fg_main, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FgMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgMainBinding>inflateInternal(inflater, R.layout.fg_main, null, false, component);
  }

  /**
   * Binds an already inflated fg_main view tree; the cast assumes the view came from that layout.
   */
  public static FgMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgMainBinding)bind(component, view, R.layout.fg_main);
  }
}
