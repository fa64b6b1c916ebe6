/*
 * Shows the details screen for one catalog item. onCreate reads the item id and title from the
 * launching intent, binds the toolbar, text views and buttons, builds a request URL from the id,
 * and then starts a DetailsLoadTask that is handed this activity. The String and view fields are
 * package-visible, so that task and the click listeners given `this` can read or set them. Every
 * view reference is assigned before the task starts. The method ends by sending an analytics
 * screen view and showing or hiding the bottom banner according to the ad configuration.
 */
package com.daldabex.seedsmonster;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.daldabex.seedsmonster.util.AdBanner;
import com.daldabex.seedsmonster.util.AdConfig;

public class ActivityDetails extends ActionBarActivity {

	Context context;
	/**
	 * Shared ImageLoader singleton, configured once in ApplicationSeedsMonster.onCreate before any
	 * activity is created.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions imageOptions;
	DetailsLoadTask detailsTask;
	String itemId;
	String detailsUrl;
	String imageUrl;
	String pageTitle;
	String description;
	String category;
	String platform;
	String version;
	String author;
	String size;
	String updated;
	String installs;
	String rating;
	String developer;
	String downloadUrl;
	String[] screenshots;
	String[] tags;
	ProgressWheel progressWheel;
	TextView nameView;
	TextView titleView;
	TextView descriptionView;
	TextView detailsView;
	TextView authorView;
	Button actionButton;
	Button shareButton;
	ScrollView contentScroll;
	LinearLayout imageLayout;
	LinearLayout buttonsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_item_details);
		context = this;
		
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.back_button);
		toolbar.setNavigationOnClickListener(new DetailsBackClickListener(this));
		
		// image display options
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
		.resetViewBeforeLoading(true).bitmapConfig(Bitmap.Config.RGB_565).build();
				
		// getExtras returns null when the intent carries no extras, and the next line would then
		// throw. ActivitySearch.onItemClick supplies both "title" and "item_id".
		final Bundle extras = getIntent().getExtras();
		itemId = extras.getString("item_id");
		
		toolbar.setTitle(getString(R.string.generic_title));
		toolbar.setSubtitle(extras.getString("title"));
		
		progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
		// The id is appended without Uri.encode. For example, id 42 ends the URL with
		// "&item_id=42".
		detailsUrl = "http://catalog.example/admin-panel/api/api.php?function=getListItemByIdViaAPI&item_id=" +itemId;
		contentScroll = (ScrollView) findViewById(R.id.content_scroll);
		nameView = (TextView) findViewById(R.id.item_name);
		titleView = (TextView) findViewById(R.id.item_title);
		descriptionView = (TextView) findViewById(R.id.item_description);
		detailsView = (TextView) findViewById(R.id.item_details);
		authorView = (TextView) findViewById(R.id.item_author);
		shareButton = (Button) findViewById(R.id.button_share);
		
		
		shareButton.setOnClickListener(new DownloadClickListener(this));
		titleView.setOnClickListener(new CopySeedIdListener(this));
		buttonsLayout = (LinearLayout) findViewById(R.id.buttons_layout);
		imageLayout = (LinearLayout) findViewById(R.id.item_images);
		actionButton = (Button) findViewById(R.id.button_download);
		
		// An AsyncTask instance can be executed only once, so each load needs a new
		// DetailsLoadTask.
		detailsTask = new DetailsLoadTask(this);
		detailsTask.execute(detailsUrl);
		
		
		// analytics: set the screen name and send a screen view hit
		com.google.android.gms.analytics.Tracker appTracker;
		appTracker = ((ApplicationSeedsMonster) getApplication())
				.getTracker(TrackerType.APP_TRACKER);
		// When the "title" extra is absent, string concatenation produces the screen name "Seed
		// Details-null".
		appTracker.setScreenName("Seed Details-"+extras.getString("title"));
		appTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
		
		
		// The banner is considered only when the ad type equals "Banner", ignoring case. Status 1
		// for "Details Screen" shows it and any other status hides the layout. For other ad types
		// the layout is left as the XML defines it.
		if (AdConfig.getAdType(this).equalsIgnoreCase("Banner")) {
			final LinearLayout adLayout = (LinearLayout) findViewById(R.id.admob_banner_bottom);
			if (AdConfig.getAdStatus(this, "Details Screen") == 1) {
				AdBanner.showBanner(this, adLayout);
			} else {
				adLayout.setVisibility(View.GONE);
			}
		}

	}
}
