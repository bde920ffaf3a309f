/*
 * Bridges the game's c2d_ calls to Android settings, resources, device services, Play Billing,
 * pages and dialogs. onCreate must run first: it copies the two config strings into static fields
 * and builds the billing client with this activity as its listener. A purchase goes from
 * android_pay, which looks up the product id and records payingCoin, through the billing flow to
 * onPurchasesUpdated, which hands that coin and a paid flag to Layer.pay. The game's saved data is
 * a single string kept in private preferences.
 */
package com.fentavik;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import info.selmedor.R;

/**
 * Settings, the store and the device calls behind Fentavik's c2d_ methods. The game calls them
 * from its GL thread, so what touches views goes through runOnUiThread. Product number n is item
 * n of the sku_ids and sku_prices arrays.
 */
public class Fiap extends Layer implements PurchasesUpdatedListener {

    /**
     * Static and public, so they are readable without an instance and a test can overwrite them;
     * each onCreate reloads them from the string resources.
     */
    public static String config_ad;
    public static String config_fullscreen;
    private static final String PREFERENCES = "game";
    private BillingClient billingClient;
    /**
     * Product index of the purchase in progress, written by android_pay and read by
     * onPurchasesUpdated; a second pay before the answer replaces it, so the answer is reported
     * for the later coin.
     */
    private int payingCoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config_ad = getString(R.string.config_ad);
        config_fullscreen = getString(R.string.config_fullscreen);
        // android_pay uses this client, so a pay call before onCreate would find it null.
        billingClient = BillingClient.newBuilder(this).setListener(this).build();
    }

    public int android_operator() {
        String operator = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimOperator();
        // An empty or null operator gives 0, otherwise the digits are parsed as a decimal, so
        // "46001" gives 46001 and leading zeros drop, "00101" giving 101; a non-numeric value
        // throws NumberFormatException.
        return TextUtils.isEmpty(operator) ? 0 : Integer.parseInt(operator);
    }

    public String android_get_umeng_channel() {
        // Bundle.getString gives null when the manifest has no UMENG_CHANNEL entry.
        return packageInfo(PackageManager.GET_META_DATA).applicationInfo.metaData
                .getString("UMENG_CHANNEL");
    }

    public String android_get_game_version() {
        return packageInfo(0).versionName;
    }

    public String android_get_game_code() {
        return String.valueOf(packageInfo(0).versionCode);
    }

    /**
     * Turns the checked NameNotFoundException into an unchecked one so the version calls need no
     * try.
     */
    private PackageInfo packageInfo(int flags) {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public int android_get_cando_iap() {
        return getResources().getInteger(R.integer.cando_iap);
    }

    public int android_get_cando_ow() {
        return getResources().getInteger(R.integer.cando_ow);
    }

    public int android_get_cando_ad() {
        return getResources().getInteger(R.integer.cando_ad);
    }

    public int android_get_cando_sns() {
        return getResources().getInteger(R.integer.cando_sns);
    }

    public int android_get_integration() {
        return getResources().getInteger(R.integer.integration);
    }

    public String android_get_price(int sku) {
        String[] prices = getResources().getStringArray(R.array.sku_prices);
        // Any index outside the table, negative or too large, gives "" instead of throwing; with
        // the test table, 3 gives "".
        return sku >= 0 && sku < prices.length ? prices[sku] : "";
    }

    public void android_pay(final int coin, int payment_method) {
        // coin indexes sku_ids directly on the caller's thread, so an out-of-range coin throws
        // here before anything is posted.
        final String sku = getResources().getStringArray(R.array.sku_ids)[coin];
        runOnUiThread(() -> {
            payingCoin = coin;
            billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSku(sku).build());
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // OK maps to flag 1 and every other code to 0; the purchases list is not read, so paying
        // for coin 2 reports coin 2 with flag 1.
        Layer.pay(payingCoin, responseCode == BillingClient.BillingResponse.OK ? 1 : 0);
    }

    public void android_comment(String p) {
        // Any URI string works; with no activity that handles it, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(p)));
    }

    public void android_moregames() {
        android_comment(getString(R.string.moregames_url));
    }

    public void android_msgbox(final String title, final String msg) {
        // The OK button has a null listener, so pressing it only dismisses the dialog.
        runOnUiThread(() -> new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, null).show());
    }

    public void android_redeem() {
        android_comment("https://play.google.com/redeem");
    }

    public String android_get_only_id() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String android_get_mac_id() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    public void android_write_preferences(String p) {
        // Each write replaces the one string under key "game" in the "game" file; apply commits in
        // the background.
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putString(PREFERENCES, p).apply();
    }

    public String android_read_preferences() {
        // Gives "" until something has been written.
        return getSharedPreferences(PREFERENCES, MODE_PRIVATE).getString(PREFERENCES, "");
    }

    public void exit_game() {
        finish();
    }
}
