/*
 * Toolbar menu listener for ActivitySearch. Returning true marks the sort click handled, while
 * false for any other item leaves it to other handlers.
 */
package com.daldabex.seedsmonster;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * The search menu's sort item opens the sort dialog.
 */
class SearchMenuItemListener implements Toolbar.OnMenuItemClickListener {

    final ActivitySearch activity;

    SearchMenuItemListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.search_sort) {
            activity.showSortDialog();
            return true;
        }
        return false;
    }
}
