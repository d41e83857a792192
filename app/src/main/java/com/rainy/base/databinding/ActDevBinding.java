/*
 * Exposes the three SettingItem views of act_dev as fields. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.act_dev, and the mapper then builds
 * ActDevBindingImpl from the root's tag. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rainy.base.R;
import com.tordatix.ui.view.SettingItem;

/**
 * Binding for R.layout.act_dev: the device id, channel and city items.
 */
public abstract class ActDevBinding extends ViewDataBinding {
  @NonNull
  public final SettingItem deviceIdItem;

  @NonNull
  public final SettingItem channelItem;

  @NonNull
  public final SettingItem cityItem;

  /**
   * _localFieldCount is the number of observed fields; ActDevBindingImpl passes 0, since nothing
   * here is observable.
   */
  public ActDevBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingItem deviceIdItem, SettingItem channelItem, SettingItem cityItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIdItem = deviceIdItem;
    this.channelItem = channelItem;
    this.cityItem = cityItem;
  }

  @NonNull
  public static ActDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (ActDevBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_dev, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against anything until
    // the view is added somewhere.
    return (ActDevBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_dev, null, false, component);
  }

  public static ActDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActDevBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws the mapper's IllegalArgumentException if the view's tag is not "layout/act_dev_0".
    return (ActDevBinding)bind(component, view, R.layout.act_dev);
  }
}
