package com.tordatix.ui_view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.ui_view.R;

/**
 * Base binding for R.layout.view_action_bar: n is the bar, t the back icon; k, l and m set the
 * icon, title and title colour variables.
 */
public abstract class ViewActionBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout n;

  @NonNull
  public final AppCompatImageView t;

  @Bindable
  protected int mIcon;

  @Bindable
  protected String mTitle;

  @Bindable
  protected int mTitleColor;

  public ViewActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout n, AppCompatImageView t) {
    super(_bindingComponent, _root, _localFieldCount);
    this.n = n;
    this.t = t;
  }

  /** icon */
  public abstract void k(int icon);

  /** title */
  public abstract void l(@Nullable String title);

  /** titleColor */
  public abstract void m(int titleColor);

  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ViewActionBarBinding>inflateInternal(inflater, R.layout.view_action_bar, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ViewActionBarBinding bind(@NonNull View view) {
    return (ViewActionBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_action_bar);
  }
}
