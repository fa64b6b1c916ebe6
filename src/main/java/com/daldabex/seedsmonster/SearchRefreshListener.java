/*
 * Calls loadPage with currentPage unchanged, so no page bounds need checking here.
 */
package com.daldabex.seedsmonster;

import android.view.View;

/**
 * Retry: asks for the current result page again.
 */
class SearchRefreshListener implements View.OnClickListener {

    final ActivitySearch activity;

    SearchRefreshListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPage(activity.currentPage);
    }
}
