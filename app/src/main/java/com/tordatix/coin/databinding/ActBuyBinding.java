/*
 * Declares the binding for the act_buy layout. It exposes six views to callers and holds three
 * bindable view models: prices, rights and purchase actions. Static factories either inflate
 * act_buy or bind a view that is already inflated. The setters are abstract so that
 * ActBuyBindingImpl can record which view model changed and schedule a rebind, while each getter
 * just returns its stored field, which stays null until the matching setter runs.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.BuyVM;
import com.tordatix.coin.vm.RyPriceVM;
import com.tordatix.coin.vm.RyRightsVM;
import com.tordatix.ui.view.ActionBar;

public abstract class ActBuyBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final AppCompatImageView selectImage;

  @NonNull
  public final LinearLayoutCompat vipCardLine;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final RecyclerView rightsList;

  @NonNull
  public final AppCompatTextView oldPriceText;

  /**
   * Set through setPriceVM. The implementation reads it when binding the price list and both price
   * texts, and again when the buy button is clicked.
   */
  @Bindable
  public RyPriceVM mPriceVM;

  @Bindable
  public RyRightsVM mRightsVM;

  /**
   * Bound under the layout variable id BR.viewModel (see setVariable in ActBuyBindingImpl). The
   * implementation reads it only in its click callback.
   */
  @Bindable
  public BuyVM mBuyVM;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments come from the subclass's mapped bindings array.
   */
  public ActBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar, AppCompatImageView selectImage, LinearLayoutCompat vipCardLine,
      RecyclerView priceList, RecyclerView rightsList, AppCompatTextView oldPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.selectImage = selectImage;
    this.vipCardLine = vipCardLine;
    this.priceList = priceList;
    this.rightsList = rightsList;
    this.oldPriceText = oldPriceText;
  }

  public abstract void setPriceVM(@Nullable RyPriceVM priceVM);

  @Nullable
  public RyPriceVM getPriceVM() {
    return mPriceVM;
  }

  public abstract void setRightsVM(@Nullable RyRightsVM rightsVM);

  @Nullable
  public RyRightsVM getRightsVM() {
    return mRightsVM;
  }

  public abstract void setBuyVM(@Nullable BuyVM buyVM);

  @Nullable
  public BuyVM getBuyVM() {
    return mBuyVM;
  }

  @NonNull
  public static ActBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and goes through the overload that passes a null root
    // with attachToRoot false, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_buy and returns the binding made for that layout,
    // which the cast narrows to ActBuyBinding.
    return (ActBuyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_buy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActBuyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_buy, null, false, component);
  }

  /**
   * Wraps a view already inflated from act_buy instead of inflating a new one, using the default
   * component.
   */
  public static ActBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActBuyBinding)bind(component, view, R.layout.act_buy);
  }
}
