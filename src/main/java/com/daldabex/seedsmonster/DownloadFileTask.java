/*
 * Streams the URL in params[0] to a file in the app's cache directory, publishing percent and
 * speed after each chunk. The result is the file, or null after a non-200 reply, an exception or a
 * cancel. onPostExecute then either reports failure or starts an UnzipTask and keeps it in
 * installTask.
 */
package com.daldabex.seedsmonster;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the map's zip into the cache folder, showing progress, percent and speed, then hands
 * the file to UnzipTask.
 */
class DownloadFileTask extends AsyncTask<String, Integer, File> {

    final ActivityDownloader activity;

    DownloadFileTask(ActivityDownloader activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.statusView.setText("Downloading " + activity.fileName);
    }

    @Override
    protected File doInBackground(String... params) {
        // The file is named from activity.fileName, so a second run for the same map overwrites
        // the earlier cached copy.
        File file = new File(activity.getCacheDir(), activity.fileName);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            int length = connection.getContentLength();
            InputStream input = connection.getInputStream();
            OutputStream output = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long start = System.currentTimeMillis();
            int total = 0;
            // isCancelled is checked before each chunk, so a cancel stops the loop after the
            // current write.
            for (int read; (read = input.read(buffer)) != -1 && !isCancelled(); ) {
                output.write(buffer, 0, read);
                total += read;
                // Clamped to at least 1 ms so the speed division never divides by zero on a fast
                // first chunk.
                long elapsed = Math.max(1, System.currentTimeMillis() - start);
                // Percent uses long math so total * 100 cannot overflow an int; 3,000,000 of
                // 4,000,000 bytes gives 75. An unknown length of -1 reports 0 percent.
                publishProgress(length > 0 ? (int) (total * 100L / length) : 0, (int) (total / elapsed));
            }
            output.close();
            input.close();
            connection.disconnect();
            // A cancel that ended the loop early returns null, so a partial file is never handed
            // to the unzip step.
            return isCancelled() ? null : file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        activity.downloadProgress.setProgress(values[0]);
        activity.percentView.setText(values[0] + "%");
        // bytes per millisecond are about kilobytes per second
        activity.speedView.setText(values[1] + " KB/s");
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        if (file == null) {
            activity.statusView.setText("Download failed! Please try again.");
            return;
        }
        // The unzip task is stored on the activity so it can still be referenced after this task
        // has ended.
        activity.installTask = new UnzipTask(activity);
        activity.installTask.execute(file);
    }
}
