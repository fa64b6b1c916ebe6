/*
 * Drives a download screen for one map. onCreate takes the map name and URL from the intent,
 * derives the file name, acquires a partial wake lock and starts a DownloadFileTask handed this
 * activity. onBackPressed reads the downloadTask and installTask fields: while connected it
 * refuses to leave if either is RUNNING, but without a connection it cancels the running one and
 * leaves. installTask is not set in this class, and the field is package-visible. The wake lock
 * acquired in onCreate is released in onDestroy, so the two calls must stay paired.
 */
package com.daldabex.seedsmonster;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daldabex.seedsmonster.util.AdBanner;
import com.daldabex.seedsmonster.util.AdConfig;

public class ActivityDownloader extends ActionBarActivity {

	Context context;
	TextView statusView;
	TextView speedView;
	TextView percentView;
	String mapName;
	String mapUrl;
	String fileName;
	ProgressBar downloadProgress;
	Button launchGameButton;
	PowerManager.WakeLock wakeLock;
	Toolbar toolbar;
	DownloadFileTask downloadTask;
	UnzipTask installTask;
	
	@Override
	public void onBackPressed() {
		// back button is disabled till operation is finished
		if(ConnectionChecker.isConnected(context) == true) {
			// task still running
			if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
				Toast.makeText(context, "Please wait! Download is in progress and can't be cancelled!", Toast.LENGTH_LONG).show();
			} else if (installTask != null && installTask.getStatus() == AsyncTask.Status.RUNNING) {
				Toast.makeText(context, "Please wait! Installation is in progress and can't be cancelled!", Toast.LENGTH_LONG).show();
			} else {
				super.onBackPressed();
			}
		} else {
			// Without a connection, only the first running task found is cancelled, checking
			// download before install, and the screen then closes in every case. cancel(true) also
			// interrupts the worker thread.
			if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
				downloadTask.cancel(true);
			} else if (installTask != null && installTask.getStatus() == AsyncTask.Status.RUNNING) {
				installTask.cancel(true);
			}
			Toast.makeText(context, "No connection available, process cancelled!", Toast.LENGTH_LONG).show();
			super.onBackPressed();
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_downloader);
		context = this;
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.back_button);
		toolbar.setNavigationOnClickListener(new BackClickListener(this));
		
		
		Intent i = getIntent();
		mapName = i.getStringExtra("map_name");
		toolbar.setTitle(mapName);
		toolbar.setSubtitle("Downloading....");
		
		ConnectionChecker.isConnected(context);
		statusView = (TextView)findViewById(R.id.download_status);
		
		downloadProgress = (ProgressBar)findViewById(R.id.download_progress);
		speedView = (TextView)findViewById(R.id.download_speed);
		percentView = (TextView)findViewById(R.id.download_percent);
		
		// wakelock stops the device from going to sleep 
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// PARTIAL_WAKE_LOCK keeps the CPU running while the screen may still turn off.
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Wake Lock");
		wakeLock.acquire();
		
		mapUrl = i.getStringExtra("map_url");
		// The file name is everything after the last '/', so ".../maps/castle.zip" gives
		// "castle.zip". With no '/', lastIndexOf returns -1 and the whole URL is used. A query
		// string would stay in the name. A missing "map_url" extra makes this line throw.
		fileName = mapUrl.substring(mapUrl.lastIndexOf("/")+1);

		downloadTask = new DownloadFileTask(this);
		downloadTask.execute(mapUrl);

		// INVISIBLE views receive no clicks, so LaunchGameClickListener cannot fire while the
		// button is hidden.
		launchGameButton = (Button)findViewById(R.id.cancel_download);
		launchGameButton.setVisibility(View.INVISIBLE);
		launchGameButton.setOnClickListener(new LaunchGameClickListener(this));

		
		if (AdConfig.getAdType(this).equalsIgnoreCase("Banner")) {
			final LinearLayout adLayout = (LinearLayout) findViewById(R.id.admob_banner_bottom);
			if (AdConfig.getAdStatus(this, "Download Page") == 1) {
				AdBanner.showBanner(this, adLayout);
			} else {
				adLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Balances the single acquire in onCreate. Wake locks are reference-counted by default, so
		// an unmatched release would throw.
		wakeLock.release();
		super.onDestroy();
	}
	
}
