/*
 * Runs the splash screen against the catalogue server. Once its calls finish, it must start the
 * main screen and store the ad settings, the four seed types and the three versions. The main
 * screen built from that intent then shows the first recent page. Offline, the splash shows its
 * error layout and starts nothing until skipButton asks again.
 */
package com.daldabex.seedsmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.daldabex.seedsmonster.util.LocalDataStore;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivitySplashTest extends CatalogTest {

    /** The README's start: the app from its launcher to the main screen, which it prints. */
    @Test
    public void startOpensTheMainScreenWithTheRecentSeeds() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Intent main = await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainContainer.class.getName(), main.getComponent().getClassName());
        LocalDataStore store = new LocalDataStore(splash);
        assertTrue(store.get("ADS_CONTROL").contains("ads_control"));
        assertEquals(4, new JSONArray(store.get("SEED_TYPES")).length());
        assertEquals(3, new JSONArray(store.get("VERSION_DETAILS")).length());

        MainContainer container = Robolectric.buildActivity(MainContainer.class, main).setup().get();
        RecentSeedsFragment recent = container.recentSeedsFragment;
        // A full first page is ten seeds, the server's page size; a label of 1/3 means 21 to 30
        // recent seeds.
        await(() -> recent.seeds.size() == 10);
        assertEquals("1/3", recent.pageLabel.getText().toString());
        System.out.println("Main screen, tab " + container.pagerAdapter.getPageTitle(0) + ", page " + recent.pageLabel.getText() + ":");
        for (int i = 0; i < recent.listAdapter.getCount(); i++) {
            System.out.println("  " + recent.listAdapter.getItem(i).getTitle());
        }
    }

    @Test
    public void failedCallShowsTheErrorLayoutAndRetryAsksAgain() throws Exception {
        goOffline();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        await(() -> splash.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        server = catalog.CatalogServer.start();
        // The layout hides at once on the click, and the main screen is started once the repeated
        // calls go through.
        splash.skipButton.performClick();
        assertEquals(View.GONE, splash.errorLayout.getVisibility());
        await(() -> shadowOf(splash).getNextStartedActivity());
    }
}
