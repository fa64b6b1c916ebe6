// Plain stand-in for the RevMob ads SDK: a session that hands out plain full-screen ads.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.fullscreen.RevMobFullscreen;

public class RevMob {

    private static RevMob session;

    /** starts the session once */
    public static RevMob start(Activity activity) {
        if (session == null) {
            session = new RevMob();
        }
        return session;
    }

    public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
        return new RevMobFullscreen(activity, listener);
    }
}
