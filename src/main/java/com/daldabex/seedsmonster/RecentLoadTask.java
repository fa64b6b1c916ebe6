/*
 * Fetches one page of recent seeds for RecentSeedsFragment and writes the results straight into
 * that fragment's fields and views. onPreExecute clears the old page and starts the spinner on the
 * UI thread. doInBackground only performs the HTTP request. onPostExecute parses the JSON and
 * shows either the list with its paging buttons or the error layout. errorMessage starts empty and
 * stays empty only on success, which decides the final branch.
 */
package com.daldabex.seedsmonster;

import android.os.AsyncTask;
import android.view.View;

import com.daldabex.seedsmonster.util.HttpJsonClient;
import com.daldabex.seedsmonster.model.SeedItem;

import org.json.JSONArray;
import org.json.JSONObject;

class RecentLoadTask extends AsyncTask<String, Void, JSONObject> {

    /**
     * Its views must already be bound, as onCreateView does before its first loadPage, because
     * every callback here touches them.
     */
    final RecentSeedsFragment fragment;

    RecentLoadTask(RecentSeedsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.errorMessage = "";

        // Empties the previous page before loading, so rows from two pages never mix.
        fragment.seeds.clear();
        fragment.listAdapter.clear();
        fragment.errorLayout.setVisibility(View.GONE);
        fragment.resultsLayout.setVisibility(View.GONE);
        fragment.progressWheel.setVisibility(View.VISIBLE);

        fragment.progressWheel.spin();
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        HttpJsonClient service = new HttpJsonClient();
        // A null result counts as a failed request in onPostExecute.
        return service.getJsonFromUrl(params[0]);
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        super.onPostExecute(jsonObject);

        fragment.progressWheel.setVisibility(View.GONE);

        if (jsonObject != null) {
            try {
                // success, error and errorDesc must all be present; a missing key throws and ends
                // up in the generic error message below.
                fragment.successFlag = jsonObject.getString("success");
                fragment.errorCode = jsonObject.getString("error");
                fragment.errorDesc = jsonObject.getString("errorDesc");
                // total_pages is optional; without it the previous count is kept, which is 0
                // before any response has carried one.
                if (jsonObject.has("total_pages")) {
                    fragment.totalPages = Integer.parseInt(jsonObject.getString("total_pages"));
                }

                if (fragment.successFlag.equals("1")) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    fragment.titles = new String[array.length()];
                    // Each data entry becomes a SeedItem built from item_id, seed_title and
                    // item_description; a missing key stops the loop with the generic error.
                    for (int i = 0; i < fragment.titles.length; i++) {
                        JSONObject dataObject = (JSONObject) array.get(i);
                        SeedItem seedItem = new SeedItem(dataObject.getString("item_id"), dataObject.getString("seed_title"), dataObject.getString("item_description"));
                        fragment.seeds.add(seedItem);
                    }
                } else {
                    // A failure reported by the server shows the server's own description.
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

            // For example, page 1 of 1 disables both buttons, page 1 of 3 enables only next, page
            // 3 of 3 only previous, and page 2 of 3 both.
            if (fragment.currentPage == 1 && fragment.totalPages == 1) {        // On initial state
                fragment.prevButton.setEnabled(false);
                fragment.nextButton.setEnabled(false);
            } else if (fragment.currentPage == 1) {                            // when reached at the 1st page of search results
                fragment.prevButton.setEnabled(false);
                fragment.nextButton.setEnabled(true);
            } else if (fragment.currentPage == fragment.totalPages) {        //when reached at the last page of search results
                fragment.prevButton.setEnabled(true);
                fragment.nextButton.setEnabled(false);
            } else {
                fragment.prevButton.setEnabled(true);
                fragment.nextButton.setEnabled(true);
            }

            fragment.listView.setAdapter(fragment.listAdapter);
            // For example, "2/5" on the second of five pages.
            fragment.pageLabel.setText(fragment.currentPage + "/" + fragment.totalPages);
        } else {
            fragment.errorLayout.setVisibility(View.VISIBLE);
            fragment.errorText.setText(fragment.errorMessage);
            // This exact message means an empty result, so retrying would not help and the button
            // is hidden; any other error offers retry.
            if (fragment.errorMessage.equalsIgnoreCase("No Result To display"))
                fragment.retryButton.setVisibility(View.GONE);
            else
                fragment.retryButton.setVisibility(View.VISIBLE);
        }
    }
}
