/*
 * Steps the popular list back one page with the same filters; on page 1 the click does nothing, so
 * page never goes below 1.
 */
package com.daldabex.seedsmonster;

import android.view.View;

class SeedsPrevPageClickListener implements View.OnClickListener {

    final PopularSeedsFragment fragment;

    SeedsPrevPageClickListener(PopularSeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.page > 1) {
            fragment.page--;
            fragment.loadPage(fragment.page, fragment.versionId, fragment.seedId);
        }
    }
}
