package com.daldabex.seedsmonster;

/**
 * Drives exitAdReady: a received ad sets it, while an ad not received or expired clears it. The
 * dismissed ad finishes the activity, and the remaining callbacks do nothing.
 */
class RevmobAdListener implements com.revmob.RevMobAdsListener {

    final MainContainer activity;

    RevmobAdListener(MainContainer activity) {
        this.activity = activity;
    }

    @Override
    public void onRevMobSessionStarted() {

    }

    @Override
    public void onRevMobSessionNotStarted(String s) {

    }

    @Override
    public void onRevMobAdReceived() {
        activity.exitAdReady = true;
    }

    @Override
    public void onRevMobAdNotReceived(String s) {
        activity.exitAdReady = false;
    }

    @Override
    public void onRevMobAdDisplayed() {

    }

    @Override
    public void onRevMobAdDismissed() {
        activity.finish();
    }

    @Override
    public void onRevMobAdClicked() {

    }

    @Override
    public void onRevMobVideoStarted() {

    }

    @Override
    public void onRevMobVideoFinished() {

    }

    @Override
    public void onRevMobAdExpired() {
        activity.exitAdReady = false;
    }
}
