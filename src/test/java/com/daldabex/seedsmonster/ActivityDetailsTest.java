/*
 * Robolectric tests that open ActivityDetails with an item id, wait with the inherited await until
 * the load finishes, and check the filled views, the download intent, the clipboard copy and the
 * error toasts. Id 13 is answered with a seed and id 99 with a server error, while goOffline makes
 * the request fail outright.
 */
package com.daldabex.seedsmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ActivityDetailsTest extends CatalogTest {

    /**
     * setup drives the activity through create, start and resume, so the returned activity is
     * already on screen.
     */
    static ActivityDetails open(String id) {
        Intent intent = new Intent().putExtra("item_id", id).putExtra("title", "Seed");
        return Robolectric.buildActivity(ActivityDetails.class, intent).setup().get();
    }

    /**
     * The content turns visible only in DetailsLoadTask's success branch, so this waits for a
     * finished load.
     */
    static ActivityDetails loaded() {
        ActivityDetails details = open("13");
        await(() -> details.contentScroll.getVisibility() == View.VISIBLE);
        return details;
    }

    /**
     * Clicks every ImageButton child of the toolbar, reaching the navigation arrow by type rather
     * than by id.
     */
    static void clickBack(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** the seed's fields and images show, download opens the downloader, back arrow closes. */
    @Test
    public void detailsShowTheSeedAndDownloadOpensTheDownloader() {
        ActivityDetails details = loaded();
        assertEquals(View.GONE, details.progressWheel.getVisibility());
        assertEquals(View.VISIBLE, details.buttonsLayout.getVisibility());
        assertEquals("Plains Village at Spawn", details.nameView.getText().toString());
        assertEquals("1020304050", details.titleView.getText().toString());
        assertTrue(details.descriptionView.getText().toString().startsWith("You spawn in the middle"));
        assertTrue(details.detailsView.getText().toString().endsWith("Added: 2017-01-09\nPopularity: 1203"));
        assertEquals("By Mara K.", details.authorView.getText().toString());
        assertEquals(2, details.imageLayout.getChildCount());
        // Images load asynchronously, so the test waits until the second screenshot has a
        // drawable.
        await(() -> ((ImageView) details.imageLayout.getChildAt(1)).getDrawable());

        // Clicking shareButton must start ActivityDownloader with the loaded title and file URL as
        // extras.
        details.shareButton.performClick();
        Intent download = shadowOf(details).getNextStartedActivity();
        assertEquals(ActivityDownloader.class.getName(), download.getComponent().getClassName());
        assertEquals("Plains Village at Spawn", download.getStringExtra("map_name"));
        assertEquals("http://catalog.example/files/green_valley.zip", download.getStringExtra("map_url"));
        // The toolbar back arrow must finish the details screen.
        clickBack(details);
        assertTrue(details.isFinishing());
    }

    /** A tap on the title copies the seed and says so. */
    @Test
    public void titleTapCopiesTheSeed() {
        ActivityDetails details = loaded();
        details.titleView.performClick();
        ClipboardManager clipboard = details.getSystemService(ClipboardManager.class);
        assertEquals("1020304050", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Seed copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    /** An unknown item shows the server's error, a failed call the connection error; content stays hidden. */
    @Test
    public void failedLoadSaysWhy() {
        ActivityDetails details = open("99");
        // The unknown id gets a non-success reply, so the toast carries the server's errorDesc.
        await(() -> "Item not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, details.contentScroll.getVisibility());
        // Offline, HttpJsonClient returns null and the task falls back to the cannot_connect
        // string.
        goOffline();
        ActivityDetails offline = open("13");
        await(() -> offline.getString(R.string.cannot_connect).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, offline.buttonsLayout.getVisibility());
    }
}
