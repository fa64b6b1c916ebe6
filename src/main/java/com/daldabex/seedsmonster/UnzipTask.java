/*
 * Reads the zip handed over by DownloadFileTask entry by entry and writes each file under
 * WORLDS_FOLDER on external storage, keeping the entry paths. It returns true only when the whole
 * archive was read without exception or cancel. onPostExecute then updates the status text and
 * subtitle and shows the launch button.
 */
package com.daldabex.seedsmonster;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the downloaded zip into the game's worlds folder, then shows the launch-game button.
 */
class UnzipTask extends AsyncTask<File, Void, Boolean> {

    static final String WORLDS_FOLDER = "games/com.mojang/minecraftWorlds";

    final ActivityDownloader activity;

    UnzipTask(ActivityDownloader activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.statusView.setText("Installing " + activity.mapName);
    }

    @Override
    protected Boolean doInBackground(File... files) {
        // WORLDS_FOLDER is resolved against the external storage root on every run.
        File worlds = new File(Environment.getExternalStorageDirectory(), WORLDS_FOLDER);
        try {
            ZipInputStream zip = new ZipInputStream(new FileInputStream(files[0]));
            byte[] buffer = new byte[8192];
            // Entry names keep their folders, so a zip whose top folder is the world's folder
            // produces one world directory. The cancel check runs between entries, not inside one.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null && !isCancelled(); ) {
                File target = new File(worlds, entry.getName());
                if (entry.isDirectory()) {
                    // A directory entry only creates folders and writes no file.
                    target.mkdirs();
                    continue;
                }
                // Parent folders are created even when the zip lists no directory entries for
                // them.
                target.getParentFile().mkdirs();
                OutputStream output = new FileOutputStream(target);
                // zip.read returns -1 at the end of the current entry, not at the end of the
                // archive.
                for (int read; (read = zip.read(buffer)) != -1; ) {
                    output.write(buffer, 0, read);
                }
                output.close();
            }
            zip.close();
            // The cached zip is deleted after the loop, even when the loop stopped on a cancel.
            files[0].delete();
            return !isCancelled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean installed) {
        super.onPostExecute(installed);
        // installed is never null here, because doInBackground always returns a Boolean.
        if (!installed) {
            activity.statusView.setText("Installation failed! Please try again.");
            return;
        }
        activity.statusView.setText("Map installed! Start the game and open it from your worlds.");
        activity.toolbar.setSubtitle("Installed");
        activity.launchGameButton.setVisibility(View.VISIBLE);
    }
}
