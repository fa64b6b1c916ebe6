/*
 * Moves ActivitySearch back one result page. currentPage is updated before loadPage, so a refresh
 * or the next click starts from that page.
 */
package com.daldabex.seedsmonster;

import android.view.View;

class PreviousPageListener implements View.OnClickListener {

    final ActivitySearch activity;

    PreviousPageListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Pages start at 1, so a click on the first page sends no request.
        if (activity.currentPage > 1) {
            activity.currentPage--;
            activity.loadPage(activity.currentPage);
        }
    }
}
