/*
 * Lists cross-promoted apps. onCreate connects the ListView to this activity's item-click handler,
 * builds an ImageItemAdapter over the promotionItems list, and starts a PromotionLoadTask, handed
 * this activity, on the promotion endpoint. The list, adapter and progress wheel are
 * package-visible for that task. A tap opens the link stored as the tag of the row's description
 * view.
 */
package com.daldabex.seedsmonster;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.daldabex.seedsmonster.adapters.ImageItemAdapter;
import com.daldabex.seedsmonster.model.ImageItem;
import com.daldabex.seedsmonster.util.AdBanner;
import com.daldabex.seedsmonster.util.AdConfig;

import java.util.ArrayList;

public class ActivityPromotion extends ActionBarActivity implements AdapterView.OnItemClickListener {
	Context context;
	ImageItemAdapter promotionAdapter;
	PromotionLoadTask promotionTask;
	String promotionUrl;
	String[] appUrls;
	String appName;
	String appIcon;
	String appUrl;
	String appDescription;
	/**
	 * Created at field initialisation, so the adapter is always built over this same non-null list
	 * instance.
	 */
	ArrayList<ImageItem> promotionItems = new ArrayList<ImageItem>();
	ListView listView;
	ProgressWheel progressWheel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promotion);
		context = this;
		
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.back_button);
		toolbar.setNavigationOnClickListener(new PromotionCloseListener(this));
		
		progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
		promotionUrl = "http://catalog.example/admin-panel/api/api.php?function=getCrossPromotionListItems";
		listView = (ListView) findViewById(R.id.ad_list);
		listView.setOnItemClickListener(this);
		// The adapter exists before the task is executed, so it is already assigned when the task
		// runs.
		promotionAdapter = new ImageItemAdapter(context, R.layout.promotion_item, promotionItems);
		promotionTask = new PromotionLoadTask(this);
		promotionTask.execute(promotionUrl);
		
		// analytics: set the screen name and send a screen view hit
		com.google.android.gms.analytics.Tracker appTracker;
		appTracker = ((ApplicationSeedsMonster) getApplication()).getTracker(TrackerType.APP_TRACKER);
		appTracker.setScreenName("Promotional Apps");
		appTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
		
		if (AdConfig.getAdType(this).equalsIgnoreCase("Banner")) {
			final LinearLayout adLayout = (LinearLayout) findViewById(R.id.admob_banner_bottom);
			if (AdConfig.getAdStatus(this, "More Apps Page") == 1) {
				AdBanner.showBanner(this, adLayout);
			} else {
				adLayout.setVisibility(View.GONE);
			}
		}
		
		
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		// Relies on each row's description view holding the app link as its tag. The catch below
		// handles only ActivityNotFoundException, so a null tag would throw here uncaught.
		TextView linkView = (TextView) view.findViewById(R.id.image_row_description);
		try {
			// ACTION_VIEW lets the system choose an app for the URI. If none can handle it, the
			// exception is printed and the tap has no other effect.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkView.getTag().toString())));
		} catch (ActivityNotFoundException anfe) {
			anfe.printStackTrace();
		}
	}
	
}
