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
 * Base binding for R.layout.view_setting_item: n is the item, t its icon; r to A set the
 * variables (descColor, detail, goneImage, goneRight, icon, icon_next, isGone, lineColor, title,
 * titleColor).
 */
public abstract class ViewSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout n;

  @NonNull
  public final AppCompatImageView t;

  @Bindable
  protected int mDescColor;

  @Bindable
  protected String mDetail;

  @Bindable
  protected boolean mGoneImage;

  @Bindable
  protected boolean mGoneRight;

  @Bindable
  protected int mIcon;

  @Bindable
  protected int mIconNext;

  @Bindable
  protected boolean mIsGone;

  @Bindable
  protected int mLineColor;

  @Bindable
  protected String mTitle;

  @Bindable
  protected int mTitleColor;

  public ViewSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout n, AppCompatImageView t) {
    super(_bindingComponent, _root, _localFieldCount);
    this.n = n;
    this.t = t;
  }

  /** descColor */
  public abstract void r(int descColor);

  /** detail */
  public abstract void s(@Nullable String detail);

  /** goneImage */
  public abstract void t(boolean goneImage);

  /** goneRight */
  public abstract void u(boolean goneRight);

  /** icon */
  public abstract void v(int icon);

  /** icon_next */
  public abstract void w(int iconNext);

  /** isGone: hides the bottom line */
  public abstract void x(boolean isGone);

  /** lineColor */
  public abstract void y(int lineColor);

  /** title */
  public abstract void z(@Nullable String title);

  /** titleColor */
  public abstract void A(int titleColor);

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ViewSettingItemBinding>inflateInternal(inflater, R.layout.view_setting_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSettingItemBinding bind(@NonNull View view) {
    return (ViewSettingItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_setting_item);
  }
}
