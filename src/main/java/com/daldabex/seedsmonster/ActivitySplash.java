/*
 * Startup screen that starts a SplashTask, handed this activity, on the ads-control endpoint as
 * soon as the layout is bound. The progress bar, message view, skip button, error layout and data
 * store are package-visible for that task and for SplashClickListener. Pressing back cancels the
 * task if it is still RUNNING, then the default handling closes the screen.
 */
package com.daldabex.seedsmonster;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldabex.seedsmonster.util.LocalDataStore;

public class ActivitySplash extends ActionBarActivity {

	Context context;
	ProgressBar progressBar;
	TextView messageView;
	TextView skipButton;
	SplashTask adsTask;
	LocalDataStore dataStore;
	LinearLayout errorLayout;
	
	@Override
	public void onBackPressed() {
		// cancel any ongoing ads download task
		if (adsTask != null && adsTask.getStatus() == AsyncTask.Status.RUNNING) {
			// A cancelled task skips onPostExecute, so it cannot act on this screen after back has
			// closed it.
			adsTask.cancel(true);
		}
		super.onBackPressed();

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		context = this;
		
		// Assigned before the task is executed, so the field is set by the time the task runs.
		dataStore = new LocalDataStore(context);
		
		messageView = (TextView)findViewById(R.id.loading_text);
		progressBar = (ProgressBar)findViewById(R.id.loading_progress_bar);
		skipButton = (TextView)findViewById(R.id.skip_button);
		errorLayout = (LinearLayout)findViewById(R.id.layout_error);
		skipButton.setOnClickListener(new SplashClickListener(this));
		
		adsTask = new SplashTask(this);
		adsTask.execute("http://catalog.example/admin-panel/api/api.php?function=getAdsControlItemsv2");
		
	}

}
