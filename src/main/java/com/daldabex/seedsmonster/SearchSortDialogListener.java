/*
 * Single-choice callback of the sort dialog that writes the chosen index into sortOrder and resets
 * paging.
 */
package com.daldabex.seedsmonster;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The sort dialog's choice, 0 for Recent and 1 for Popularity, becomes the sortBy of the search,
 * which restarts at page 1. Before any query it is only kept for the first search.
 */
class SearchSortDialogListener implements MaterialDialog.ListCallbackSingleChoice {

    final ActivitySearch activity;

    SearchSortDialogListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        activity.sortOrder = which;
        activity.currentPage = 1;
        // A null searchQuery means no search has run yet, so nothing is requested.
        if (activity.searchQuery != null) activity.loadPage(activity.currentPage);
        // Returning true accepts the choice so the dialog keeps the selected item.
        return true;
    }
}
