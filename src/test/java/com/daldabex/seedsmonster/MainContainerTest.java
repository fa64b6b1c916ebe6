/*
 * Opens the app through the splash screen, so the seed types and versions get stored. It then
 * builds the main screen from the intent the splash starts and drives both tabs. RECENT and
 * POPULAR give each fragment's views under the same index, so click, state, shown and error work
 * on either fragment. Every click, menu item and filter ends in loaded, which waits until both
 * fragments' load tasks finish. Results are compared as short strings: first seed id, previous
 * enabled, page label, next enabled and row count.
 */
package com.daldabex.seedsmonster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask.Status;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainContainerTest extends CatalogTest {

    /**
     * Index 0 is previous, 1 the page label, 2 next, 3 the list, 4 the view clicked to retry
     * (error reports its visibility), 5 the message text.
     */
    static final int[] RECENT = {R.id.btn_previous, R.id.tv_page_no, R.id.btn_next, R.id.listview_seeds, R.id.btn_retry_1, R.id.tv_message};
    static final int[] POPULAR = {R.id.prev_button, R.id.pager_label, R.id.next_button, R.id.search_list, R.id.home_sort_button, R.id.home_description_text};
    MainContainer main;
    RecentSeedsFragment recent;
    PopularSeedsFragment popular;
    /**
     * The filter dialog's spinner items as they stood when filter opened it, before any new
     * selection.
     */
    String chosen;

    /** Tab 0 pages the recent seeds, tab 1 the popular ones; a tap opens details. */
    @Test
    public void tabsPageRecentAndPopularSeedsAndOpenDetails() {
        open();
        // Popular's page sits one pager width, 320 px here, to the right of recent's.
        assertEquals("Recent 0 Popular 320", tab(0).getText() + " " + recent.getView().getLeft() + " " + tab(1).getText() + " " + popular.getView().getLeft());
        assertEquals("23 false 1/3 true 10", shown(recent));
        assertEquals("13 false 1/3 true 10", shown(popular));
        click(recent, 2);
        assertEquals("25 true 2/3 true 10", shown(recent));
        click(popular, 2);
        // Next twice and then previous leaves popular on page 2.
        click(popular, 2);
        click(popular, 0);
        assertEquals("15 true 2/3 true 10", shown(popular));
        assertEquals(".ActivityDetails Village Above a Ravine 17", details(recent, 2));
        assertEquals(".ActivityDetails Archipelago of Tiny Islands 14", details(popular, 8));
    }

    /** Buttons are enabled by the page's place and do nothing past either end. */
    @Test
    public void pagerButtonsFollowThePagePlace() {
        open();
        for (Fragment f : new Fragment[] {recent, popular}) {
            // Previous on page 1 must leave the page unchanged.
            click(f, 0);
            assertEquals("false 1/3 true 10", state(f));
            click(f, 2);
            assertEquals("true 2/3 true 10", state(f));
            click(f, 2);
            click(f, 2);
            // The last page holds five seeds, so each tab lists 25 seeds: (25 + 9) / 10 gives 3
            // pages.
            assertEquals("true 3/3 false 5", state(f));
        }
    }

    /** A failure shows the error with retry (same page again); no result hides retry. */
    @Test
    public void failureKeepsRetryAndNoResultHidesIt() throws Exception {
        open();
        for (Fragment f : new Fragment[] {recent, popular}) {
            goOffline();
            click(f, 2);
            // Offline, next shows the error text with retry visible; 0 is View.VISIBLE.
            assertEquals(main.getString(R.string.some_error_occured) + " 0", error(f));
            server = catalog.CatalogServer.start();
            // Retry asks for the page that failed, so page 2 loads.
            click(f, 4);
            assertEquals("true 2/3 true 10", state(f));
            // Page 4 is past the last page, so retry brings the no-result answer and hides retry;
            // 8 is View.GONE.
            if (f == recent) recent.currentPage = 4; else popular.page = 4;
            click(f, 4);
            assertEquals("No Result To display 8", error(f));
        }
    }

    /** The sort button opens the tab's filter; OK reloads page 1 with the chosen ids. */
    @Test
    public void filterDialogReloadsTheTabWithTheChosenIds() {
        open();
        main.findViewById(R.id.sort_button).performLongClick();
        // A long click shows the button's description as a toast.
        assertEquals("Open sort menu", ShadowToast.getTextOfLatestToast());
        String all = "[All types, Village, Island, Temple, Mountains] [All versions, 0.14, 0.15, 0.16]";
        // Leaving page 1 first shows that OK reloads from page 1.
        click(recent, 2);
        // Position 0 of each spinner is the All entry; type 2 with version 3 matches three seeds,
        // the first being 22.
        assertEquals(all, items(filter(2, 3)));
        assertEquals("22 false 1/1 false 3", shown(recent));
        click(popular, 2);
        // filter picks the spinner ids by the pager's current tab, so the popular tab must be on
        // screen.
        tab(1).performClick();
        assertEquals(all, items(filter(1, 3)));
        assertEquals("13 false 1/1 false 3", shown(popular));
    }

    /** Untouched spinners show and keep "All"; the current filter is selected; each position picks its ids. */
    @Test
    public void spinnerPositionsPickTheirIds() {
        open();
        for (Fragment f : new Fragment[] {recent, popular}) {
            tab(f == recent ? 0 : 1).performClick();
            // Negative arguments confirm without touching the spinners, which must show All and
            // leave page 1 as it was.
            filter(-1, -1);
            assertEquals("All types All versions", chosen);
            assertEquals((f == recent ? "23" : "13") + " false 1/3 true 10", shown(f));
            filter(4, 1);
            assertEquals((f == recent ? "19" : "8") + " false 1/1 false 2", shown(f));
            // The dialog reopens with the last filter selected, which chosen captures before the
            // new choice back to All.
            filter(0, 0);
            assertEquals("Mountains 0.14", chosen);
            assertEquals("false 1/3 true 10", state(f));
        }
    }

    /** Refresh resets only the tab on screen; the other items open their screens and links. */
    @Test
    public void menuRefreshesAndOpensSearchPromotionHelpRateAndShare() {
        open();
        click(recent, 2);
        click(popular, 2);
        tab(1).performClick();
        // Only popular, which is on screen, returns to page 1; recent keeps page 2.
        menu(R.id.menu_item_refresh);
        assertEquals("true 2/3 true 10 false 1/3 true 10", state(recent) + " " + state(popular));
        menu(R.id.menu_item_search);
        assertEquals(".ActivitySearch", next().getComponent().getShortClassName());
        menu(R.id.menu_item_promotion);
        assertEquals(".ActivityPromotion", next().getComponent().getShortClassName());
        menu(R.id.menu_item_hlep);
        // The help dialog's OK leads to a mail chooser whose subject names the version, and its
        // other button opens the web site.
        assertEquals("Seeds Monster v1.0", dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Seeds Monster v1.0 Support", chooser(Intent.EXTRA_SUBJECT));
        menu(R.id.menu_item_hlep);
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("http://www.catalog.example", next().getDataString());
        String id = "details?id=com.daldabex.seedsmonster", web = "http://play.google.com/store/apps/" + id;
        menu(R.id.menu_item_rate);
        assertEquals("market://" + id, next().getDataString());
        menu(R.id.menu_item_share);
        assertEquals("Hi, I'm using Seeds Monster where I found Maps for Minecraft Pocket Edition \nYou can download app here: " + web, chooser(Intent.EXTRA_TEXT));
        // With activity checking on, only the registered web intent resolves, and the rate item
        // ends in the store's web address.
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        menu(R.id.menu_item_rate);
        assertEquals(web, next().getDataString());
    }

    private void open() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The main screen gets the very intent the splash started.
        main = Robolectric.buildActivity(MainContainer.class, await(() -> shadowOf(splash).getNextStartedActivity())).setup().get();
        recent = main.recentSeedsFragment;
        popular = main.seedsFragment;
        loaded();
    }

    private TextView tab(int position) {
        // The tab views are the children of the tabs view's first child, in tab order.
        return (TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(position);
    }

    private View view(Fragment f, int i) {
        return f.getView().findViewById((f == recent ? RECENT : POPULAR)[i]);
    }

    private void click(Fragment f, int i) {
        view(f, i).performClick();
        loaded();
    }

    private void menu(int id) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        loaded();
    }

    private void loaded() {
        // Both tasks must exist, and the wait goes on while either one is unfinished.
        await(() -> recent.loadTask.getStatus() == Status.FINISHED && popular.loadTask.getStatus() == Status.FINISHED);
    }

    private MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private String chooser(String extra) {
        return ((Intent) next().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(extra);
    }

    private String state(Fragment f) {
        // The row count is one less than the ListView reports, so a full page of ten seeds reads
        // 10.
        return view(f, 0).isEnabled() + " " + ((TextView) view(f, 1)).getText() + " " + view(f, 2).isEnabled() + " " + (((ListView) view(f, 3)).getCount() - 1);
    }

    private String shown(Fragment f) {
        // Position 0 holds a SeedItem, so the extra row the count drops is not at the top.
        return ((com.daldabex.seedsmonster.model.SeedItem) ((ListView) view(f, 3)).getItemAtPosition(0)).getId() + " " + state(f);
    }

    private String error(Fragment f) {
        return ((TextView) view(f, 5)).getText() + " " + view(f, 4).getVisibility();
    }

    private String details(Fragment f, int row) {
        ((ListView) view(f, 3)).performItemClick(null, row, row);
        Intent intent = next();
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("title") + " " + intent.getStringExtra("item_id");
    }

    private Spinner[] filter(int type, int version) {
        main.findViewById(R.id.sort_button).performClick();
        MaterialDialog dialog = dialog();
        // Tab 0 and tab 1 build their dialogs with different spinner ids.
        boolean tab0 = main.pager.getCurrentItem() == 0;
        Spinner[] s = {dialog.getCustomView().findViewById(tab0 ? R.id.spinner_type : R.id.seed_type_spinner),
                dialog.getCustomView().findViewById(tab0 ? R.id.spinner_version : R.id.seed_version_spinner)};
        chosen = s[0].getSelectedItem() + " " + s[1].getSelectedItem();
        // The version is set only along with the type, so a negative type leaves both spinners as
        // they opened.
        if (type >= 0) {
            s[0].setSelection(type);
            s[1].setSelection(version);
        }
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        loaded();
        return s;
    }

    private String items(Spinner[] s) {
        String items = "";
        for (Spinner spinner : s) {
            for (int i = 0; i < spinner.getCount(); i++) {
                items += (i == 0 ? "[" : ", ") + spinner.getItemAtPosition(i);
            }
            items += "] ";
        }
        // trim drops the space after the last closing bracket.
        return items.trim();
    }
}
