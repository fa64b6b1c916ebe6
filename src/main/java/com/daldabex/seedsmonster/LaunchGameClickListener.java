/*
 * Asks the package manager for the launcher intent of GAME_PACKAGE and starts it. When no such
 * package can be launched, it shows a long toast instead.
 */
package com.daldabex.seedsmonster;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Starts the game the maps are for, or says that it is not installed.
 */
class LaunchGameClickListener implements View.OnClickListener {

    static final String GAME_PACKAGE = "com.mojang.minecraftpe";

    final ActivityDownloader activity;

    LaunchGameClickListener(ActivityDownloader activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(GAME_PACKAGE);
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity.
        if (launch == null) {
            Toast.makeText(activity, "Minecraft Pocket Edition is not installed!", Toast.LENGTH_LONG).show();
        } else {
            activity.startActivity(launch);
        }
    }
}
