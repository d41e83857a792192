/*
 * Typed holder for the feedback screen layout. It exposes the form container and three label
 * views, and carries two bindable models, a CommonUserVM and a FeedVM. The subclass implements
 * both setters, and each getter returns the field its setter last stored. All inflate and bind
 * variants reduce to the data binding library's inflateInternal or bind with the fg_feed layout
 * id, using the default component when none is passed.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rainy.base.R;
import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.base.view.vm.FeedVM;

/**
 * Binding for R.layout.fg_feed: the form box and its type, content and contact labels.
 */
public abstract class FgFeedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout feedParent;

  @NonNull
  public final TextView feedTypeTitle;

  @NonNull
  public final TextView feedContentTitle;

  @NonNull
  public final TextView feedContactTitle;

  /**
   * In FgFeedBindingImpl this model drives no view. Setting it only ORs bit 0x8 and requests a
   * rebind that writes nothing.
   */
  @Bindable
  public CommonUserVM mUserVM;

  /**
   * In FgFeedBindingImpl this model drives the type text, both input fields and every click
   * target. A null model leaves the views without text and makes every click do nothing.
   */
  @Bindable
  public FeedVM mViewModel;

  /**
   * The four views passed here are the ones found by id, and they are stored once. The other bound
   * views are held only by the subclass.
   */
  public FgFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout feedParent, TextView feedTypeTitle, TextView feedContentTitle, TextView feedContactTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedParent = feedParent;
    this.feedTypeTitle = feedTypeTitle;
    this.feedContentTitle = feedContentTitle;
    this.feedContactTitle = feedContactTitle;
  }

  public abstract void setUserVM(@Nullable CommonUserVM userVM);

  @Nullable
  public CommonUserVM getUserVM() {
    return mUserVM;
  }

  /**
   * Each setter in FgFeedBindingImpl ORs its own dirty bit before requesting a rebind. Setting
   * both models before the rebind runs leads to a single pass that sees both bits.
   */
  public abstract void setViewModel(@Nullable FeedVM viewModel);

  @Nullable
  public FeedVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FgFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FgFeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fg_feed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FgFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FgFeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fg_feed, null, false, component);
  }

  public static FgFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgFeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgFeedBinding)bind(component, view, R.layout.fg_feed);
  }
}
