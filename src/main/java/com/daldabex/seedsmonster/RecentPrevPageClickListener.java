/*
 * Moves the recent list back one page with the same filters; on page 1 the click is ignored, so
 * currentPage never drops below 1.
 */
package com.daldabex.seedsmonster;

import android.view.View;

class RecentPrevPageClickListener implements View.OnClickListener {

    final RecentSeedsFragment fragment;

    RecentPrevPageClickListener(RecentSeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.currentPage > 1) {
            fragment.currentPage--;
            fragment.loadPage(fragment.currentPage, fragment.versionId, fragment.seedId);
        }
    }
}
