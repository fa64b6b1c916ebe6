/*
 * Click listener holding ActivitySearch. Finishing ends the screen along with its current query,
 * sort order and page.
 */
package com.daldabex.seedsmonster;

import android.view.View;

/**
 * Closes the search screen.
 */
class SearchCloseListener implements View.OnClickListener {

    final ActivitySearch activity;

    SearchCloseListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
