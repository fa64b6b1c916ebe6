/*
 * Runs as an AsyncTask for ActivityDetails. onPreExecute hides the content and spins the wheel on
 * the UI thread, doInBackground fetches JSON through HttpJsonClient, and onPostExecute copies the
 * seed's fields into the activity and adds one ImageView per screenshot. The task writes straight
 * into the activity's fields and views, so they must exist before execute is called. A missing key
 * or a non-success answer ends in the catch or the error branch, and either path leaves the
 * content hidden.
 */
package com.daldabex.seedsmonster;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.daldabex.seedsmonster.util.HttpJsonClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads one seed for ActivityDetails and fills its views. The content and buttons show only after
 * a successful load; a failure is told in a toast.
 */
class DetailsLoadTask extends AsyncTask<String, Void, JSONObject> {

    final ActivityDetails activity;

    DetailsLoadTask(ActivityDetails activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.contentScroll.setVisibility(View.GONE);
        activity.buttonsLayout.setVisibility(View.GONE);
        activity.progressWheel.setVisibility(View.VISIBLE);
        activity.progressWheel.spin();
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        HttpJsonClient service = new HttpJsonClient();
        // params[0] is the full request URL. A network or parse failure comes back as null, which
        // onPostExecute treats as a connection error.
        return service.getJsonFromUrl(params[0]);
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        super.onPostExecute(response);
        activity.progressWheel.setVisibility(View.GONE);

        String message = activity.getString(R.string.cannot_connect);
        try {
            // Success is the string "1". If the key is absent, getString throws, which lands in
            // the catch and shows the connection message.
            if (response != null && response.getString("success").equals("1")) {
                JSONObject data = response.getJSONObject("data");
                activity.pageTitle = data.getString("item_name");
                activity.description = data.getString("item_description");
                activity.category = data.getString("type_name");
                activity.version = data.getString("version_name");
                activity.updated = data.getString("date");
                activity.installs = data.getString("popularity");
                activity.author = data.getString("author");
                activity.downloadUrl = data.getString("file_url");
                JSONArray images = data.getJSONArray("images");
                // The array is sized from the response, so every screenshot URL gets a slot in the
                // loop below.
                activity.screenshots = new String[images.length()];

                activity.nameView.setText(activity.pageTitle);
                // The title view shows the seed value rather than the item name, and
                // CopySeedIdListener copies this text.
                activity.titleView.setText(data.getString("seed"));
                activity.descriptionView.setText(activity.description);
                activity.detailsView.setText("Type: " + activity.category + "\nVersion: " + activity.version
                        + "\nAdded: " + activity.updated + "\nPopularity: " + activity.installs);
                activity.authorView.setText("By " + activity.author);
                // Each ImageView is added before displayImage starts, and the loader fills it
                // later. An empty images array adds nothing.
                for (int i = 0; i < activity.screenshots.length; i++) {
                    activity.screenshots[i] = images.getString(i);
                    ImageView imageView = new ImageView(activity);
                    activity.imageLayout.addView(imageView);
                    activity.imageLoader.displayImage(activity.screenshots[i], imageView, activity.imageOptions);
                }
                activity.contentScroll.setVisibility(View.VISIBLE);
                activity.buttonsLayout.setVisibility(View.VISIBLE);
                // Returning here skips the toast below, which is kept for failures.
                return;
            }
            // A reply that parsed but did not succeed carries its reason in errorDesc, for example
            // "Item not found" for an unknown id. If that key is missing, the connection message
            // stays.
            if (response != null) {
                message = response.getString("errorDesc");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
