package com.tordatix.dialog;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the com.tordatix.dialog module, which has no binding layouts: it maps nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Every layout id and view gives null, so data binding leaves each lookup to the other mappers
   * registered with it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every binding uses com.tordatix.coin.BR, whose names the app mapper gives.
    return null;
  }
}
