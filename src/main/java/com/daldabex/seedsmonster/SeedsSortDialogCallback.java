/*
 * On OK, reads the two spinner positions, maps them through the id lists built in the fragment's
 * sort dialog (position 0 maps to an empty id, meaning no filter), and reloads from page 1, since
 * the new filter may have fewer pages.
 */
package com.daldabex.seedsmonster;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class SeedsSortDialogCallback extends MaterialDialog.ButtonCallback {

    final PopularSeedsFragment fragment;
    final List seedIds, versionIds;

    SeedsSortDialogCallback(PopularSeedsFragment fragment, List seedIds, List versionIds) {
        this.fragment = fragment;
        this.seedIds = seedIds;
        this.versionIds = versionIds;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        fragment.seedId = (String) seedIds.get(fragment.typeSpinner.getSelectedItemPosition());
        fragment.versionId = (String) versionIds.get(fragment.versionSpinner.getSelectedItemPosition());
        fragment.page = 1;
        fragment.loadPage(fragment.page, fragment.versionId, fragment.seedId);
    }
}
