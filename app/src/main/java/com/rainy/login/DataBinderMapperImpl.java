/*
 * Maps this module's layout ids to binding classes. getDataBinder looks up the layout id in
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds ActLoginWechatBindingImpl.
 * getLayoutId works the other way, from a tag to a layout id, through InnerLayoutIdLookup.
 * act_login_wechat is the only layout registered, and a group of several root views yields no
 * binding.
 */
package com.rainy.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.login.databinding.ActLoginWechatBindingImpl;

import java.util.HashMap;

/**
 * Maps the com.rainy.login layouts to their bindings; the app mapper lists it in collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTLOGINWECHAT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login_wechat, LAYOUT_ACTLOGINWECHAT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so 0 marks a layout this mapper does not
    // know, and that case ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTLOGINWECHAT: {
          // Only the exact tag recorded for this layout is accepted; any other tag on this layout
          // throws instead of binding views that may not match.
          if("layout/act_login_wechat_0".equals(tag)) {
            return new ActLoginWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login_wechat is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every binding uses com.tordatix.coin.BR, whose names the app mapper gives.
    return null;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/act_login_wechat_0", R.layout.act_login_wechat);
    }
  }
}
