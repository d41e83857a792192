/*
 * Holds the viewModel variable of dialog_feed_type; the three type rows are not exposed as fields,
 * so callers work through the view model alone. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_feed_type, and the mapper then
 * builds DialogFeedTypeBindingImpl from the root's tag.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rainy.base.R;
import com.tordatix.base.view.vm.FeedTypeVM;

/**
 * Binding for R.layout.dialog_feed_type: the feedback types to pick from.
 */
public abstract class DialogFeedTypeBinding extends ViewDataBinding {
  @Bindable
  public FeedTypeVM mViewModel;

  /**
   * No view arguments: the rows are kept only in DialogFeedTypeBindingImpl.
   */
  public DialogFeedTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model and requests a rebind; callers holding only a variable id
   * use setVariable with BR.viewModel instead.
   */
  public abstract void setViewModel(@Nullable FeedTypeVM viewModel);

  @Nullable
  public FeedTypeVM getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static DialogFeedTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view comes back
    // unattached.
    return (DialogFeedTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_feed_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogFeedTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_feed_type, null, false, component);
  }

  public static DialogFeedTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws the mapper's IllegalArgumentException if the view's tag is not
    // "layout/dialog_feed_type_0".
    return (DialogFeedTypeBinding)bind(component, view, R.layout.dialog_feed_type);
  }
}
