/*
 * Downloads the ads-control and catalog configuration for ActivitySplash. When the response has
 * success equal to 1, it stores the whole response under ADS_CONTROL and the version_details and
 * seed_types arrays under VERSION_DETAILS and SEED_TYPES. It then opens MainContainer and finishes
 * the splash. Any other outcome shows the error layout so the user can retry.
 */
package com.daldabex.seedsmonster;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.daldabex.seedsmonster.util.HttpJsonClient;
import com.daldabex.seedsmonster.util.LocalDataStore;

import org.json.JSONObject;

class SplashTask extends AsyncTask<String, String, JSONObject> {

    final ActivitySplash splash;
    String message;

    SplashTask(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    protected JSONObject doInBackground(String... args) {

        HttpJsonClient jsonClient = new HttpJsonClient();
        return jsonClient.getJsonFromUrl(args[0]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cleared before each run; a non-empty message after parsing is what marks failure.
        message = "";
        splash.progressBar.setVisibility(View.VISIBLE);
        splash.errorLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        super.onPostExecute(response);
        splash.progressBar.setVisibility(View.INVISIBLE);

        if (response != null) {

            try {

                if (response.has("success") && response.getInt("success") == 1) {

                    LocalDataStore dataStore = new LocalDataStore(splash);
                    dataStore.put("ADS_CONTROL", response.toString());
                    // If either array is missing, getJSONArray throws after ADS_CONTROL has
                    // already been written, and the run still counts as a failure.
                    splash.dataStore.put("VERSION_DETAILS", response.getJSONArray("version_details").toString());
                    splash.dataStore.put("SEED_TYPES", response.getJSONArray("seed_types").toString());

                } else {
                    message = splash.getResources().getString(R.string.cannot_connect);
                }


            } catch (Exception ex) {
                message = splash.getResources().getString(R.string.cannot_connect);
                ex.printStackTrace();

            }
        } else {
            message = splash.getResources().getString(R.string.cannot_connect);
        }

        if (message != null && !message.isEmpty()) {

            splash.errorLayout.setVisibility(View.VISIBLE);

        } else {

            Intent intent = new Intent(splash, MainContainer.class);
            splash.startActivity(intent);
            splash.finish();
        }
    }
}
