/*
 * Supplies the two pages of the main pager and their tab titles, and records each created fragment
 * on MainContainer.
 */
package com.daldabex.seedsmonster;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Tab 0 holds the recent list and tab 1 the popular list. Each fragment it creates is handed to
 * MainContainer, whose menu and sort button act on the tab on screen.
 */
class MainPagerAdapter extends FragmentPagerAdapter {

    final MainContainer activity;

    MainPagerAdapter(MainContainer activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for a position, so a
        // field is reassigned only when its page is recreated. Any position other than 0 yields
        // the popular page.
        if (position == 0) {
            activity.recentSeedsFragment = new RecentSeedsFragment();
            return activity.recentSeedsFragment;
        }
        activity.seedsFragment = new PopularSeedsFragment();
        return activity.seedsFragment;
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two branches of getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(position == 0 ? R.string.tab_recent : R.string.tab_popular);
    }
}
