/*
 * Holds the title view of one seed row, kept in the row's tag by SeedAdapter.
 */
package com.daldabex.seedsmonster.adapters;

import android.widget.TextView;

public class SeedViewHolder {
    final SeedAdapter adapter;

    TextView title;

    public SeedViewHolder(SeedAdapter adapter) {
        this.adapter = adapter;
    }
}
