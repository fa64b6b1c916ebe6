/*
 * Retry handler that reloads the popular list's current page with its current version and type
 * filters.
 */
package com.daldabex.seedsmonster;

import android.view.View;

class SeedsReloadClickListener implements View.OnClickListener {

    final PopularSeedsFragment fragment;

    SeedsReloadClickListener(PopularSeedsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.loadPage(fragment.page, fragment.versionId, fragment.seedId);
    }
}
