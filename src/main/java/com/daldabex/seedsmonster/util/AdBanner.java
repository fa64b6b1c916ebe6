/*
 * Builds a centred grey TextView with a minimum height of 100 pixels and makes it the container's
 * only child, stretched to full width.
 */
package com.daldabex.seedsmonster.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain stand-in for the ad network's banner: puts a plain "Ad" strip into the container.
 */
public class AdBanner {

    public static void showBanner(Context context, LinearLayout container) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setMinHeight(100);
        // Removing old children first means calling showBanner again replaces the strip rather
        // than stacking another.
        container.removeAllViews();
        container.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The container is made visible here, so callers may keep it hidden until a banner is
        // shown.
        container.setVisibility(View.VISIBLE);
    }
}
