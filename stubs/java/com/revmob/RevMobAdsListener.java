// Plain stand-in for RevMob's ad listener. The stand-in ads call onRevMobAdReceived() when loaded and onRevMobAdDismissed() when closed.
package com.revmob;

public interface RevMobAdsListener {

    void onRevMobSessionStarted();

    void onRevMobSessionNotStarted(String error);

    void onRevMobAdReceived();

    void onRevMobAdNotReceived(String error);

    void onRevMobAdDisplayed();

    void onRevMobAdDismissed();

    void onRevMobAdClicked();

    void onRevMobVideoStarted();

    void onRevMobVideoFinished();

    void onRevMobAdExpired();
}
