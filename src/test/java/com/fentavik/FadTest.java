/*
 * Robolectric tests of the ad layer of a freshly set-up Fentavik activity. bannerVisibility runs
 * one c2d_ call and then drains the main looper, since visibility changes are posted there, before
 * reading parentLayout. shown counts "onAdDisplayed" entries logged under tag AD, one for each
 * interstitial display.
 */
package com.fentavik;

import static android.os.Looper.getMainLooper;
import static com.fentavik.Fentavik.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.InMobiBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FadTest {
    private final Fentavik activity = Robolectric.buildActivity(Fentavik.class).setup().get();

    private int bannerVisibility(Runnable call) {
        call.run();
        // Without this idle the posted visibility change would not yet be applied and the old
        // value would be read.
        shadowOf(getMainLooper()).idle();
        return activity.parentLayout.getVisibility();
    }

    private long shown() {
        return ShadowLog.getLogsForTag("AD").stream().filter(l -> l.msg.equals("onAdDisplayed")).count();
    }

    @Test
    public void launchShowsTheBannerLayerOverTheContent() {
        assertSame(activity, Layer.instance);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the game view and child 1 the banner layer, so the banner is drawn over the
        // game.
        assertEquals(2, content.getChildCount());
        assertSame(activity.parentLayout, content.getChildAt(1));
        assertTrue(activity.parentLayout.getChildAt(0) instanceof InMobiBanner);
        assertEquals(View.VISIBLE, activity.parentLayout.getVisibility());
    }

    @Test
    public void closeHidesAndOpenShowsTheBannerByConfig() {
        assertEquals(View.INVISIBLE, bannerVisibility(Fentavik::c2d_close_ad));
        assertEquals(View.VISIBLE, bannerVisibility(Fentavik::c2d_open_ad));
        // Because config_ad is static, setting it here changes what the next open does; with
        // "noad" the banner stays invisible.
        Fiap.config_ad = "noad";
        assertEquals(View.INVISIBLE, bannerVisibility(Fentavik::c2d_open_ad));
    }

    @Test
    public void popupShowsTheInterstitialOnlyOnceLoaded() {
        c2d_show_popup_ad();
        c2d_show_popup_ad();
        // Only the first of the two calls displays: showing uses the loaded ad up, so the second
        // finds none ready while a message 0 waits on adHandler; once the looper is idled the next
        // call displays again, giving 2.
        assertEquals(1, shown());
        assertTrue(activity.adHandler.hasMessages(0));
        shadowOf(getMainLooper()).idle();
        c2d_show_popup_ad();
        assertEquals(2, shown());
    }
}
