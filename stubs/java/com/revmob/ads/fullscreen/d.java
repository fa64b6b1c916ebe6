// Plain stand-in for a RevMob full-screen ad (short name d): reports itself ready, shows a plain full-screen ad, reports it closed.
package com.revmob.ads.fullscreen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.PlainAd;
import com.revmob.b_2;

public class d {

    private final Activity activity;
    private final b_2 listener;

    public d(Activity activity, b_2 listener) {
        this.activity = activity;
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(listener::b);
    }

    /** show() */
    public void a() {
        PlainAd.show(activity, listener::d);
    }
}
