/*
 * Gives code typed access to an inflated fg_draw view tree and holds two bindable variables, a
 * CommonUserVM and a DrawVM. The constructor stores five views. The setters are abstract, so a
 * subclass decides how setting a variable marks bindings dirty, while the getters here only return
 * the stored fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fg_draw, and each bind overload binds an existing view as that layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.DrawVM;

/**
 * Base binding for R.layout.fg_draw: the drawer's head, nickname, VIP card and the user and draw
 * variables; FgDrawBindingImpl supplies the setters.
 */
public abstract class FgDrawBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView topTextView;

  @NonNull
  public final AppCompatTextView tvVipDesc;

  /**
   * Null on a fresh binding; getCommonUserVM returns whatever the subclass setter stores here.
   */
  @Bindable
  protected CommonUserVM commonUserVM;

  /**
   * Same pattern as commonUserVM: null until a subclass setter assigns it.
   */
  @Bindable
  protected DrawVM drawVM;

  /**
   * Views arrive in the order cardView, imageView, rootLayout, topTextView, tvVipDesc; the two
   * text views share a type, so swapping them would still compile and run.
   */
  public FgDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView imageView, ConstraintLayout rootLayout,
      AppCompatTextView topTextView, AppCompatTextView tvVipDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.topTextView = topTextView;
    this.tvVipDesc = tvVipDesc;
  }

  public abstract void setCommonUserVM(@Nullable CommonUserVM commonUserVM);

  @Nullable
  public CommonUserVM getCommonUserVM() {
    return commonUserVM;
  }

  public abstract void setDrawVM(@Nullable DrawVM drawVM);

  @Nullable
  public DrawVM getDrawVM() {
    return drawVM;
  }

  @NonNull
  public static FgDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards with the default component; attachToParent true adds the inflated root to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FgDrawBinding>inflateInternal(inflater, R.layout.fg_draw, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FgDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgDrawBinding>inflateInternal(inflater, R.layout.fg_draw, null, false, component);
  }

  public static FgDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgDrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgDrawBinding)bind(component, view, R.layout.fg_draw);
  }
}
