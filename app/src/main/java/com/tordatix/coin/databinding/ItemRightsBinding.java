/*
 * Gives code typed access to an inflated item_rights row and holds one bindable VipRightsDto,
 * whose setter is abstract. Only two factories exist: inflate with a parent and an attach flag,
 * and bind for an existing view; both use DataBindingUtil.getDefaultComponent().
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.coin.dto.VipRightsDto;

/**
 * Base binding for R.layout.item_rights, one member right (icon and title) bound from a
 * VipRightsDto.
 */
public abstract class ItemRightsBinding extends ViewDataBinding {
  @Bindable
  protected VipRightsDto mVipRightsDto;

  /**
   * Takes no views: the subclass, not this class, holds the row's image and text.
   */
  public ItemRightsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVipRightsDto(@Nullable VipRightsDto vipRightsDto);

  @Nullable
  public VipRightsDto getVipRightsDto() {
    // Null until the subclass setter stores a dto.
    return mVipRightsDto;
  }

  @NonNull
  public static ItemRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemRightsBinding>inflateInternal(inflater, R.layout.item_rights, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRightsBinding bind(@NonNull View view) {
    return (ItemRightsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rights);
  }
}
