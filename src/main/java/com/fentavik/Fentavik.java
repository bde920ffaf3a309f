/*
 * Static c2d_ methods let other code reach the running activity without holding a reference to it.
 * Most of them return or run the matching android_ method on the static instance field, two are
 * empty, and c2d_get_game_language works from the default Locale alone. onCreate sets that field
 * and then runs the Fad setup that creates the ads.
 */
package com.fentavik;

import android.os.Bundle;

import java.util.Locale;

/**
 * Each c2d_ method forwards to the activity held in instance, so none of them can be called
 * before onCreate has assigned it.
 */
public class Fentavik extends Fad {
  public static int c2d_operator() {
    return instance.android_operator();
  }
  public static String c2d_get_umeng_channel() {
    return instance.android_get_umeng_channel();
  }
  public static String c2d_get_game_version() {
    return instance.android_get_game_version();
  }
  public static String c2d_get_game_code() {
    return instance.android_get_game_code();
  }
  public static int c2d_get_cando_iap() {
    return instance.android_get_cando_iap();
  }
  public static int c2d_get_cando_ow() {
    return instance.android_get_cando_ow();
  }
  public static int c2d_get_cando_ad() {
    return instance.android_get_cando_ad();
  }
  /**
   * Returns the bare language code except for Chinese, where the country picks the tag: zh with CN
   * gives "zh-cn", with HK gives "zh-hk", with TW gives "zh-tw", and with any other country, such
   * as SG, gives "unknow". en with US gives "en", and an empty language code also gives "unknow".
   */
  public static String c2d_get_game_language() {
    String lan;
    String loc;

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
    return instance.android_get_price(sku);
  }
  public static void c2d_android_comment(String p) {
    instance.android_comment(p);
  }
  /**
   * Does nothing and touches no instance, so it can be called at any time.
   */
  public static void c2d_restore_order() {}
  public static int c2d_get_cando_sns() {
    return instance.android_get_cando_sns();
  }
  public static void c2d_moregames() {
    instance.android_moregames();
  }
  public static void c2d_msgbox(String title, String msg) {
    instance.android_msgbox(title, msg);
  }
  public static void c2d_open_ad() {
    instance.android_open_ad();
  }
  public static void c2d_close_ad() {
    instance.android_close_ad();
  }
  public static void c2d_pay(int coin, int payment_method) {
    instance.android_pay(coin, payment_method);
  }
  public static void c2d_show_popup_ad() {
    instance.android_show_popup_ad();
  }
  public static int c2d_get_integration() {
    return instance.android_get_integration();
  }
  public static void c2d_redeem() {
    instance.android_redeem();
  }
  public static String c2d_get_only_id() {
    return instance.android_get_only_id();
  }
  public static String c2d_get_mac_id() {
    return instance.android_get_mac_id();
  }
  /**
   * Does nothing and takes no screenshot.
   */
  public static void c2d_screenshot() {
  }
  public static void c2d_write_preferences(String p) {
    instance.android_write_preferences(p);
  }
  public static String c2d_read_preferences() {
    return instance.android_read_preferences();
  }
  public static void c2d_exit_game() {
    instance.exit_game();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Assigned before super.onCreate so instance already points at this activity while the parent
    // classes finish creating it.
    instance = this;
    super.onCreate(savedInstanceState);
  }
  @Override
  protected void onStart() {
    super.onStart();
  }
}
