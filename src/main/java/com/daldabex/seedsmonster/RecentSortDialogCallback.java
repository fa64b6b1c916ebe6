/*
 * Applies the filter dialog's choices when OK is pressed. Each spinner position indexes the id
 * list built alongside its titles in showSortDialog, where position 0 gives an empty id, meaning
 * no filter. The page is reset to 1 before loading, because the filtered result may have fewer
 * pages.
 */
package com.daldabex.seedsmonster;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class RecentSortDialogCallback extends MaterialDialog.ButtonCallback {

    final RecentSeedsFragment fragment;
    final List seedIds, versionIds;

    RecentSortDialogCallback(RecentSeedsFragment fragment, List seedIds, List versionIds) {
        this.fragment = fragment;
        this.seedIds = seedIds;
        this.versionIds = versionIds;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        fragment.seedId = seedIds.get(fragment.typeSpinner.getSelectedItemPosition()).toString();
        fragment.versionId = versionIds.get(fragment.versionSpinner.getSelectedItemPosition()).toString();
        System.out.println("seedId: " + fragment.seedId + "\nversionId; " + fragment.versionId);
        fragment.currentPage = 1;
        fragment.loadPage(fragment.currentPage, fragment.versionId, fragment.seedId);
    }
}
