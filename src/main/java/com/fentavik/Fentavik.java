package com.fentavik;

import android.os.Bundle;

import java.util.Locale;

/**
 * Each c2d_ method forwards to the activity held in C, so none of them can be called before
 * onCreate has assigned it.
 */
public class Fentavik extends Fad {
  public static int c2d_operator() {
    return C.android_operator();
  }
  public static String c2d_get_umeng_channel() {
    return C.android_get_umeng_channel();
  }
  public static String c2d_get_game_version() {
    return C.android_get_game_version();
  }
  public static String c2d_get_game_code() {
    return C.android_get_game_code();
  }
  public static int c2d_get_cando_iap() {
    return C.android_get_cando_iap();
  }
  public static int c2d_get_cando_ow() {
    return C.android_get_cando_ow();
  }
  public static int c2d_get_cando_ad() {
    return C.android_get_cando_ad();
  }
  public static String c2d_get_game_language() {
    String lan;
    String loc;

    // Maps the default locale to a tag: Chinese gives zh-cn, zh-hk or zh-tw by country, other
    // Chinese regions or an empty language give "unknow", and anything else is the bare language
    // code, e.g. "en".
    lan = Locale.getDefault().getLanguage();
    loc = Locale.getDefault().getCountry();
    if (lan.equals("zh")) {
      if (loc.equals("CN"))
        lan = "zh-cn";
      else if (loc.equals("HK"))
        lan = "zh-hk";
      else if (loc.equals("TW"))
        lan = "zh-tw";
      else
        lan = "unknow";
    } else if ((lan.equals("")) || (lan == null)) {
      lan = "unknow";
    }
    return lan;
  }
  public static String c2d_get_price(int sku) {
    return C.SkuDetails(sku);
  }
  public static void c2d_android_comment(String p) {
    C.android_comment(p);
  }
  public static void c2d_restore_order() {}
  public static int c2d_get_cando_sns() {
    return C.android_get_cando_sns();
  }
  public static void c2d_moregames() {
    C.android_moregames();
  }
  public static void c2d_msgbox(String title, String msg) {
    C.android_msgbox(title, msg);
  }
  public static void c2d_open_ad() {
    C.android_open_ad();
  }
  public static void c2d_close_ad() {
    C.android_close_ad();
  }
  public static void c2d_pay(int coin, int payment_method) {
    C.android_pay(coin, payment_method);
  }
  public static void c2d_show_popup_ad() {
    C.android_show_popup_ad();
  }
  public static int c2d_get_integration() {
    return C.android_get_integration();
  }
  public static void c2d_redeem() {
    C.android_redeem();
  }
  public static String c2d_get_only_id() {
    return C.android_get_only_id();
  }
  public static String c2d_get_mac_id() {
    return C.android_get_mac_id();
  }
  public static void c2d_screenshot() {
  }
  public static void c2d_write_preferences(String p) {
    C.android_write_preferences(p);
  }
  public static String c2d_read_preferences() {
    return C.android_read_preferences();
  }
  public static void c2d_exit_game() {
    C.exit_game();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Assigned before super.onCreate so C already points at this activity while the parent classes
    // finish creating it.
    C = this;
    super.onCreate(savedInstanceState);
  }
  @Override
  protected void onStart() {
    super.onStart();
  }
}
