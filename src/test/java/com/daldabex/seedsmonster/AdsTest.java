/*
 * Checks how stored ad settings steer the screens. Each test writes an ads-control answer into
 * LocalDataStore before building the activity, so the activity reads it when created. Banners
 * follow the per-screen status. The main screen's back press shows a loaded exit ad and finishes
 * only when that ad closes. AdConfig must read each field, with every ad off when nothing is
 * stored.
 */
package com.daldabex.seedsmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daldabex.seedsmonster.util.AdConfig;
import com.daldabex.seedsmonster.util.LocalDataStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class AdsTest extends CatalogTest {

    /**
     * Writes a settings answer under ADS_CONTROL. %4$s reuses the fourth argument, so both listed
     * screens get the same status. For example, store("0", "Banner", n, "1") turns all ads off yet
     * keeps both screens' banners on.
     */
    static void store(String all, String type, String network, String status) {
        new LocalDataStore(RuntimeEnvironment.getApplication()).put("ADS_CONTROL", String.format("{\"success\":\"1\",\"ads_control\":"
                + "{\"all_ads_enabled\":\"%s\",\"ad_type\":\"%s\",\"interstitial_network\":\"%s\","
                + "\"screens\":{\"Main Screen\":\"%4$s\",\"More Apps Page\":\"%4$s\"}}}", all, type, network, status));
    }

    /**
     * Builds a fresh activity on each call, so it reads the settings stored just before.
     */
    static View banner(Class<? extends Activity> screen, int id) {
        return Robolectric.buildActivity(screen).setup().get().findViewById(id);
    }

    /** Each screen shows the banner when its stored status is 1 and hides the container otherwise. */
    @Test
    public void bannerFollowsTheStoredSettings() {
        for (String status : new String[] {"1", "0"}) {
            store("0", "Banner", "Revmob", status);
            for (View banner : new View[] {banner(ActivityPromotion.class, R.id.admob_banner_bottom), banner(MainContainer.class, R.id.ad_container)}) {
                // Status 1 gives a visible container holding one child, the banner; status 0 gives
                // a gone, empty container.
                assertEquals(status.equals("1") ? View.VISIBLE : View.GONE, banner.getVisibility());
                assertEquals(status.equals("1") ? 1 : 0, ((ViewGroup) banner).getChildCount());
            }
        }
    }

    /** Back shows the loaded exit ad of either network (all ads on, or interstitial type); its closing finishes. */
    @Test
    public void backShowsTheExitAdOfEachNetwork() {
        // Both all ads on and all ads off with the interstitial type must load an exit ad; the two
        // rows also cover both networks.
        for (String[] setting : new String[][] {{"1", "Banner", "Revmob"}, {"0", "Interstitial", "NativeX"}}) {
            store(setting[0], setting[1], setting[2], "1");
            MainContainer main = Robolectric.buildActivity(MainContainer.class).setup().get();
            await(() -> main.exitAdReady);
            main.onBackPressed();
            // Back only shows the ad; closing the ad is what finishes the activity.
            assertFalse(main.isFinishing());
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            ad.dismiss();
            await(main::isFinishing);
        }
    }

    /** With no interstitial loaded, back leaves at once. */
    @Test
    public void backLeavesAtOnceWithNoAdReady() {
        store("0", "Banner", "Revmob", "1");
        MainContainer main = Robolectric.buildActivity(MainContainer.class).setup().get();
        // Lets pending work run, so back is pressed after loading has settled with no ad ready.
        ShadowLooper.idleMainLooper();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** AdConfig answers each stored setting, and with nothing stored every ad is off. */
    @Test
    public void adConfigReadsTheStoredSettings() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AdConfig.isAllAdsEnabled(context));
        // With nothing stored, type and network are both empty, so their concatenation is empty.
        assertEquals("", AdConfig.getAdType(context) + AdConfig.getInterstitialNetwork(context));
        assertEquals(0, AdConfig.getAdStatus(context, "Main Screen"));
        store("1", "Interstitial", "NativeX", "1");
        assertTrue(AdConfig.isAllAdsEnabled(context));
        assertEquals("Interstitial", AdConfig.getAdType(context));
        assertEquals("NativeX", AdConfig.getInterstitialNetwork(context));
        assertEquals(1, AdConfig.getAdStatus(context, "Main Screen"));
        // A screen missing from the stored map reads as 0.
        assertEquals(0, AdConfig.getAdStatus(context, "Details Screen"));
    }
}
