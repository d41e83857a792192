/*
 * Gives code typed access to an inflated act_import_detail view tree through four final view
 * fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.act_import_detail, and each bind overload binds an existing view as that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor only
 * stores the views, so a subclass must pass them in the declared order.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

/**
 * Binding for R.layout.act_import_detail: the title, back button and the two guide images.
 */
public abstract class ActImportDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final ImageView cadImage;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already found and cast.
   */
  public ActImportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView titleText, ImageView guideImage, ImageView cadImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.guideImage = guideImage;
    this.cadImage = cadImage;
  }

  @NonNull
  public static ActImportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent applies the root's layout params
    // from the XML.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActImportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActImportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActImportDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_import_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActImportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (ActImportDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_import_detail, null, false, component);
  }

  public static ActImportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActImportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActImportDetailBinding)bind(component, view, R.layout.act_import_detail);
  }
}
