/*
 * Builds an Intent for ActivityDownloader from the details activity's pageTitle and downloadUrl,
 * both set by DetailsLoadTask. The downloader reads them back as map_name and map_url.
 */
package com.daldabex.seedsmonster;

import android.content.Intent;
import android.view.View;

/**
 * Opens ActivityDownloader for the file of the seed on screen.
 */
class DownloadClickListener implements View.OnClickListener {

    final ActivityDetails activity;

    DownloadClickListener(ActivityDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ActivityDownloader.class)
                .putExtra("map_name", activity.pageTitle)
                .putExtra("map_url", activity.downloadUrl));
    }
}
