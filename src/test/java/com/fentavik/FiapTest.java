/*
 * Robolectric tests that each of Fiap's calls, reached through Fentavik's static c2d_ methods,
 * returns the resource, package or device value or has the expected effect. opened pops the next
 * started intent and returns its URI after checking it is a view intent. Purchases are answered on
 * the main looper with the outcome chosen by BillingClient.answerPaid, and the answers handed to
 * the game are read from ShadowLayer.calls.
 */
package com.fentavik;

import static android.os.Looper.getMainLooper;
import static com.fentavik.Fentavik.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FiapTest {
    private final Fentavik activity = Robolectric.buildActivity(Fentavik.class).setup().get();

    private String opened() {
        // Gives null when nothing was started, so a missing page shows up as a
        // NullPointerException on the next line.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void settingsAndDeviceValues() {
        assertEquals("inmobi", Fiap.config_ad);
        assertEquals("inmobi", Fiap.config_fullscreen);
        // With no SIM operator set the value is empty and reads as 0; after setting "46001" the
        // same call gives 46001.
        assertEquals(0, c2d_operator());
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator("46001");
        assertEquals(46001, c2d_operator());
        assertEquals("googleplay", c2d_get_umeng_channel());
        assertEquals("1.0", c2d_get_game_version());
        assertEquals("1", c2d_get_game_code());
        // In order: iap, ow, ad, sns and integration flags as read from the integer resources.
        assertEquals(Arrays.asList(1, 0, 1, 0, 0), Arrays.asList(c2d_get_cando_iap(),
                c2d_get_cando_ow(), c2d_get_cando_ad(), c2d_get_cando_sns(), c2d_get_integration()));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5a6b");
        assertEquals("5a6b", c2d_get_only_id());
        assertEquals("02:00:00:00:00:00", c2d_get_mac_id());
    }

    @Test
    public void languageTags() {
        // Each row holds language, country and the expected tag: zh-SG gives "unknow", and en-US
        // gives "en" without a country part.
        String[][] cases = {{"zh", "CN", "zh-cn"}, {"zh", "HK", "zh-hk"}, {"zh", "TW", "zh-tw"},
                {"zh", "SG", "unknow"}, {"en", "US", "en"}};
        for (String[] c : cases) {
            Locale.setDefault(new Locale(c[0], c[1]));
            assertEquals(c[2], c2d_get_game_language());
        }
    }

    @Test
    public void pricesFromTheProductTable() {
        assertEquals("$1.99", c2d_get_price(1));
        assertEquals("", c2d_get_price(3));
    }

    @Test
    public void payHandsTheStoresAnswerToTheGame() {
        // calls is static and shared by every test, so it is cleared first to compare only this
        // test's calls.
        ShadowLayer.calls.clear();
        c2d_pay(1, 0);
        // Idling delivers the answer for coin 1 while paid is still false, giving "cpay 1 0"; coin
        // 2 is answered after answerPaid(true), giving "cpay 2 1".
        shadowOf(getMainLooper()).idle();
        BillingClient.answerPaid(true);
        c2d_pay(2, 0);
        shadowOf(getMainLooper()).idle();
        // The paid flag is static, so it is set back to false for later tests.
        BillingClient.answerPaid(false);
        assertEquals(Arrays.asList("cpay 1 0", "cpay 2 1"), ShadowLayer.calls);
    }

    @Test
    public void commentMoregamesAndRedeemOpenPages() {
        c2d_android_comment("market://details?id=info.selmedor");
        assertEquals("market://details?id=info.selmedor", opened());
        c2d_moregames();
        assertEquals(activity.getString(info.selmedor.R.string.moregames_url), opened());
        c2d_redeem();
        assertEquals("https://play.google.com/redeem", opened());
    }

    @Test
    public void msgboxShowsADialog() {
        c2d_msgbox("Hello", "Two words");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Hello", shadowOf(dialog).getTitle());
        assertEquals("Two words", shadowOf(dialog).getMessage());
    }

    @Test
    public void preferencesKeepTheGamesString() {
        // Reads "" before any write.
        assertEquals("", c2d_read_preferences());
        c2d_write_preferences("level=3");
        assertEquals("level=3", c2d_read_preferences());
    }

    @Test
    public void exitFinishesTheActivity() {
        c2d_exit_game();
        assertTrue(activity.isFinishing());
    }
}
