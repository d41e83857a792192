/*
 * Connects the app's ten data-binding layouts to their generated binding classes and to the shared
 * name tables. For one root view, getDataBinder turns an R.layout id into a local code 1–10
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag and constructs the matching
 * binding. getLayoutId runs the other way, from tag string to layout id, using
 * InnerLayoutIdLookup. convertBrIdToString resolves binding variable ids through InnerBrLookup.
 * collectDependencies returns mappers from other modules, so ids this class does not know can be
 * handled there.
 */
package com.tordatix.coin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.databinding.ActBuyBindingImpl;
import com.tordatix.coin.databinding.ActImportBindingImpl;
import com.tordatix.coin.databinding.ActImportDetailBindingImpl;
import com.tordatix.coin.databinding.ActMainBindingImpl;
import com.tordatix.coin.databinding.ActSplashBindingImpl;
import com.tordatix.coin.databinding.DialogAdBindingImpl;
import com.tordatix.coin.databinding.FgDrawBindingImpl;
import com.tordatix.coin.databinding.FgMainBindingImpl;
import com.tordatix.coin.databinding.ItemPriceBindingImpl;
import com.tordatix.coin.databinding.ItemRightsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of this module's layouts".
   */
  public static final int LAYOUT_ACTBUY = 1;

  public static final int LAYOUT_ACTIMPORT = 2;

  public static final int LAYOUT_ACTIMPORTDETAIL = 3;

  public static final int LAYOUT_ACTMAIN = 4;

  public static final int LAYOUT_ACTSPLASH = 5;

  public static final int LAYOUT_DIALOGAD = 6;

  public static final int LAYOUT_FGDRAW = 7;

  public static final int LAYOUT_FGMAIN = 8;

  public static final int LAYOUT_ITEMPRICE = 9;

  public static final int LAYOUT_ITEMRIGHTS = 10;

  /**
   * Keyed by R.layout resource id, with the local code as the value; the initial capacity of 10
   * matches the ten entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Example: R.layout.act_buy (0x7f0c001c) maps to 1, which selects the ActBuyBindingImpl case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_buy, LAYOUT_ACTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_import, LAYOUT_ACTIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_import_detail, LAYOUT_ACTIMPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad, LAYOUT_DIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_draw, LAYOUT_FGDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_main, LAYOUT_FGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price, LAYOUT_ITEMPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rights, LAYOUT_ITEMRIGHTS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each entry is a mapper for another module's layouts; the capacity of 10 equals the number of
    // adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.rainy.base.DataBinderMapperImpl());
    result.add(new com.rainy.base.basic.DataBinderMapperImpl());
    result.add(new com.rainy.base.china.DataBinderMapperImpl());
    result.add(new com.rainy.login.DataBinderMapperImpl());
    result.add(new com.rainy.qq.DataBinderMapperImpl());
    result.add(new com.rainy.wechat_login.DataBinderMapperImpl());
    result.add(new com.tordatix.dialog.DataBinderMapperImpl());
    result.add(new com.tordatix.mvvm.databinding.DataBinderMapperImpl());
    result.add(new com.tordatix.ui_view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout requires a tag on the root view; a missing tag throws rather than returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTBUY: {
          // Only the exact tag with the _0 suffix is accepted; any other tag for this layout
          // throws instead of falling through to another case.
          if("layout/act_buy_0".equals(tag)) {
            return new ActBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIMPORT: {
          if("layout/act_import_0".equals(tag)) {
            return new ActImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_import is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIMPORTDETAIL: {
          if("layout/act_import_detail_0".equals(tag)) {
            return new ActImportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_import_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAIN: {
          if("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLASH: {
          if("layout/act_splash_0".equals(tag)) {
            return new ActSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAD: {
          if("layout/dialog_ad_0".equals(tag)) {
            return new DialogAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FGDRAW: {
          if("layout/fg_draw_0".equals(tag)) {
            return new FgDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMAIN: {
          if("layout/fg_main_0".equals(tag)) {
            return new FgMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRICE: {
          if("layout/item_price_0".equals(tag)) {
            return new ItemPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIGHTS: {
          if("layout/item_rights_0".equals(tag)) {
            return new ItemRightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rights is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the lookup, because every known code either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, only the first view's tag is checked. The method still returns null,
      // since no case here builds a binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverses the tag check in getDataBinder, so "layout/fg_main_0" gives R.layout.fg_main. The
    // null test avoids unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0–20.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding variable ids run densely from 0 to 20. Id 0 is "_all", and the remaining names follow
   * in ASCII order, which is why "VipRightsDto" comes before the lowercase names.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "VipRightsDto");
      sKeys.put(2, "chatVM");
      sKeys.put(3, "commonVM");
      sKeys.put(4, "descColor");
      sKeys.put(5, "detail");
      sKeys.put(6, "feedDto");
      sKeys.put(7, "goneImage");
      sKeys.put(8, "goneRight");
      sKeys.put(9, "icon");
      sKeys.put(10, "icon_next");
      sKeys.put(11, "isGone");
      sKeys.put(12, "item");
      sKeys.put(13, "itemPrice");
      sKeys.put(14, "lineColor");
      sKeys.put(15, "ryPriceVM");
      sKeys.put(16, "ryRightsVM");
      sKeys.put(17, "title");
      sKeys.put(18, "titleColor");
      sKeys.put(19, "userVM");
      sKeys.put(20, "viewModel");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against. A new layout needs an entry
   * here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, and a switch case to be fully mapped.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/act_buy_0", R.layout.act_buy);
      sKeys.put("layout/act_import_0", R.layout.act_import);
      sKeys.put("layout/act_import_detail_0", R.layout.act_import_detail);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/act_splash_0", R.layout.act_splash);
      sKeys.put("layout/dialog_ad_0", R.layout.dialog_ad);
      sKeys.put("layout/fg_draw_0", R.layout.fg_draw);
      sKeys.put("layout/fg_main_0", R.layout.fg_main);
      sKeys.put("layout/item_price_0", R.layout.item_price);
      sKeys.put("layout/item_rights_0", R.layout.item_rights);
    }
  }
}
