/*
 * Searches the seed catalog by title, with paging and sorting. The toolbar's SearchView submits to
 * onQueryTextSubmit, which resets to page 1 and starts a SearchTask on a URL built from the page,
 * sortOrder and the encoded query. loadPage rebuilds the same URL for another page after
 * cancelling any running search. The previous/next, retry, sort-dialog and menu listeners are
 * handed this activity and can reach these package-visible fields. onItemClick reads the seeds
 * list to open ActivityDetails, and onDestroy cancels a running search.
 */
package com.daldabex.seedsmonster;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.daldabex.seedsmonster.adapters.SeedAdapter;
import com.daldabex.seedsmonster.model.SeedItem;
import com.daldabex.seedsmonster.util.AdBanner;
import com.daldabex.seedsmonster.util.AdConfig;

import java.util.ArrayList;

public class ActivitySearch extends ActionBarActivity implements SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {

	Context context;
	SearchTask searchTask;
	String searchUrl;
	String searchQuery;
	String[] categories;
	String pageUrl;
	String lastTitle;
	String selectedCategory;
	/**
	 * Reset to 1 on each new query. loadPage does not update it, so a caller that changes pages
	 * must track the page itself.
	 */
	int currentPage = 1;
	/**
	 * In showSortDialog, 1 pre-selects "Popularity" (index 1) and any other value pre-selects
	 * "Recent" (index 0).
	 */
	int sortOrder = 1;
	int totalPages;
	ArrayList<SeedItem> seeds = new ArrayList<SeedItem>();
	LinearLayout resultsLayout;
	SeedAdapter seedAdapter;
	ProgressWheel progressWheel;
	ListView resultsList;
	TextView prevButton;
	TextView pageLabel;
	TextView nextButton;
	TextView firstPageLabel;
	TextView secondPageLabel;
	TextView retryButton;
	MenuItem searchMenuItem;
	SearchView searchView;
	Toolbar toolbar;
	String lastQuery;
	LinearLayout errorLayout;
	TextView errorText;
	View noResultView;
	String errorMessage, success, error, errorDesc;
	String[] resultItems;

	@Override
	public boolean onQueryTextChange(String newText) {
		// No search runs while typing; only a submit starts one.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {

		// Empty submits are ignored. A query of only spaces still passes because length counts the
		// spaces.
		if (query.length() > 0) {
			
			toolbar.setTitle("Search: "+query);
			
			// clean up list and start searching
			searchQuery = query;
			currentPage = 1;
			// Uri.encode escapes the query, so "red sand" becomes "red%20sand". searchQuery is
			// stored so that loadPage can reuse it for later pages.
			searchUrl = "http://catalog.example/admin-panel/api/api.php?function=getListItemsViaAPI&page="+currentPage+"&sortBy="+sortOrder+"&searchTitle="+Uri.encode(searchQuery);
			searchTask = new SearchTask(this);
			searchTask.execute(searchUrl);
			
			// close active action view and clear focus to hide keyboard
			searchMenuItem.collapseActionView();
			searchView.clearFocus();


			// analytics: set the screen name and send a screen view hit
			com.google.android.gms.analytics.Tracker appTracker;
			appTracker = ((ApplicationSeedsMonster) getApplication())
					.getTracker(TrackerType.APP_TRACKER);
			appTracker.setScreenName("Search Seed "+query);
			appTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
			
		}
		// Returning false leaves the SearchView free to run its own default submit handling.
		return false;
	}

	final void showSortDialog() {
		final int selectedKey;
		
		
		// For example, sortOrder 2 gives selectedKey 0, so "Recent" is checked when the dialog
		// opens.
		if(sortOrder==1) {
			selectedKey = 1;
		} else {
			selectedKey = 0;
		}
		
		new MaterialDialog.Builder(this).title("Sorting Criteria").items(new CharSequence[] { "Recent", "Popularity" }).titleColorRes(R.color.bright_blue).contentColorRes(R.color.bright_blue).positiveColorRes(R.color.bright_blue).theme(Theme.DARK)
		.itemsCallbackSingleChoice(selectedKey, new SearchSortDialogListener(this)).positiveText("Choose").show();

	}

	// loads the given result page, cancelling any running search
	public void loadPage(int pageNumber) {
		// A cancelled AsyncTask calls onCancelled instead of onPostExecute, so results from an
		// older page are not delivered over the new request.
		if(searchTask != null && searchTask.getStatus() == AsyncTask.Status.RUNNING) {
			searchTask.cancel(true);
		}
		searchUrl = "http://catalog.example/admin-panel/api/api.php?function=getListItemsViaAPI&page="+pageNumber+"&sortBy="+sortOrder+"&searchTitle="+Uri.encode(searchQuery);
		searchTask = new SearchTask(this);
		searchTask.execute(searchUrl);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		context = this;
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.back_button);
		toolbar.setNavigationOnClickListener(new SearchCloseListener(this));
		toolbar.inflateMenu(R.menu.activity_search);
		searchMenuItem = toolbar.getMenu().findItem(R.id.utilities_search);
		searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
		searchView.setQueryHint(getString(R.string.hint_search_seed));
		searchView.setOnQueryTextListener(this);
		// The search field is expanded on entry so the user can type at once.
		MenuItemCompat.expandActionView(searchMenuItem);
		toolbar.setOnMenuItemClickListener(new SearchMenuItemListener(this));
		
		
		// Passing false as isSelectable means taps on the footer never reach onItemClick, which
		// keeps every position passed there inside the seeds list.
		View footerView = LayoutInflater.from(context).inflate(R.layout.seed_item_last, null);
		resultsList = (ListView)findViewById(R.id.results_list);
		resultsList.setOnItemClickListener(this);
		resultsList.addFooterView(footerView, "", false);
		resultsLayout = (LinearLayout)findViewById(R.id.layout_results);
		resultsLayout.setVisibility(View.VISIBLE);
		firstPageLabel = (TextView)findViewById(R.id.first_page);
		secondPageLabel = (TextView)findViewById(R.id.last_page);
		retryButton = (TextView)findViewById(R.id.button_load_more);
		retryButton.setOnClickListener(new SearchRefreshListener(this));
		prevButton = (TextView)findViewById(R.id.sort_button);
		pageLabel = (TextView)findViewById(R.id.page_button);
		nextButton = (TextView)findViewById(R.id.filter_button);
		prevButton.setOnClickListener(new PreviousPageListener(this));
		nextButton.setOnClickListener(new NextPageListener(this));
		progressWheel = (ProgressWheel)findViewById(R.id.progress_wheel);
		// The wheel stays hidden until a search is running.
		progressWheel.setVisibility(View.GONE);
		errorLayout = (LinearLayout)findViewById(R.id.layout_error);
		errorText = (TextView)findViewById(R.id.tv_message);
		noResultView = findViewById(R.id.retry_layout);
		seedAdapter = new SeedAdapter(context, R.layout.seed_item, seeds);




		if (AdConfig.getAdType(this).equalsIgnoreCase("Banner")) {
			final LinearLayout adLayout = (LinearLayout) findViewById(R.id.admob_banner_bottom);
			if (AdConfig.getAdStatus(this, "Search Screen") == 1) {
				AdBanner.showBanner(this, adLayout);
			} else {
				adLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops a running search from reaching onPostExecute after the activity is
		// gone.
		if (searchTask != null && searchTask.getStatus() == AsyncTask.Status.RUNNING) {
			searchTask.cancel(true);
		}

		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long arg3) {
		Intent i = new Intent(context, ActivityDetails.class);
		// With no header views and a non-selectable footer, a list position maps directly to the
		// same index in seeds.
		i.putExtra("title", seeds.get(position).getTitle());
		i.putExtra("item_id", seeds.get(position).getId());
		startActivity(i);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clears focus and collapses the search view so the keyboard is not left open when another
		// screen, such as ActivityDetails, comes in front.
		if (searchView != null && searchMenuItem != null) {
			searchView.clearFocus();
			MenuItemCompat.collapseActionView(searchMenuItem);
		}
	}

}
