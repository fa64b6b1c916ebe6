/*
 * Retry handler that reloads the recent list's current page with the same version and type
 * filters, for example after a failed request.
 */
package com.daldabex.seedsmonster;

import android.view.View;

class RecentReloadClickListener implements View.OnClickListener {

    final RecentSeedsFragment fragment;

    RecentReloadClickListener(RecentSeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadPage(fragment.currentPage, fragment.versionId, fragment.seedId);
    }
}
