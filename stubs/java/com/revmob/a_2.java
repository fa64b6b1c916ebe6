// Plain stand-in for the RevMob ads SDK (short name a_2): a session that hands out plain full-screen ads.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.fullscreen.d;

public class a_2 {

    private static a_2 session;

    /** startWithListener(activity): starts the session once */
    public static a_2 a(Activity activity) {
        if (session == null) {
            session = new a_2();
        }
        return session;
    }

    /** createFullscreen(activity, listener) */
    public d a(Activity activity, b_2 listener) {
        return new d(activity, listener);
    }
}
