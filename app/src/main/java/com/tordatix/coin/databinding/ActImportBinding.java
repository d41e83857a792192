/*
 * Declares the binding for the act_import layout, exposing five views to callers and holding one
 * bindable ImportVM. Static factories either inflate act_import or bind a view that is already
 * inflated. The abstract setter lets ActImportBindingImpl set its dirty bit and schedule a rebind,
 * while getImportVM just returns the stored field, which is null until set.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.ImportVM;

public abstract class ActImportBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView qqButton;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final RelativeLayout headLayout;

  /**
   * Set through setImportVM under the layout variable id BR.viewModel. The implementation reads it
   * only when one of the two buttons is clicked.
   */
  @Bindable
  public ImportVM mImportVM;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; ActImportBindingImpl
   * passes 0.
   */
  public ActImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, ImageView backImage, ImageView qqButton,
      LinearLayoutCompat linearLayout, RelativeLayout headLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.backImage = backImage;
    this.qqButton = qqButton;
    this.linearLayout = linearLayout;
    this.headLayout = headLayout;
  }

  public abstract void setImportVM(@Nullable ImportVM importVM);

  @Nullable
  public ImportVM getImportVM() {
    return mImportVM;
  }

  @NonNull
  public static ActImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot decides whether the inflated view is
    // added to root or only uses it for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_import through ViewDataBinding and casts the binding created for that
    // layout.
    return (ActImportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_import, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActImportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_import, null, false, component);
  }

  /**
   * Wraps a view already inflated from act_import instead of inflating a new one.
   */
  public static ActImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActImportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActImportBinding)bind(component, view, R.layout.act_import);
  }
}
