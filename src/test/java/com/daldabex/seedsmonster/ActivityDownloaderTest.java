/*
 * Robolectric tests that start ActivityDownloader with a map name and file URL and follow
 * DownloadFileTask and UnzipTask through to the launch button. They check the progress views, the
 * files written under the worlds folder, how long the wake lock is held, the back-key rules during
 * a download and both outcomes of the launch button.
 */
package com.daldabex.seedsmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

public class ActivityDownloaderTest extends CatalogTest {

    /**
     * The file name is appended to a fixed catalog path, so each test picks the server file it
     * needs.
     */
    static ActivityController<ActivityDownloader> start(String file) {
        Intent intent = new Intent().putExtra("map_name", "Green Valley").putExtra("map_url", "http://catalog.example/files/" + file);
        return Robolectric.buildActivity(ActivityDownloader.class, intent).setup();
    }

    /**
     * The launch button turns visible only after UnzipTask succeeds, so this waits for the full
     * download and install.
     */
    static ActivityDownloader installed(ActivityController<ActivityDownloader> controller) {
        ActivityDownloader downloader = controller.get();
        await(() -> downloader.launchGameButton.getVisibility() == View.VISIBLE);
        return downloader;
    }

    /** download with progress, unzip into the worlds folder, launch button; wake lock held while the screen lives. */
    @Test
    public void downloaderInstallsTheMapIntoTheWorldsFolder() {
        ActivityController<ActivityDownloader> controller = start("green_valley.zip");
        // The wake lock must already be held right after setup, before the download ends.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        ActivityDownloader downloader = installed(controller);
        // After the last chunk, total equals the content length, so the percent reads exactly 100.
        assertEquals(100, downloader.downloadProgress.getProgress());
        assertEquals("100%", downloader.percentView.getText().toString());
        assertTrue(downloader.speedView.getText().toString().endsWith(" KB/s"));
        assertTrue(downloader.statusView.getText().toString().startsWith("Map installed!"));
        File world = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds/Green Valley");
        // The byte lengths of the two extracted files show that their entries were copied in full
        // into the map's folder.
        assertEquals(12, new File(world, "levelname.txt").length());
        assertEquals(16, new File(world, "level.dat").length());
        // Destroying the activity must release the wake lock taken at start.
        controller.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /** A file the server does not have says the download failed; no launch button. */
    @Test
    public void failedDownloadSaysSo() {
        ActivityDownloader downloader = start("missing.zip").get();
        await(() -> downloader.statusView.getText().toString().equals("Download failed! Please try again."));
        // The failure branch never touches the button, so it keeps its initial INVISIBLE state.
        assertEquals(View.INVISIBLE, downloader.launchGameButton.getVisibility());
    }

    /** Back while downloading: refused when connected, cancels and closes when offline. */
    @Test
    public void backWhileDownloadingIsRefusedOnlineAndCancelsOffline() throws Exception {
        // A socket that accepts connections but never answers keeps the download waiting, so back
        // is pressed while it still runs.
        try (ServerSocket silent = new ServerSocket(0)) {
            // Sets the HTTP proxy port to the silent socket, so the download's request goes there.
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            ActivityDownloader downloader = start("green_valley.zip").get();
            ActivityDetailsTest.clickBack(downloader);
            assertEquals("Please wait! Download is in progress and can't be cancelled!", ShadowToast.getTextOfLatestToast());
            assertFalse(downloader.isFinishing());
            // Clearing the active network makes ConnectionChecker report false, which turns back
            // from refusing into cancelling.
            shadowOf(downloader.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            ActivityDetailsTest.clickBack(downloader);
            // The running download task must be cancelled before the screen closes.
            assertTrue(downloader.downloadTask.isCancelled());
            assertEquals("No connection available, process cancelled!", ShadowToast.getTextOfLatestToast());
            assertTrue(downloader.isFinishing());
        }
    }

    /** The launch button says the game is missing, or starts it once installed. */
    @Test
    public void launchButtonStartsTheGameOrSaysItIsMissing() throws Exception {
        ActivityDownloader downloader = installed(start("green_valley.zip"));
        downloader.launchGameButton.performClick();
        // No package is registered for the game yet, so getLaunchIntentForPackage returns null and
        // the toast shows.
        assertEquals("Minecraft Pocket Edition is not installed!", ShadowToast.getTextOfLatestToast());
        ComponentName game = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a MAIN/LAUNCHER activity for the package gives the package manager a launch
        // intent to return.
        shadowOf(downloader.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(downloader.getPackageManager()).addIntentFilterForActivity(game, launcher);
        downloader.launchGameButton.performClick();
        assertEquals(game, shadowOf(downloader).getNextStartedActivity().getComponent());
    }
}
