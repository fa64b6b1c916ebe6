// Plain stand-in for a RevMob full-screen ad: reports itself ready, shows a plain full-screen ad, reports it closed.
package com.revmob.ads.fullscreen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.PlainAd;
import com.revmob.RevMobAdsListener;

public class RevMobFullscreen {

    private final Activity activity;
    private final RevMobAdsListener listener;

    public RevMobFullscreen(Activity activity, RevMobAdsListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Always reports received; the real ad can report onRevMobAdNotReceived instead.
        new Handler(Looper.getMainLooper()).post(listener::onRevMobAdReceived);
    }

    public void show() {
        PlainAd.show(activity, listener::onRevMobAdDismissed);
    }
}
