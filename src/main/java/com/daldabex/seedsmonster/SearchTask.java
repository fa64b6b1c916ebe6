/*
 * Runs one search request for ActivitySearch off the UI thread and writes the outcome straight
 * into the activity's fields and views. onPreExecute hides the list and error layout, empties the
 * seed list and adapter, and starts the progress wheel. doInBackground fetches the JSON, and
 * onPostExecute parses it into SeedItem objects. It then either sets the pager buttons and label
 * or shows the error text. onPostExecute reads the activity's currentPage, so that field should
 * hold the requested page before execute is called.
 */
package com.daldabex.seedsmonster;

import android.os.AsyncTask;
import android.view.View;

import com.daldabex.seedsmonster.model.SeedItem;
import com.daldabex.seedsmonster.util.HttpJsonClient;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchTask extends AsyncTask<String, String, JSONObject> {

    final ActivitySearch activity;

    SearchTask(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    protected JSONObject doInBackground(String... args) {

        HttpJsonClient jsonClient = new HttpJsonClient();
        return jsonClient.getJsonFromUrl(args[0]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.resultsList.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.GONE);
        // Reset so that the emptiness check in onPostExecute reflects only this request.
        activity.errorMessage = "";
        activity.seeds.clear();
        activity.seedAdapter.clear();
        activity.progressWheel.setVisibility(View.VISIBLE);
        activity.progressWheel.spin();
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        super.onPostExecute(response);
        activity.progressWheel.setVisibility(View.GONE);
        if (response != null) {

            try {

                activity.success = response.getString("success");
                activity.error = response.getString("error");
                activity.errorDesc = response.getString("errorDesc");
                // total_pages is optional; without it the previous totalPages value stays.
                if (response.has("total_pages")) {
                    activity.totalPages = Integer.parseInt(response.getString("total_pages"));
                }
                if (activity.success.equals("1")) {
                    JSONArray data = response.getJSONArray("data");
                    JSONObject object;

                    // Sized from the data array, whose length bounds the loop below.
                    activity.resultItems = new String[data.length()];
                    for (int i = 0; i < activity.resultItems.length; i++) {
                        object = (JSONObject) data.get(i);

                        SeedItem seedItem = new SeedItem(object.getString("item_id"),
                                object.getString("seed_title"), object.getString("item_description"));

                        activity.seeds.add(seedItem);
                    }

                    activity.resultsList.setVisibility(View.VISIBLE);

                } else {
                    activity.errorMessage = activity.errorDesc;
                }


            } catch (Exception ex) {
                // Any missing key, unparsable total_pages or bad entry lands here and becomes the
                // connection message. Seeds added before the failure stay in the list.
                activity.errorMessage = activity.getResources().getString(R.string.cannot_connect);
                ex.printStackTrace();

            }
        } else {
            activity.errorMessage = activity.getResources().getString(R.string.cannot_connect);
        }

        if (activity.errorMessage.equals("")) {

            // The buttons follow from the page position: page 1 of 1 disables both, page 1 of 5
            // enables only next, page 5 of 5 only previous, and page 3 of 5 both.
            if (activity.currentPage == 1 && activity.totalPages == 1) {
                activity.prevButton.setEnabled(false);
                activity.nextButton.setEnabled(false);
            } else if (activity.currentPage == 1) {
                activity.prevButton.setEnabled(false);
                activity.nextButton.setEnabled(true);
            } else if (activity.currentPage == activity.totalPages) {
                activity.prevButton.setEnabled(true);
                activity.nextButton.setEnabled(false);
            } else {
                activity.prevButton.setEnabled(true);
                activity.nextButton.setEnabled(true);
            }

            // Setting the adapter again makes the list show the seeds loaded above.
            activity.resultsList.setAdapter(activity.seedAdapter);
            activity.pageLabel.setText(activity.currentPage + "/" + activity.totalPages);

        } else {

            activity.errorText.setText(activity.errorMessage);
            activity.retryButton.setText(activity.getString(R.string.search_button));
            activity.errorLayout.setVisibility(View.VISIBLE);

            // noResultView is hidden for this exact message, compared ignoring case, and shown for
            // every other error.
            if (activity.errorMessage.equalsIgnoreCase("No Result To display")) {
                activity.noResultView.setVisibility(View.GONE);
            } else {
                activity.noResultView.setVisibility(View.VISIBLE);
            }


        }

    }
}
