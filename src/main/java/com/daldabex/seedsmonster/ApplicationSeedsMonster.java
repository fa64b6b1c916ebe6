/*
 * Performs process-wide setup. onCreate configures the shared ImageLoader singleton once, and
 * ActivityDetails later uses that instance. getTracker lazily creates one Analytics Tracker per
 * TrackerType and caches it. Activities reach it by casting getApplication().
 */
package com.daldabex.seedsmonster;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.HashMap;

/*
 * 
 * Configuration for the image loader and for Analytics
 * 
 */


public class ApplicationSeedsMonster extends Application {

	public static void initImageLoader(Context context) {
		// NORM_PRIORITY - 2 is 5 - 2 = 3, below normal priority. Only one size of each image URI
		// is kept in memory. Disk cache files are named by MD5. LIFO serves the most recently
		// queued requests first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// initialize the image loader with the configuration
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Accessed only inside the synchronized getTracker, which guards this non-thread-safe map.
	 */
	HashMap<TrackerType, com.google.android.gms.analytics.Tracker> trackers = new HashMap<TrackerType, com.google.android.gms.analytics.Tracker>();

	public synchronized com.google.android.gms.analytics.Tracker getTracker(TrackerType trackerType) {
		// The first request for a type builds its tracker and later requests return the cached
		// instance. APP_TRACKER uses the string tracking id, while GLOBAL_TRACKER and any other
		// type use the global_tracker XML, each cached under its own key.
		if (!trackers.containsKey(trackerType)) {
			com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
			com.google.android.gms.analytics.Tracker tracker;
			if (trackerType == TrackerType.APP_TRACKER) {
				tracker = analytics.newTracker(getString(R.string.analytics_google_friendly_code));
			} else if (trackerType == TrackerType.GLOBAL_TRACKER) {
				tracker = analytics.newTracker(R.xml.global_tracker);
			} else {
				tracker = analytics.newTracker(R.xml.global_tracker);
			}
			trackers.put(trackerType, tracker);
		}
		return trackers.get(trackerType);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The application context outlives every activity, so the loader holds no activity
		// reference.
		initImageLoader(getApplicationContext());
	}
}
