/*
 * Drives the search screen by submitting queries through its SearchView. Once the progress wheel
 * hides, it reads back the page label, the first seed's id and whether the previous and next
 * buttons are enabled. The numbers come from the catalogue server, which pages ten matches at a
 * time. The query "a" gives three pages, the last holding four seeds, so it has 24 matches.
 * Sorting, empty and failing queries, retry and the page bounds each get a test of their own.
 */
package com.daldabex.seedsmonster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daldabex.seedsmonster.model.SeedItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ActivitySearchTest extends CatalogTest {

    /** The job: open (search expanded, collapsed on pause), query, next page, tap a result, back arrow. */
    @Test
    public void queryPagesAndTapOpensDetails() {
        ActivityController<ActivitySearch> controller = Robolectric.buildActivity(ActivitySearch.class).setup();
        ActivitySearch a = controller.get();
        // The search action view is expanded as soon as the screen is up, and a pause collapses
        // it.
        assertTrue(a.searchMenuItem.isActionViewExpanded());
        controller.pause();
        assertFalse(a.searchMenuItem.isActionViewExpanded());
        controller.resume();
        search(a, "a");
        assertEquals("Search: a", a.toolbar.getTitle().toString());
        assertPage(a, "1/3", "13", false, true);
        a.nextButton.performClick();
        assertPage(a, "2/3", "15", true, true);
        // Position 1 is the second result of page 2, whose id extra must be 22.
        a.resultsList.performItemClick(a.resultsList.getChildAt(1), 1, 0);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("Lonely Sand Island", details.getStringExtra("title"));
        assertEquals("22", details.getStringExtra("item_id"));
        // Clicks every ImageButton child of the toolbar; the navigation button among them must
        // finish the screen.
        for (int i = 0; i < a.toolbar.getChildCount(); i++) {
            if (a.toolbar.getChildAt(i) instanceof ImageButton) a.toolbar.getChildAt(i).performClick();
        }
        assertTrue(a.isFinishing());
    }

    /** Sort dialog: Recent reloads page 1 by date; a later query keeps that order. */
    @Test
    public void sortChoiceReloadsFirstPageInThatOrder() {
        ActivitySearch a = open();
        search(a, "a");
        a.nextButton.performClick();
        await(() -> a.pageLabel.getText().toString().equals("2/3"));
        assertTrue(a.toolbar.getMenu().performIdentifierAction(R.id.search_sort, 0));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 1 is preselected before any choice; picking index 0 sets sortOrder to 0, and page
        // 1 then starts with seed 23 instead of 13.
        assertEquals(1, dialog.getSelectedIndex());
        dialog.setSelectedIndex(0);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(0, a.sortOrder);
        assertPage(a, "1/3", "23", false, true);
        search(a, "a");
        assertPage(a, "1/3", "23", false, true);
        // In the same order, the second page must share no id with the first.
        List<String> first = ids(a);
        a.nextButton.performClick();
        assertPage(a, "2/3", null, true, true);
        assertTrue(Collections.disjoint(first, ids(a)));
    }

    /** A sort chosen before any query loads nothing. */
    @Test
    public void sortBeforeAnyQueryLoadsNothing() {
        ActivitySearch a = open();
        assertTrue(a.toolbar.getMenu().performIdentifierAction(R.id.search_sort, 0));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(0);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // With no query yet, choosing a sort must not start a load, so the wheel stays hidden.
        assertEquals(View.GONE, a.progressWheel.getVisibility());
    }

    /** No match hides the retry view; a failed call shows it and retry reloads the page. */
    @Test
    public void noResultDiffersFromErrorAndRetryReloads() throws Exception {
        ActivitySearch a = open();
        a.onQueryTextSubmit("");
        assertNull(a.searchTask);
        search(a, "creeper");
        // "creeper" matches nothing, so the no-result message shows without the retry view.
        assertEquals(View.VISIBLE, a.errorLayout.getVisibility());
        assertEquals("No Result To display", a.errorText.getText().toString());
        assertEquals(View.GONE, a.noResultView.getVisibility());
        goOffline();
        search(a, "village");
        assertEquals(a.getString(R.string.cannot_connect), a.errorText.getText().toString());
        assertEquals(View.VISIBLE, a.noResultView.getVisibility());
        // A new server resets the proxy settings that goOffline changed; storing it in the field
        // lets the @After hook stop it.
        server = catalog.CatalogServer.start();
        a.retryButton.performClick();
        // Retry repeats the last query, "village", which fits on one page of six seeds.
        assertPage(a, "1/1", "13", false, false);
        assertEquals(6, a.seeds.size());
        assertEquals(View.GONE, a.errorLayout.getVisibility());
    }

    /** Previous on page 1 and next on the last page send nothing. */
    @Test
    public void pagesStayWithinOneToTotal() {
        ActivitySearch a = open();
        search(a, "a");
        a.prevButton.performClick();
        assertEquals(1, a.currentPage);
        a.nextButton.performClick();
        await(() -> a.pageLabel.getText().toString().equals("2/3"));
        a.nextButton.performClick();
        assertPage(a, "3/3", "3", true, false);
        assertEquals(4, a.seeds.size());
        // Next on 3/3 changes neither the page nor the wheel, so no request went out.
        a.nextButton.performClick();
        assertEquals(3, a.currentPage);
        assertEquals(View.GONE, a.progressWheel.getVisibility());
    }

    private ActivitySearch open() {
        return Robolectric.buildActivity(ActivitySearch.class).setup().get();
    }

    /**
     * Submitting with true fires the query listener. This waits only for the wheel, so callers
     * that need the new page use assertPage.
     */
    private void search(ActivitySearch a, String query) {
        a.searchView.setQuery(query, true);
        await(() -> a.progressWheel.getVisibility() == View.GONE);
    }

    private void assertPage(ActivitySearch a, String label, String firstId, boolean prev, boolean next) {
        // Waits for the label and the hidden wheel together; a null firstId skips the id check.
        await(() -> a.pageLabel.getText().toString().equals(label) && a.progressWheel.getVisibility() == View.GONE);
        if (firstId != null) assertEquals(firstId, a.seeds.get(0).getId());
        assertEquals(prev, a.prevButton.isEnabled());
        assertEquals(next, a.nextButton.isEnabled());
    }

    private static List<String> ids(ActivitySearch a) {
        List<String> ids = new ArrayList<>();
        for (SeedItem seed : a.seeds) ids.add(seed.getId());
        return ids;
    }
}
