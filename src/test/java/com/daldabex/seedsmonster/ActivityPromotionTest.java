/*
 * Checks the promoted-apps screen against the catalogue server. Rows and icons arrive after the
 * screen starts, so each check waits through await. A row tap must start an intent carrying the
 * app's link, and the toolbar's navigation button must finish the screen. An offline start must
 * toast the connection error and leave the list without an adapter. Screen views must reach the
 * app tracker in the order the screens were opened.
 */
package com.daldabex.seedsmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ActivityPromotionTest extends CatalogTest {

    /**
     * Returns the toolbar's first ImageButton child, the navigation button; the toolbar must hold
     * one, since the loop has no bound of its own.
     */
    static View navigation(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        int i = 0;
        while (!(toolbar.getChildAt(i) instanceof ImageButton)) i++;
        return toolbar.getChildAt(i);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lists the promoted apps with their icons from the server; a tap opens the link, the back arrow closes. */
    @Test
    public void listsTheAppsAndATapOpensTheLink() {
        ActivityPromotion promotion = Robolectric.buildActivity(ActivityPromotion.class).setup().get();
        ListView list = promotion.listView;
        // Three rows means the server's app list has been loaded and bound.
        await(() -> list.getChildCount() == 3);
        View row = list.getChildAt(1);
        assertEquals("Maps Monster", text(row, R.id.image_row_title));
        assertEquals("Adventure and parkour maps ready to play.", text(row, R.id.image_row_description));
        ImageView icon = row.findViewById(R.id.image_list_preview);
        // The icon is fetched after its row appears, so the drawable is awaited, and the cast
        // needs it to be a BitmapDrawable.
        assertEquals(32, await(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap()).getWidth());

        list.performItemClick(row, 1, 1);
        assertEquals("http://catalog.example/apps/2", shadowOf(promotion).getNextStartedActivity().getDataString());
        navigation(promotion).performClick();
        assertTrue(promotion.isFinishing());
    }

    /** A failed call is told in a toast and lists nothing. */
    @Test
    public void failedCallSaysSo() {
        goOffline();
        ActivityPromotion promotion = Robolectric.buildActivity(ActivityPromotion.class).setup().get();
        assertEquals(promotion.getString(R.string.cannot_connect), await(ShadowToast::getTextOfLatestToast));
        assertNull(promotion.listView.getAdapter());
    }

    /** Each screen's view reaches the app tracker under its screen name. */
    @Test
    public void screenViewsReachTheTracker() {
        MainContainer main = Robolectric.buildActivity(MainContainer.class).setup().get();
        com.google.android.gms.analytics.Tracker tracker = ((ApplicationSeedsMonster) main.getApplication()).getTracker(TrackerType.APP_TRACKER);
        // Opening the main screen logs two hits first, so the promotion screen's hit must come
        // third.
        await(() -> tracker.hits.size() == 2);
        Robolectric.buildActivity(ActivityPromotion.class).setup();
        assertEquals("[Recent Seeds, Popular Seeds, Promotional Apps]", tracker.hits.stream().map(hit -> hit.get("screen")).toList().toString());
    }
}
