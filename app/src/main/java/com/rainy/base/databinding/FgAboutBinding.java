/*
 * Typed holder for the about screen layout. It exposes the action bar, the logo image, the update
 * setting item and the name text, and it carries an AboutVM as a bindable field. All static
 * inflate and bind variants end in the data binding library's inflateInternal or bind with the
 * fg_about layout id. setViewModel is left to the subclass, and getViewModel returns whatever that
 * setter last stored in mViewModel.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rainy.base.R;
import com.tordatix.base.view.vm.AboutVM;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.SettingItem;

/**
 * Binding for R.layout.fg_about: action bar, logo, version check and app name.
 */
public abstract class FgAboutBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final SettingItem updateItem;

  @NonNull
  public final TextView nameText;

  /**
   * Stays null until setViewModel or setVariable supplies a model. FgAboutBindingImpl tolerates
   * null by binding null values to the views.
   */
  @Bindable
  public AboutVM mViewModel;

  /**
   * The four views arrive already located; they are stored once and never reassigned.
   */
  public FgAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBar actionBar, ImageView logoImage, SettingItem updateItem, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.logoImage = logoImage;
    this.updateItem = updateItem;
    this.nameText = nameText;
  }

  /**
   * In FgAboutBindingImpl this stores the model, marks it dirty and requests a rebind, so the
   * views refresh on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable AboutVM viewModel);

  @Nullable
  public AboutVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FgAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FgAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fg_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FgAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FgAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fg_about, null, false, component);
  }

  public static FgAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgAboutBinding)bind(component, view, R.layout.fg_about);
  }
}
