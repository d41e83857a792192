/*
 * Typed holder for the update dialog layout. It exposes the close ImageView, the content TextView
 * and the update TextView as final fields that are set once in the constructor. Each static
 * inflate or bind variant resolves to the data binding library's inflateInternal or bind with the
 * dialog_update layout id, and uses the default component when none is given.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rainy.base.R;

/**
 * Binding for R.layout.dialog_update: close icon, update text, update button.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView viewUpdate;

  /**
   * The three views arrive already located, in the order close icon, content text, update button.
   * Swapping the arguments would store views in the wrong fields, and the mismatch would only show
   * up when the fields are used.
   */
  public DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCancel, TextView tvContent, TextView viewUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
    this.tvContent = tvContent;
    this.viewUpdate = viewUpdate;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root view. With attachToRoot false, the view is
    // returned but not added to root.
    return (DialogUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the layout are dropped, so the caller adds the
    // view, for example as dialog content.
    return (DialogUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
