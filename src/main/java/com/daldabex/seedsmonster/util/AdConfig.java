/*
 * Each getter reparses the stored ADS_CONTROL string through settings and reads one key of its
 * ads_control object. The opt methods turn a missing key into an empty string or 0.
 */
package com.daldabex.seedsmonster.util;

import android.content.Context;

import org.json.JSONObject;

/**
 * Answers from the ad settings that the splash stored under ADS_CONTROL. With nothing stored, or
 * stored content that does not parse, every ad is off.
 */
public class AdConfig {

    static JSONObject settings(Context context) {
        try {
            // Nothing stored, invalid JSON or no ads_control object all throw here and fall into
            // the catch.
            return new JSONObject(new LocalDataStore(context).get("ADS_CONTROL")).getJSONObject("ads_control");
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static boolean isAllAdsEnabled(Context context) {
        // Only the exact string "1" counts as enabled; any other value or a missing key is off.
        return settings(context).optString("all_ads_enabled").equals("1");
    }

    /** "Banner" or "Interstitial". */
    public static String getAdType(Context context) {
        return settings(context).optString("ad_type");
    }

    /** "Revmob" or "NativeX". */
    public static String getInterstitialNetwork(Context context) {
        return settings(context).optString("interstitial_network");
    }

    /** 1 shows the banner on the named screen. */
    public static int getAdStatus(Context context, String screenName) {
        JSONObject screens = settings(context).optJSONObject("screens");
        // A missing screens object and a missing screen name both give 0, which leaves the banner
        // off.
        return screens == null ? 0 : screens.optInt(screenName);
    }
}
