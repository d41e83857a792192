/*
 * Abstract binding type for one setting row layout. It exposes the row root and its leading icon
 * as views and declares the ten bindable variables with their abstract setters, which the concrete
 * subclass implements. The static inflate and bind helpers tie the type to that layout id and to
 * the default binding component.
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
 * Base binding for R.layout.view_setting_item: rlParent is the item, settingIcon its icon; the
 * setters set the variables (descColor, detail, goneImage, goneRight, icon, icon_next, isGone,
 * lineColor, title, titleColor).
 */
public abstract class ViewSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final AppCompatImageView settingIcon;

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
      RelativeLayout rlParent, AppCompatImageView settingIcon) {
    // 0 observed fields is what the subclass passes, as no variable here is observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlParent = rlParent;
    this.settingIcon = settingIcon;
  }

  /**
   * Applied with setTextColor to the detail text, so it must be a colour int.
   */
  public abstract void setDescColor(int descColor);

  public abstract void setDetail(@Nullable String detail);

  /**
   * Passed to the gone adapter for the leading icon.
   */
  public abstract void setGoneImage(boolean goneImage);

  public abstract void setGoneRight(boolean goneRight);

  /**
   * Applied to the leading image through the image source adapter.
   */
  public abstract void setIcon(int icon);

  /** icon_next */
  public abstract void setIconNext(int iconNext);

  /** isGone: hides the bottom line */
  public abstract void setIsGone(boolean isGone);

  /**
   * Applied as the background colour of the bottom line view.
   */
  public abstract void setLineColor(int lineColor);

  public abstract void setTitle(@Nullable String title);

  /**
   * Applied with setTextColor to the title text.
   */
  public abstract void setTitleColor(int titleColor);

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflateInternal inflates the layout and returns the binding mapped for it, attaching to
    // parent only when attachToParent is true.
    return ViewDataBinding.<ViewSettingItemBinding>inflateInternal(inflater, R.layout.view_setting_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSettingItemBinding bind(@NonNull View view) {
    // For a view whose tag is not this layout's tag, the module mapper throws
    // IllegalArgumentException.
    return (ViewSettingItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_setting_item);
  }
}
