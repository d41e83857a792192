package com.tordatix.coin;

public final class R {
  public static final class color {
    public static final int _161616 = 0x7f060000;

    public static final int _262626 = 0x7f060001;

    public static final int _3a3a3a = 0x7f060002;

    public static final int _5e5e5e = 0x7f060003;

    public static final int a9a9a9 = 0x7f060004;

    public static final int black = 0x7f060059;

    public static final int ebfbf8 = 0x7f0600a2;

    public static final int f5f5f5 = 0x7f0600a6;

    public static final int fcf5e5 = 0x7f0600a7;

    public static final int ff3d3d3d = 0x7f0600aa;

    public static final int purple_200 = 0x7f060354;

    public static final int purple_500 = 0x7f060355;

    public static final int purple_700 = 0x7f060356;

    public static final int teal_200 = 0x7f06038a;

    public static final int teal_700 = 0x7f06038b;

    public static final int white = 0x7f060397;

    private color() {}
  }

  public static final class drawable {
    public static final int button_act_buy_open_bg = 0x7f08017d;

    public static final int ic_launcher_background = 0x7f0801b9;

    public static final int layout_act_buy_bg = 0x7f08029a;

    public static final int shape_draw = 0x7f0802f5;

    private drawable() {}
  }

  public static final class id {
    public static final int action_bar = 0x7f090033;

    public static final int ad_scroll = 0x7f090046;

    public static final int cardView = 0x7f0901be;

    public static final int draw_right = 0x7f090206;

    public static final int drawerLayout = 0x7f090207;

    public static final int fg_main = 0x7f09021b;

    public static final int fl = 0x7f090226;

    public static final int imageView = 0x7f090248;

    public static final int imageView2 = 0x7f090249;

    public static final int img = 0x7f09024a;

    public static final int img_back = 0x7f09024b;

    public static final int img_drawable = 0x7f09024e;

    public static final int img_me_heard = 0x7f090251;

    public static final int img_right = 0x7f090252;

    public static final int img_select = 0x7f090253;

    public static final int iv_menu = 0x7f090267;

    public static final int iv_qq = 0x7f090269;

    public static final int line_vip_card = 0x7f0904c2;

    public static final int ll_1 = 0x7f0904c7;

    public static final int ll_image = 0x7f0904c9;

    public static final int ll_vip_parent = 0x7f0904cd;

    public static final int parent = 0x7f090539;

    public static final int recycler_price = 0x7f090556;

    public static final int recycler_rights = 0x7f090557;

    public static final int rl_head = 0x7f090564;

    public static final int tv_buy_old_price = 0x7f09060d;

    public static final int tv_desc = 0x7f090611;

    public static final int tv_icon = 0x7f09061d;

    public static final int tv_jump = 0x7f09061f;

    public static final int tv_me_user_name = 0x7f090621;

    public static final int tv_old = 0x7f090623;

    public static final int tv_price = 0x7f090627;

    public static final int tv_price_name = 0x7f090628;

    public static final int tv_vip = 0x7f09062f;

    public static final int tv_vip_desc = 0x7f090630;

    public static final int tv_watch = 0x7f090631;

    private id() {}
  }

  public static final class layout {
    public static final int act_buy = 0x7f0c001c;

    public static final int act_import = 0x7f0c001e;

    public static final int act_import_detail = 0x7f0c001f;

    public static final int act_main = 0x7f0c0021;

    public static final int act_splash = 0x7f0c0022;

    public static final int dialog_ad = 0x7f0c00a7;

    public static final int fg_draw = 0x7f0c00b4;

    public static final int fg_main = 0x7f0c00b7;

    public static final int item_price = 0x7f0c00bc;

    public static final int item_rights = 0x7f0c00bd;

    private layout() {}
  }

  public static final class mipmap {
    public static final int bg_main = 0x7f0e0000;

    public static final int bg_splash = 0x7f0e0001;

    public static final int ic_launcher = 0x7f0e0004;

    public static final int ic_launcher_round = 0x7f0e0005;

    public static final int ic_main_content_vip = 0x7f0e0006;

    public static final int ic_ponit_right = 0x7f0e0007;

    public static final int icon = 0x7f0e0009;

    public static final int icon_act_buy_1 = 0x7f0e000a;

    public static final int icon_act_buy_2 = 0x7f0e000b;

    public static final int icon_act_buy_3 = 0x7f0e000c;

    public static final int icon_act_buy_4 = 0x7f0e000d;

    public static final int icon_act_buy_5 = 0x7f0e000e;

    public static final int icon_act_buy_6 = 0x7f0e000f;

    public static final int icon_act_buy_7 = 0x7f0e0010;

    public static final int icon_act_buy_8 = 0x7f0e0011;

    public static final int icon_act_buy_king = 0x7f0e0012;

    public static final int icon_arrow_left_white = 0x7f0e0013;

    public static final int icon_back = 0x7f0e0014;

    public static final int icon_dialog_ad = 0x7f0e0015;

    public static final int icon_fg_draw_default = 0x7f0e0016;

    public static final int icon_fg_draw_svip = 0x7f0e0017;

    public static final int icon_import_detail_cad = 0x7f0e0018;

    public static final int icon_import_detail_qq = 0x7f0e0019;

    public static final int icon_import_detail_vx = 0x7f0e001a;

    public static final int icon_import_local = 0x7f0e001b;

    public static final int icon_import_qq = 0x7f0e001c;

    public static final int icon_import_vx = 0x7f0e001d;

    public static final int icon_main_calculate = 0x7f0e001e;

    public static final int icon_main_import = 0x7f0e001f;

    public static final int icon_main_menu = 0x7f0e0020;

    public static final int icon_preview_copy = 0x7f0e0021;

    public static final int icon_round = 0x7f0e0022;

    public static final int img_act_buy_top_bg = 0x7f0e0023;

    public static final int sample1 = 0x7f0e0025;

    public static final int sample2 = 0x7f0e0026;

    public static final int sample3 = 0x7f0e0027;

    public static final int sample4 = 0x7f0e0028;

    public static final int sample5 = 0x7f0e0029;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f1100a8;

    public static final int calculate_1 = 0x7f1100b6;

    public static final int calculate_2 = 0x7f1100b7;

    public static final int dialog_ad_1 = 0x7f1100c9;

    public static final int dialog_ad_2 = 0x7f1100ca;

    public static final int dialog_ad_3 = 0x7f1100cb;

    public static final int import_1 = 0x7f11010a;

    public static final int import_2 = 0x7f11010b;

    public static final int main_1 = 0x7f110144;

    public static final int main_2 = 0x7f110145;

    public static final int main_3 = 0x7f110146;

    public static final int main_4 = 0x7f110147;

    public static final int main_draw_1 = 0x7f110148;

    public static final int main_draw_2 = 0x7f110149;

    public static final int main_draw_3 = 0x7f11014a;

    public static final int main_draw_4 = 0x7f11014b;

    public static final int main_draw_5 = 0x7f11014c;

    public static final int please_input = 0x7f1101b6;

    public static final int qq = 0x7f1101b7;

    public static final int unit_1 = 0x7f1101f2;

    public static final int unit_2 = 0x7f1101f3;

    public static final int unit_3 = 0x7f1101f4;

    public static final int unit_4 = 0x7f1101f5;

    public static final int unit_cubic_m = 0x7f1101f6;

    public static final int unit_kg = 0x7f1101f7;

    public static final int unit_m = 0x7f1101f8;

    public static final int unit_sm = 0x7f1101f9;

    public static final int vx = 0x7f1101fa;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Coin = 0x7f120243;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140003;

    public static final int data_extraction_rules = 0x7f140004;

    private xml() {}
  }
}
