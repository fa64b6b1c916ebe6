/*
 * Builds the how-to screen through its full start, checks the toolbar title, subtitle and first
 * link text against the string resource, then clicks the navigation button and expects the
 * activity to be finishing.
 */
package com.daldabex.seedsmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivityHowToTest extends CatalogTest {

    /** Opens with toolbar, title and guide; up closes it. */
    @Test
    public void showsTheGuideAndUpClosesIt() {
        ActivityHowTo howTo = Robolectric.buildActivity(ActivityHowTo.class).setup().get();
        Toolbar toolbar = (Toolbar) howTo.findViewById(R.id.toolbar);
        assertEquals("Seeds Monster", toolbar.getTitle().toString());
        assertEquals("How to install", toolbar.getSubtitle().toString());
        assertEquals(howTo.getString(R.string.how_to_install), howTo.firstLinkView.getText().toString());
        // Reuses the promotion test's helper, which returns the toolbar's first ImageButton child.
        ActivityPromotionTest.navigation(howTo).performClick();
        assertTrue(howTo.isFinishing());
    }
}
