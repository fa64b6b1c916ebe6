/*
 * Does for PopularSeedsFragment what RecentLoadTask does for the recent list, but reads its page,
 * adapter and previousButton fields. onPreExecute clears the list and starts the spinner.
 * doInBackground only fetches JSON from the URL given to execute. onPostExecute parses the result
 * on the UI thread and shows either the page or the error view.
 */
package com.daldabex.seedsmonster;

import android.os.AsyncTask;
import android.view.View;

import com.daldabex.seedsmonster.util.HttpJsonClient;
import com.daldabex.seedsmonster.model.SeedItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads one page for PopularSeedsFragment. errorMessage carries the error text, and an empty
 * value at the end means the load succeeded.
 */
class SeedsLoadTask extends AsyncTask<String, Void, JSONObject> {

    /**
     * The fragment's views must already be bound before execute, because every callback here
     * updates them.
     */
    final PopularSeedsFragment fragment;

    SeedsLoadTask(PopularSeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.errorMessage = "";

        // Both the backing list and the adapter are emptied, so the old page does not stay visible
        // under the spinner.
        fragment.seeds.clear();
        fragment.adapter.clear();
        fragment.errorLayout.setVisibility(View.GONE);
        fragment.resultsLayout.setVisibility(View.GONE);
        fragment.progressWheel.setVisibility(View.VISIBLE);

        fragment.progressWheel.spin();
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        HttpJsonClient service = new HttpJsonClient();
        // A null return is treated as a failed request in onPostExecute.
        return service.getJsonFromUrl(params[0]);
    }

    @Override
    protected void onPostExecute(JSONObject objects) {
        super.onPostExecute(objects);

        fragment.progressWheel.setVisibility(View.GONE);

        if (objects != null) {
            try {
                // Missing success, error or errorDesc keys throw, and the catch shows the generic
                // error text.
                fragment.successFlag = objects.getString("success");
                fragment.errorCode = objects.getString("error");
                fragment.errorDesc = objects.getString("errorDesc");
                // Without total_pages, the page count from the earlier response is kept.
                if (objects.has("total_pages")) {
                    fragment.totalPages = Integer.parseInt(objects.getString("total_pages"));
                }

                if (fragment.successFlag.equals("1")) {
                    JSONArray array = objects.getJSONArray("data");
                    fragment.titles = new String[array.length()];
                    for (int i = 0; i < fragment.titles.length; i++) {
                        JSONObject dataObject = (JSONObject) array.get(i);
                        // A data entry missing item_id, seed_title or item_description aborts the
                        // loop with the generic error.
                        SeedItem seedItem = new SeedItem(dataObject.getString("item_id"), dataObject.getString("seed_title"), dataObject.getString("item_description"));
                        fragment.seeds.add(seedItem);
                    }
                } else {
                    // A failure reported by the server shows its errorDesc text.
                    fragment.errorMessage = fragment.errorDesc;
                }
            } catch (Exception e) {
                fragment.errorMessage = fragment.context.getResources().getString(R.string.some_error_occured);
                e.printStackTrace();
            }
        } else {
            fragment.errorMessage = fragment.context.getResources().getString(R.string.some_error_occured);
        }

        if (fragment.errorMessage.equals("")) {
            fragment.resultsLayout.setVisibility(View.VISIBLE);

            // For example, page 2 of 4 enables both buttons, page 4 of 4 only previous, and page 1
            // of 1 neither.
            if (fragment.page == 1 && fragment.totalPages == 1) {        // On initial state
                fragment.previousButton.setEnabled(false);
                fragment.nextButton.setEnabled(false);
            } else if (fragment.page == 1) {                            // when reached at the 1st page of search results
                fragment.previousButton.setEnabled(false);
                fragment.nextButton.setEnabled(true);
            } else if (fragment.page == fragment.totalPages) {        //when reached at the last page of search results
                fragment.previousButton.setEnabled(true);
                fragment.nextButton.setEnabled(false);
            } else {
                fragment.previousButton.setEnabled(true);
                fragment.nextButton.setEnabled(true);
            }

            fragment.listView.setAdapter(fragment.adapter);
            // Shown as page/total, for example "3/4".
            fragment.pageLabel.setText(fragment.page + "/" + fragment.totalPages);
        } else {
            fragment.errorLayout.setVisibility(View.VISIBLE);
            fragment.errorText.setText(fragment.errorMessage);
            // This exact text means an empty result, so the retry button is hidden; any other
            // error keeps it visible.
            if (fragment.errorMessage.equalsIgnoreCase("No Result To display"))
                fragment.retryButton.setVisibility(View.GONE);
            else
                fragment.retryButton.setVisibility(View.VISIBLE);
        }
    }
}
