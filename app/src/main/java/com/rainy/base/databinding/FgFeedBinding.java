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
 * Binding for R.layout.fg_feed: n form box, t type label, u content label, v contact label.
 */
public abstract class FgFeedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout n;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @Bindable
  public CommonUserVM mUserVM;

  @Bindable
  public FeedVM mViewModel;

  public FgFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout n, TextView t, TextView u, TextView v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.n = n;
    this.t = t;
    this.u = u;
    this.v = v;
  }

  public abstract void j(@Nullable CommonUserVM userVM);

  @Nullable
  public CommonUserVM getUserVM() {
    return mUserVM;
  }

  public abstract void k(@Nullable FeedVM viewModel);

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
