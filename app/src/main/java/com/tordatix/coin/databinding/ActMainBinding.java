/*
 * Gives code typed access to an inflated act_main view tree through three final view fields set
 * once in the constructor. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.act_main, and each bind overload binds an existing view as that layout. The forms
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tordatix.coin.R;

/**
 * Binding for R.layout.act_main: the drawer root with the main fragment container and the right
 * drawer container; no variables.
 */
public abstract class ActMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout drawRight;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fgMain;

  /**
   * The parameter order is drawRight, drawerLayout, fgMain, which differs from the slot order used
   * when the views are mapped, so each argument must be matched by type and role, not by slot.
   */
  public ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout drawRight, DrawerLayout drawerLayout, FrameLayout fgMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawRight = drawRight;
    this.drawerLayout = drawerLayout;
    this.fgMain = fgMain;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument replaces a cast; the result is the binding for the inflated root.
    return ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, null, false, component);
  }

  public static ActMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActMainBinding)bind(component, view, R.layout.act_main);
  }
}
