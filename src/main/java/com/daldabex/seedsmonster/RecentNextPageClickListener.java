/*
 * Advances the recent list one page and reloads it with the current filters; on the last page
 * nothing happens, and currentPage is updated before the load so the task labels and gates the new
 * page.
 */
package com.daldabex.seedsmonster;

import android.view.View;

class RecentNextPageClickListener implements View.OnClickListener {

    final RecentSeedsFragment fragment;

    RecentNextPageClickListener(RecentSeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.currentPage < fragment.totalPages){
            fragment.currentPage++;
            fragment.loadPage(fragment.currentPage, fragment.versionId, fragment.seedId);
        }
    }
}
