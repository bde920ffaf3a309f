/*
 * Shows an InMobi banner at the bottom of the screen and an InMobi interstitial, choosing what to
 * do from the strings Fiap.config_ad and Fiap.config_fullscreen. All ad and view work runs in
 * adHandler: message 0 creates or reloads the interstitial, 1 builds the overlay layout with the
 * banner, 3 shows the overlay and 4 hides it. onCreate queues 0 before 1, so the interstitial
 * request goes out before the banner is built. After that, the public android_ methods and
 * onResume only post 3 or 4 or call showFull, and they act on parentLayout and mInterstitialAd as
 * built by the handler.
 */
package com.fentavik;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

public class Fad extends Fiap {

    public Fad() {
    }

    private MediaPlayer musicPlayer;
    private Boolean _canShowAds = false;
    private static final String TAG = "AD";
    RelativeLayout parentLayout;
    RelativeLayout.LayoutParams parentLayoutParams;
    private InMobiBanner mBannerAd;
    private InMobiInterstitial mInterstitialAd;


    /**
     * Placement IDs passed to the InMobiInterstitial and InMobiBanner constructors in the
     * handler's cases 0 and 1.
     */
    private static final long BANNER_PLACEMENT_ID = 1465769689076L;
    private static final long INTERSTITIAL_PLACEMENT_ID = 1466380134328L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAd();
        initBannerAd();
    }

    /**
     * Case is ignored, so "NoAd" and "noad" both post 4 to hide the banner overlay, and "inmobi"
     * posts 3 to show it; any other value posts nothing and leaves the overlay as it is.
     */
    public  void android_open_ad() {
        System.out.println("open ad");
        Log.e("open ad","open ad");
        if (Fiap.config_ad.equalsIgnoreCase("noad")){
            adHandler.sendEmptyMessage(4);
        }else if (Fiap.config_ad.equalsIgnoreCase("inmobi")){
            adHandler.sendEmptyMessage(3);
        }
    }

    /**
     * Only "inmobi", in any case, tries to show the interstitial; the "noad" branch and every
     * other value do nothing.
     */
    public  void android_show_popup_ad() {
        Log.e("android_show_popup_ad ad","android_show_popup_ad ad");
        Log.e("config_fullscreenconfig_fullscreen","afconconfig_fullscreenfig_ad->"+Fiap.config_fullscreen);
        if (Fiap.config_fullscreen.equalsIgnoreCase("noad")) {

        } else if (Fiap.config_fullscreen.equalsIgnoreCase("inmobi")) {
            showFull();
        }
    }
    /**
     * When the interstitial has not finished loading, initAd sets up the SDK again and posts
     * message 0, which reloads the existing interstitial, so this call shows nothing and a later
     * call may find it ready.
     */
    private void showFull(){
        if (mInterstitialAd.isReady()) {
            Log.e(TAG, "onAdLoadSucceeded");
            mInterstitialAd.show();
        }else {
            initAd();
        }
    }
    /**
     * Hides the banner overlay with message 4 whatever config_ad holds.
     */
    public  void android_close_ad() {
        Log.e("fentavik","android_close_ad");
        adHandler.sendEmptyMessage(4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("config_adconfig_ad","config_adconfig_ad->"+Fiap.config_ad);
        // This only ever shows the banner on resume and never hides it. Messages 3 and 4 need case
        // 1 to have run, since parentLayout is null until then. This message is queued after the
        // ones sent from onCreate.
        if (Fiap.config_ad.equalsIgnoreCase("INMOBI")) {
            adHandler.sendEmptyMessage(3);
        }
    }

    public void initAd(){
        // Debug-level SDK logging, then request the interstitial on the handler.
        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        InMobiSdk.init(this, "YOUR_INMOBI_ACCOUNT_ID_INTERSTITIAL");
        adHandler.sendEmptyMessage(0);
    }

    public void initBannerAd(){
        // Debug-level SDK logging, then build the banner on the handler.
        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        InMobiSdk.init(this, "YOUR_INMOBI_ACCOUNT_ID_BANNER");
        adHandler.sendEmptyMessage(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Converts density-independent pixels to screen pixels, rounding to the nearest one, for
     * example 320 dp at density 2.0 gives 640 px and 50 dp at density 1.5 gives 75 px.
     */
    private int toPixelUnits(int dipUnit) {
        float density = this.getResources().getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }
    RelativeLayout.LayoutParams layoutParams;
    /**
     * Built with no Looper argument, so it binds to the thread that constructs the activity and
     * runs each message there, in the order sent.
     */
    public Handler adHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Message 0 builds this activity's interstitial once and later only loads it
                    // again, so a load in progress is kept. Its listener only logs, so readiness is
                    // checked only through isReady in showFull.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.load();
                        break;
                    }
                    mInterstitialAd = new InMobiInterstitial(Fad.this, INTERSTITIAL_PLACEMENT_ID,
                            new InMobiInterstitial.InterstitialAdListener() {
                                @Override
                                public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                                }

                                @Override
                                public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial,
                                                           InMobiAdRequestStatus status) {
                                    Log.e(TAG, "Unable to load interstitial ad (error message: "
                                            + status.getMessage() + ")");
                                }

                                @Override
                                public void onAdRewardActionCompleted(
                                        InMobiInterstitial inMobiInterstitial,
                                        Map<Object, Object> map) {
                                    Log.e(TAG, "onAdRewardActionCompleted");
                                }

                                @Override
                                public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                                    Log.e(TAG, "onAdDisplayed");
                                }

                                @Override
                                public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                                    Log.e(TAG, "onAdDismissed");
                                }

                                @Override
                                public void onAdInteraction(InMobiInterstitial inMobiInterstitial,
                                                            Map<Object, Object> map) {
                                    Log.e(TAG, "onAdInteraction");
                                }

                                @Override
                                public void onUserLeftApplication(
                                        InMobiInterstitial inMobiInterstitial) {
                                    Log.e(TAG, "onUserLeftApplication");
                                }
                            });
                    mInterstitialAd.load();
                    break;
                case 1:
                    // A full-screen RelativeLayout laid over the activity's own content holds the
                    // banner, so showing or hiding this one layout shows or hides the banner.
                    parentLayout = new RelativeLayout(Fad.this);
                    parentLayoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    mBannerAd = new InMobiBanner(Fad.this, BANNER_PLACEMENT_ID);
                    mBannerAd.setAnimationType(InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS);

                    mBannerAd.setListener(new InMobiBanner.BannerAdListener() {
                        @Override
                        public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                            Log.e(TAG,"annonAdLoadSucceeded");

                        }

                        @Override
                        public void onAdLoadFailed(InMobiBanner inMobiBanner,
                                                   InMobiAdRequestStatus inMobiAdRequestStatus) {
                            Log.e(TAG,
                                    "Banner ad failed to load with error: " + inMobiAdRequestStatus.getMessage());
                        }

                        @Override
                        public void onAdDisplayed(InMobiBanner inMobiBanner) {
                            Log.e(TAG,"annonAdDisplayed");
                        }

                        @Override
                        public void onAdDismissed(InMobiBanner inMobiBanner) {
                            Log.e(TAG,"annonAdDismissed");
                        }

                        @Override
                        public void onAdInteraction(InMobiBanner inMobiBanner,
                                                    Map<Object, Object> map) {
                            Log.e(TAG,"annonAdInteraction");
                        }

                        @Override
                        public void onUserLeftApplication(InMobiBanner inMobiBanner) {
                            Log.e(TAG,"annonUserLeftApplication");

                        }

                        @Override
                        public void onAdRewardActionCompleted(InMobiBanner inMobiBanner,
                                                              Map<Object, Object> map) {
                            Log.e(TAG,"annonAdRewardActionCompleted");
                        }
                    });
                    // addContentView adds the overlay next to the content already set, so the game
                    // view stays underneath and is not replaced.
                    addContentView(parentLayout, parentLayoutParams);
                    int bannerWidth = toPixelUnits(320);
                    int bannerHeight = toPixelUnits(50);
                    // A fixed 320 by 50 dp slot, converted to pixels for this screen, centered
                    // horizontally and pinned to the bottom of the overlay.
                    RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(bannerWidth,
                            bannerHeight);
                    bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    parentLayout.addView(mBannerAd, bannerLayoutParams);
                    Log.e("config_adad", "afconfig_ad->" + Fiap.config_ad);
                    // The visibility message is only queued here and runs after this case returns,
                    // so the overlay is shown or hidden while the banner is still loading; a
                    // config_ad value other than "noad" or "inmobi" leaves it visible.
                    if (Fiap.config_ad.equalsIgnoreCase("noad")) {
                        adHandler.sendEmptyMessage(4);
                    } else if (Fiap.config_ad.equalsIgnoreCase("inmobi")) {
                        adHandler.sendEmptyMessage(3);
                    }
                    // The banner listener only logs, so the overlay's visibility does not depend
                    // on whether this load succeeds.
                    mBannerAd.load();
                    break;
                case 3:
                    parentLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // INVISIBLE hides the overlay and banner but keeps them in the layout, so
                    // message 3 can show them again without rebuilding anything.
                    parentLayout.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };
}
