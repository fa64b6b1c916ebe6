/*
 * Shows a paged list of popular seeds that can be filtered by seed type and version. Each load
 * builds a request URL from a page number and the two filter ids, then runs it on a new
 * SeedsLoadTask after cancelling one that is still running. The retry, previous-page and next-page
 * listeners and the sort dialog's callback are all given this fragment, so they can reach
 * loadPage, resetAndLoad and its package-visible fields. The sort dialog builds its choices from
 * the type and version lists cached in LocalDataStore under SEED_TYPES and VERSION_DETAILS.
 * Tapping a row opens ActivityDetails for that seed.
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
import com.daldabex.seedsmonster.model.SeedItem;
import com.daldabex.seedsmonster.util.LocalDataStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PopularSeedsFragment extends Fragment implements AdapterView.OnItemClickListener {

    ListView listView;
    ProgressWheel progressWheel;
    LinearLayout errorLayout;
    LinearLayout resultsLayout;
    Context context;

    TextView titleView, errorText, retryButton;
    TextView previousButton, pageLabel, nextButton;

    /**
     * The adapter is built on this same list instance, so changes made through the ArrayAdapter
     * show up here, and row positions index into it.
     */
    ArrayList<SeedItem> seeds = new ArrayList<>();

    SeedAdapter adapter;
    SeedsLoadTask loadTask;
    LocalDataStore preferences;
    /**
     * One-based page number; it starts at 1, and resetAndLoad returns to it.
     */
    int page = 1;
    int totalPages;
    /**
     * These filter ids are sent with every request, and they start equal to the id that the "All"
     * entries of the sort dialog map to.
     */
    String versionId = "";
    String errorMessage;
    String seedId = "";
    String[] titles;
    String successFlag, errorCode, errorDesc;
    Spinner typeSpinner;
    Spinner versionSpinner;

    /**
     * Goes back to the first page while keeping the chosen filters, so a filter change starts from
     * the top of the new results.
     */
    public void resetAndLoad() {
        page = 1;
        loadPage(page, versionId, seedId);
    }

    /**
     * Position 0 of each spinner is an "All" entry, so array element i-1 fills position i, and the
     * preselected index matches the spinner position. For example, a seedId equal to the item_id
     * of element 2 gives index 3, and no match leaves 0 selected. Throws JSONException when the
     * cached text is not a JSON array or an entry lacks a key that is read.
     */
    public void showSortDialog() throws JSONException {
        JSONArray jsonArray = new JSONArray(preferences.get("SEED_TYPES"));

        int index = 0;
        List<String> labels = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        labels.add(0, "All types");
        ids.add(0, "");
        // Labels and ids grow in step, so the id lists handed to the callback line up with the
        // spinner positions.
        for (int i = 1; i <= jsonArray.length(); i++) {

            if (seedId.equalsIgnoreCase(jsonArray.getJSONObject(i-1).getString("item_id"))) {
                index = i;
            }

            labels.add(jsonArray.getJSONObject(i-1).getString("item_name"));
            ids.add(jsonArray.getJSONObject(i-1).getString("item_id"));
        }

        JSONArray versionsjsonArray = new JSONArray(preferences.get("VERSION_DETAILS"));

        int versionIndex = 0;
        List<String> versionLabels = new ArrayList<>();
        List<String> versionIds = new ArrayList<>();
        versionLabels.add(0, "All versions");
        versionIds.add(0, "");
        for (int i = 1; i <= versionsjsonArray.length(); i++) {

            if (versionId.equalsIgnoreCase(versionsjsonArray.getJSONObject(i-1).getString("version_id"))) {
                versionIndex = i;
            }

            versionLabels.add(versionsjsonArray.getJSONObject(i-1).getString("version_name"));
            versionIds.add(versionsjsonArray.getJSONObject(i-1).getString("version_id"));
        }

        // build() creates the custom view, so the spinners can only be looked up and filled after
        // it.
        MaterialDialog dialog = new MaterialDialog.Builder(this.context)
                .title("Sorting Criteria")
                .customView(R.layout.seed_list_filter_layout, true)
                .positiveText(android.R.string.ok)
                .positiveColorRes(R.color.primary)
                .theme(Theme.DARK)
                .callback(new SeedsSortDialogCallback(this, ids, versionIds))
                .build();

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_item, labels);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Kept in fields rather than locals so they stay reachable through the fragment after this
        // method returns.
        typeSpinner = (Spinner) dialog.getCustomView().findViewById(R.id.seed_type_spinner);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setSelection(index);

        ArrayAdapter<String> versionArrayAdapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_item, versionLabels);
        versionArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        versionSpinner = (Spinner) dialog.getCustomView().findViewById(R.id.seed_version_spinner);
        versionSpinner.setAdapter(versionArrayAdapter);
        versionSpinner.setSelection(versionIndex);

        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View root = layoutInflater.inflate(R.layout.search_two, viewGroup, false);
        context = getActivity();
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated without a parent, then added as a non-selectable footer so it does not respond
        // to item clicks.
        View childView = inflater.inflate(R.layout.load_more_row_layout,null);


        listView = (ListView) root.findViewById(R.id.search_list);
        listView.setOnItemClickListener(this);
        listView.addFooterView(childView, "", false);
        progressWheel = (ProgressWheel) root.findViewById(R.id.search_progress);

        errorLayout = (LinearLayout) root.findViewById(R.id.popular_layout);
        preferences = new LocalDataStore(this.context);

        titleView = (TextView) root.findViewById(R.id.home_title_text);

        errorText = (TextView) root.findViewById(R.id.home_description_text);

        retryButton = (TextView) root.findViewById(R.id.home_sort_button);
        retryButton.setOnClickListener(new SeedsReloadClickListener(this));

        previousButton = (TextView) root.findViewById(R.id.prev_button);
        pageLabel = (TextView) root.findViewById(R.id.pager_label);
        nextButton = (TextView) root.findViewById(R.id.next_button);

        previousButton.setOnClickListener(new SeedsPrevPageClickListener(this));
        nextButton.setOnClickListener(new SeedsNextPageClickListener(this));

        resultsLayout = (LinearLayout) root.findViewById(R.id.empty_layout);
        // Created over the shared seeds list; this method does not attach it to the list view.
        adapter = new SeedAdapter(this.context, R.layout.search_two, seeds);

        // Runs every time the view is created, reloading the current page with the current
        // filters.
        loadPage(page, versionId, seedId);

        // Reports a screen view for this fragment to the application's APP_TRACKER.
        ApplicationSeedsMonster application = (ApplicationSeedsMonster) getActivity().getApplication();
        com.google.android.gms.analytics.Tracker mTracker = application.getTracker(TrackerType.APP_TRACKER);
        mTracker.setScreenName("Popular Seeds");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

        return root;
    }


    /**
     * The page parameter shadows the field; the field is not updated here.
     */
    void loadPage(int page, String selectedVersionId, String selectedSeedId) {
        String url = "http://catalog-api.example/admin-panel/api/api.php?function=getListItemsViaAPI"
                + "&page=" + page + "&sortBy=1" + "&versionId=" + selectedVersionId + "&seedId=" + selectedSeedId;

        // Only a running task is cancelled. Under AsyncTask a cancelled task skips onPostExecute,
        // so a slow earlier request cannot overwrite the newly requested page.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }

        // A new task is made each time, since an AsyncTask instance can execute only once.
        loadTask = new SeedsLoadTask(this);
        loadTask.execute(url);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header is added and the footer is not selectable, so position indexes seeds directly.
        startActivity(new Intent(this.context, ActivityDetails.class).putExtra("title", seeds.get(position).getTitle()).putExtra("item_id", seeds.get(position).getId()));
    }
}
