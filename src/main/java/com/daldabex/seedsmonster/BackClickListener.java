/*
 * The listener only holds the downloader and delegates to it. Whatever rules onBackPressed keeps,
 * such as refusing back while a download runs, apply to this click as well.
 */
package com.daldabex.seedsmonster;

import android.view.View;

/**
 * Sends a view click to the downloader's own back handling, so it acts exactly like the back key.
 */
class BackClickListener implements View.OnClickListener {

    final ActivityDownloader activity;

    BackClickListener(ActivityDownloader activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
