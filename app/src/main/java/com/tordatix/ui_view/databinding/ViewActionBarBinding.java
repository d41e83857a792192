/*
 * Abstract binding type for the action bar layout, holding its root and back-icon views and its
 * three bindable variables, while the concrete subclass supplies the setters and the binding pass.
 * inflate and bind both go through the default binding component and this fixed layout id, so
 * callers get a binding without naming the implementation class.
 */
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
 * Base binding for R.layout.view_action_bar: rlParent is the bar, imgBack the back icon; setIcon,
 * setTitle and setTitleColor set the icon, title and title colour variables.
 */
public abstract class ViewActionBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final AppCompatImageView imgBack;

  @Bindable
  protected int mIcon;

  @Bindable
  protected String mTitle;

  @Bindable
  protected int mTitleColor;

  public ViewActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlParent, AppCompatImageView imgBack) {
    // The subclass passes 0 here because it observes no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlParent = rlParent;
    this.imgBack = imgBack;
  }

  public abstract void setIcon(int icon);

  public abstract void setTitle(@Nullable String title);

  public abstract void setTitleColor(int titleColor);

  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ViewActionBarBinding>inflateInternal(inflater, R.layout.view_action_bar, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ViewActionBarBinding bind(@NonNull View view) {
    // The cast relies on the mapper returning an action bar binding for this layout id. A view
    // with the wrong tag makes the module mapper throw IllegalArgumentException.
    return (ViewActionBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_action_bar);
  }
}
