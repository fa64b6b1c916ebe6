// Plain stand-in for the NativeX SDK: createSession reports the session made, showAd shows a plain full-screen ad and reports it closed.
package com.nativex.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.PlainAd;

public class MonetizationManager {

    private static SessionListener listener;

    public static void createSession(Activity activity, String appId, final SessionListener sessionListener) {
        listener = sessionListener;
        // Always reports success, unlike the real SDK, which can fail.
        new Handler(Looper.getMainLooper()).post(() -> sessionListener.sessionCreated(true));
    }

    public static void showAd(Activity activity, String placement) {
        PlainAd.show(activity, listener::adClosed);
    }
}
