/*
 * Caches the three views of one image row so that getView skips findViewById on recycled rows.
 */
package com.daldabex.seedsmonster.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageItemViewHolder {
    final ImageItemAdapter adapter;

    TextView title, description;
    ImageView image;

    public ImageItemViewHolder(ImageItemAdapter adapter) {
        this.adapter = adapter;
    }
}
