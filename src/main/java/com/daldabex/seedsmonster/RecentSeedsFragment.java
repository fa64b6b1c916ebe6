/*
 * Shows one page of recent seeds with previous/next paging, a retry button and a filter dialog.
 * Its package-private fields are shared state. The paging listeners and RecentSortDialogCallback
 * change currentPage, seedId and versionId and then call loadPage, which starts a RecentLoadTask
 * that fills seeds and updates the views. The dialog's choices come from JSON lists kept in
 * LocalDataStore, and tapping a row opens ActivityDetails with that seed's title and id.
 */
package com.daldabex.seedsmonster;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.daldabex.seedsmonster.adapters.SeedAdapter;
import com.daldabex.seedsmonster.util.LocalDataStore;
import com.daldabex.seedsmonster.model.SeedItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RecentSeedsFragment extends Fragment implements ListView.OnItemClickListener {

    /**
     * The list given to listAdapter; RecentLoadTask clears and refills it, and onItemClick indexes
     * into it by row position.
     */
    ArrayList<SeedItem> seeds = new ArrayList<>();
    SeedAdapter listAdapter;
    /**
     * currentPage counts from 1; totalPages comes from the last response's total_pages and is 0
     * until a response provides it.
     */
    int currentPage = 1, totalPages;
    ListView listView;
    Context context;
    TextView headerLabel, errorText, retryButton, prevButton, nextButton, pageLabel;
    LinearLayout errorLayout, resultsLayout;
    ProgressWheel progressWheel;
    /**
     * An empty string means no filter and is sent as an empty query parameter.
     */
    String versionId = "", seedId = "";
    String[] titles;
    String successFlag, errorCode, errorDesc;
    Spinner typeSpinner, versionSpinner;
    String errorMessage;
    /**
     * The load in flight, kept so that a newer load can cancel it.
     */
    RecentLoadTask loadTask;
    com.daldabex.seedsmonster.util.LocalDataStore dataStore;

    /**
     * Used by the refresh menu item: goes back to page 1 and keeps the current filters.
     */
    public void resetToFirstPage() {
        currentPage = 1;
        loadPage(currentPage, versionId, seedId);
    }

    /**
     * Builds the filter dialog from the SEED_TYPES and VERSION_DETAILS entries in the data store.
     * Each list is headed by an "All" entry with an empty id, so position 0 clears that filter.
     * The id lists run parallel to the spinner titles, so the callback maps a spinner position
     * straight to an id. Throws JSONException if a stored value is not a JSON array or an entry
     * lacks a key.
     */
    public void showSortDialog() throws JSONException {
        JSONArray typesArray = new JSONArray(dataStore.get("SEED_TYPES"));
        List titles = new ArrayList<String>(), seedIds = new ArrayList<String>();
        titles.add(0, "All types");
        seedIds.add(0, "");
        // Becomes the spinner position of the current filter, and the last match wins. It stays 0
        // when nothing matches.
        int typeSelection = 0;
        // Spinner position i holds array entry i - 1 because of the leading "All" entry; for
        // example, a match at array index 2 selects position 3.
        for (int i = 1; i <= typesArray.length(); i++) {
            if (seedId.equalsIgnoreCase(typesArray.getJSONObject(i - 1).getString("item_id")))
                typeSelection = i;
            titles.add(typesArray.getJSONObject(i - 1).getString("item_name"));
            seedIds.add(typesArray.getJSONObject(i - 1).getString("item_id"));
        }

        JSONArray versionsArray = new JSONArray(dataStore.get("VERSION_DETAILS"));
        List vTitles = new ArrayList<String>(), versionIds = new ArrayList<String>();
        vTitles.add(0, "All versions");
        versionIds.add(0, "");
        // Found the same way as typeSelection, but against version_id.
        int versionSelection = 0;
        for (int i = 1; i <= versionsArray.length(); i++) {
            if (versionId.equalsIgnoreCase(versionsArray.getJSONObject(i - 1).getString("version_id")))
                versionSelection = i;
            vTitles.add(versionsArray.getJSONObject(i - 1).getString("version_name"));
            versionIds.add(versionsArray.getJSONObject(i - 1).getString("version_id"));
        }

        // The dialog is built rather than shown at once, so the spinners in its custom view can be
        // filled before display.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("Sorting Criteria")
                .customView(R.layout.dialog_sort, true)
                .positiveText(android.R.string.ok)
                .positiveColorRes(R.color.primary)
                .theme(Theme.DARK)
                .callback(new RecentSortDialogCallback(this, seedIds, versionIds)).build();

        ArrayAdapter typeAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, titles);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner = (Spinner) dialog.getCustomView().findViewById(R.id.spinner_type);
        typeSpinner.setAdapter(typeAdapter);
        // Preselects the active filter, so reopening the dialog shows what is currently applied.
        typeSpinner.setSelection(typeSelection);

        ArrayAdapter versionAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, vTitles);
        versionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        versionSpinner = (Spinner) dialog.getCustomView().findViewById(R.id.spinner_version);
        versionSpinner.setAdapter(versionAdapter);
        versionSpinner.setSelection(versionSelection);

        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_seeds, container, false);
        context = getActivity();

        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated with a null parent and added as a non-selectable footer, so taps on it never
        // reach onItemClick.
        View header = mInflater.inflate(R.layout.header_layout, null);

        listView = (ListView) view.findViewById(R.id.listview_seeds);
        listView.setOnItemClickListener(this);
        listView.addFooterView(header, "", false);

        progressWheel = (ProgressWheel) view.findViewById(R.id.pb_loading);
        dataStore = new LocalDataStore(context);

        // Initializing error status views
        errorLayout = (LinearLayout) view.findViewById(R.id.layout_error);
        headerLabel = (TextView) view.findViewById(R.id.et_search_label);
        errorText = (TextView) view.findViewById(R.id.tv_message);
        retryButton = (TextView) view.findViewById(R.id.btn_retry_1);
        retryButton.setOnClickListener(new RecentReloadClickListener(this));

        prevButton = (TextView) view.findViewById(R.id.btn_previous);
        pageLabel = (TextView) view.findViewById(R.id.tv_page_no);
        nextButton = (TextView) view.findViewById(R.id.btn_next);
        prevButton.setOnClickListener(new RecentPrevPageClickListener(this));
        nextButton.setOnClickListener(new RecentNextPageClickListener(this));

        resultsLayout = (LinearLayout) view.findViewById(R.id.layout_results);

        // The adapter is given seeds, the same list that RecentLoadTask clears and fills.
        listAdapter = new SeedAdapter(context, R.layout.fragment_recent_seeds, seeds);
        // Loads on every view creation, using whatever page and filters the fields still hold.
        loadPage(currentPage, versionId, seedId);

        //Send data to analytics
        com.google.android.gms.analytics.Tracker tracker = ((ApplicationSeedsMonster) getActivity().getApplication()).getTracker(TrackerType.APP_TRACKER);
        tracker.setScreenName("Recent Seeds");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

        return view;
    }

    void loadPage(int no, String versionId, String seedId) {
        // sortBy is fixed at 0; for example, page 2 with no filters ends in
        // &page=2&sortBy=0&versionId=&seedId=.
        String urlStr = "http://catalog.example/admin-panel/api/api.php?function=getListItemsViaAPI" + "&page=" + no + "&sortBy=" + "0" + "&versionId=" + versionId + "&seedId=" + seedId;

        // Cancelling a running earlier load keeps its late result from overwriting the newer page,
        // since AsyncTask does not call onPostExecute for a cancelled task.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }

        // An AsyncTask can execute only once, so each load needs a new instance.
        loadTask = new RecentLoadTask(this);
        loadTask.execute(urlStr);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes seeds directly; the footer is not selectable, so only real rows
        // arrive here.
        startActivity(new Intent(context, ActivityDetails.class)
                .putExtra("title", seeds.get(i).getTitle())
                .putExtra("item_id", seeds.get(i).getId()));
    }
}
