package com.daldabex.seedsmonster;

import android.view.View;

class SeedsNextPageClickListener implements View.OnClickListener {

    final PopularSeedsFragment fragment;

    SeedsNextPageClickListener(PopularSeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // totalPages holds total_pages from the last response. A click on the last page does
        // nothing.
        if(fragment.page < fragment.totalPages){
            fragment.page++;
            fragment.loadPage(fragment.page, fragment.versionId, fragment.seedId);
        }
    }
}
