/*
 * Two callbacks write into MainContainer: one sets a boolean flag, the other calls finish.
 */
package com.daldabex.seedsmonster;

import com.nativex.monetization.SessionListener;

/**
 * Drives exitAdReady for NativeX as RevmobAdListener does for RevMob: a session made sets it, and
 * the exit ad closing finishes the activity.
 */
class SessionCompleteListener implements SessionListener {

    final MainContainer activity;

    SessionCompleteListener(MainContainer activity) {
        this.activity = activity;
    }

    @Override
    public void sessionCreated(boolean success) {
        // A failed session sets the flag back to false, so a later failure overrides an earlier
        // success.
        activity.exitAdReady = success;
    }

    @Override
    public void adClosed() {
        activity.finish();
    }
}
