/*
 * Forwards every toolbar menu click to MainContainer.handleMenuItem and returns true, which marks
 * the click handled even for ids that method ignores.
 */
package com.daldabex.seedsmonster;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class ToolbarMenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    final MainContainer activity;

    ToolbarMenuItemClickListener(MainContainer activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        activity.handleMenuItem(menuItem);
        return true;
    }
}
