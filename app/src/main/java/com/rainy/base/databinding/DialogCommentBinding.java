/*
 * Exposes the description text and the store, feedback and cancel buttons of dialog_comment as
 * fields. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_comment, and the mapper then builds DialogCommentBindingImpl from the root's
 * tag. The overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.dialog_comment: the prompt text and its store, feedback and cancel buttons.
 */
public abstract class DialogCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView btnGoStore;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnCancel;

  /**
   * The view arguments are in the order DialogCommentBindingImpl takes them from slots 1 to 4;
   * swapping two would put the wrong view behind a field name.
   */
  public DialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, TextView btnGoStore, TextView btnFeedback, TextView btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.btnGoStore = btnGoStore;
    this.btnFeedback = btnFeedback;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the dialog view is returned unattached, and root only supplies
    // layout parameters.
    return (DialogCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent is the usual case for a dialog whose window receives the view later.
    return (DialogCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment, null, false, component);
  }

  public static DialogCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws the mapper's IllegalArgumentException if the view's tag is not
    // "layout/dialog_comment_0".
    return (DialogCommentBinding)bind(component, view, R.layout.dialog_comment);
  }
}
