/*
 * Restarts the configuration download on click with a fresh SplashTask, since an AsyncTask runs
 * only once.
 */
package com.daldabex.seedsmonster;

import android.view.View;

class SplashClickListener implements View.OnClickListener {

    final ActivitySplash splash;
    SplashClickListener(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.adsTask = new SplashTask(splash);
        splash.adsTask.execute("http://catalog-api.example/admin-panel/api/api.php?function=getAdsControlItemsv2");
    }

}
