/*
 * Integer ids for the data binding variables, one per name, from 0 to 20; a binding's setVariable
 * compares the id it is given against these to choose which variable to set.
 */
package com.tordatix.coin;

/**
 * Binding variable ids, the same as DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  /**
   * ItemRightsBindingImpl.setVariable accepts only this id (1); it returns false for any other id.
   */
  public static final int VipRightsDto = 1;

  public static final int chatVM = 2;

  public static final int commonVM = 3;

  public static final int descColor = 4;

  public static final int detail = 5;

  public static final int feedDto = 6;

  public static final int goneImage = 7;

  public static final int goneRight = 8;

  public static final int icon = 9;

  public static final int icon_next = 10;

  public static final int isGone = 11;

  public static final int item = 12;

  public static final int itemPrice = 13;

  public static final int lineColor = 14;

  public static final int ryPriceVM = 15;

  public static final int ryRightsVM = 16;

  public static final int title = 17;

  public static final int titleColor = 18;

  public static final int userVM = 19;

  public static final int viewModel = 20;
}
