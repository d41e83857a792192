/*
 * Exposes the cancel button, message text and confirm button of dialog_exit as fields. Each
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_exit, and the mapper then builds DialogExitBindingImpl from the root's tag. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rainy.base.R;

/**
 * Binding for R.layout.dialog_exit: cancel, message and confirm.
 */
public abstract class DialogExitBinding extends ViewDataBinding {
  @NonNull
  public final TextView exitCancel;

  @NonNull
  public final TextView exitMessage;

  @NonNull
  public final TextView exitConfirm;

  /**
   * The view arguments are in the order DialogExitBindingImpl takes them from slots 1 to 3:
   * cancel, message, confirm.
   */
  public DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView exitCancel, TextView exitMessage, TextView exitConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitCancel = exitCancel;
    this.exitMessage = exitMessage;
    this.exitConfirm = exitConfirm;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view comes back unattached, and root only supplies layout
    // parameters.
    return (DialogExitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent suits a dialog whose window receives the view later.
    return (DialogExitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit, null, false, component);
  }

  public static DialogExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws the mapper's IllegalArgumentException if the view's tag is not
    // "layout/dialog_exit_0".
    return (DialogExitBinding)bind(component, view, R.layout.dialog_exit);
  }
}
