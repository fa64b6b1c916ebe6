/*
 * Clears the promotion list and spins the wheel, fetches JSON through HttpJsonClient in the
 * background, and on success turns every object of the data array into an ImageItem. The promoted
 * app's link becomes the item's tag. The adapter is set on the list only after all items are
 * added.
 */
package com.daldabex.seedsmonster;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.daldabex.seedsmonster.model.ImageItem;
import com.daldabex.seedsmonster.util.HttpJsonClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the promoted apps into ActivityPromotion's list; a failure is told in a toast.
 */
class PromotionLoadTask extends AsyncTask<String, Void, JSONObject> {

    final ActivityPromotion activity;

    PromotionLoadTask(ActivityPromotion activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Clearing before the request keeps a reload from appending to the earlier items.
        activity.promotionItems.clear();
        activity.progressWheel.setVisibility(View.VISIBLE);
        activity.progressWheel.spin();
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        HttpJsonClient service = new HttpJsonClient();
        return service.getJsonFromUrl(params[0]);
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        super.onPostExecute(response);
        activity.progressWheel.setVisibility(View.GONE);

        String message = activity.getString(R.string.cannot_connect);
        try {
            if (response != null && response.getString("success").equals("1")) {
                JSONArray apps = response.getJSONArray("data");
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    // These activity fields are overwritten on every pass, so after the loop they
                    // hold the last app in the array.
                    activity.appName = app.getString("app_name");
                    activity.appDescription = app.getString("app_description");
                    activity.appIcon = app.getString("app_icon");
                    activity.appUrl = app.getString("app_url");
                    activity.promotionItems.add(new ImageItem(app.getString("app_id"), activity.appName,
                            activity.appDescription, activity.appIcon, activity.appUrl));
                }
                // If a key is missing in any object, that throws into the catch. The items added
                // so far stay in promotionItems, but the adapter is not set.
                activity.listView.setAdapter(activity.promotionAdapter);
                return;
            }
            if (response != null) {
                // A reply that parsed but failed supplies its own text. Without errorDesc, the
                // connection message stays.
                message = response.getString("errorDesc");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
