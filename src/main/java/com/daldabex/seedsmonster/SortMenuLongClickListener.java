/*
 * A long press on the sort button shows a short hint toast and returns true, so the press is
 * consumed and no normal click follows.
 */
package com.daldabex.seedsmonster;

import android.view.View;
import android.widget.Toast;

class SortMenuLongClickListener implements View.OnLongClickListener {

    final MainContainer activity;

    SortMenuLongClickListener(MainContainer activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        Toast.makeText(activity.context, "Open sort menu", Toast.LENGTH_SHORT).show();
        return true;
    }
}
