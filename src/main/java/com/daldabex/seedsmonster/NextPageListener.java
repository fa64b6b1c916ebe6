/*
 * Advances ActivitySearch one result page and requests it. currentPage is raised before loadPage,
 * so the request and later clicks see the new page.
 */
package com.daldabex.seedsmonster;

import android.view.View;

class NextPageListener implements View.OnClickListener {

    final ActivitySearch activity;

    NextPageListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // totalPages comes from the last response. A click on the last page does nothing.
        if (activity.currentPage < activity.totalPages) {
            activity.currentPage++;
            activity.loadPage(activity.currentPage);
        }
    }
}
