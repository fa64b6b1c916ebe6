/*
 * Runs the main screen: onCreate builds the toolbar, the tabbed ViewPager and the sort button,
 * completes the store URLs with the package name, then shows banner and/or interstitial ads as
 * AdConfig dictates. Toolbar items reach handleMenuItem through ToolbarMenuItemClickListener, and
 * sort button clicks come back to onClick. Both route by the pager's current tab: tab 0 goes to
 * recentSeedsFragment and any other tab to seedsFragment. exitAdReady is shared with the ad
 * listeners such as RevmobAdListener, and while it is true onBackPressed shows an exit
 * interstitial instead of leaving.
 */
package com.daldabex.seedsmonster;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.astuetz.PagerSlidingTabStrip;
import com.nativex.monetization.MonetizationManager;
import com.daldabex.seedsmonster.util.AdBanner;
import com.daldabex.seedsmonster.util.AdConfig;

import java.util.Random;

import org.json.JSONException;

public class MainContainer extends ActionBarActivity implements View.OnClickListener {

    MainPagerAdapter pagerAdapter;
    PopularSeedsFragment seedsFragment;
    RecentSeedsFragment recentSeedsFragment;
    Context context;
    ViewPager pager;
    /**
     * Only the scheme prefix until onCreate appends the package name, so the rate item depends on
     * onCreate having run first.
     */
    String marketUrlPrefix = "market://details?id=";
    /**
     * Also completed in onCreate with the package name, then reused both as the share link and as
     * the browser fallback for rating.
     */
    public String shareUrl = "http://play.google.com/store/apps/details?id=";
    /**
     * RevmobAdListener sets this true when an ad arrives and false when none arrives or it
     * expires; onBackPressed reads it to choose between showing the ad and leaving.
     */
    boolean exitAdReady = false;
    /**
     * Static, so it is not tied to one activity instance; loadRevmobAd writes it and onBackPressed
     * shows it.
     */
    static com.revmob.ads.fullscreen.RevMobFullscreen revmobAd;

    /**
     * Dispatches toolbar items by id; an id not listed here falls through and nothing happens.
     */
    void handleMenuItem(MenuItem item) {
        switch (item.getItemId()){

            case R.id.menu_item_share:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type steers the chooser towards email apps.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.main_app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I'm using " + getString(R.string.main_app_name) + " where I found Maps for Minecraft Pocket Edition \nYou can download app here: " + shareUrl);
                try {
                    startActivity(Intent.createChooser(emailIntent, getString(R.string.main_app_name)));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(MainContainer.this, "No app can handle this.", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.menu_item_rate:
                try {
                    // Tries the store app's market scheme first, and if no app handles it the
                    // catch opens the same listing over http.
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrlPrefix));
                    startActivity(goToMarket);
                } catch (android.content.ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(shareUrl)));
                }
                break;

            case R.id.menu_item_promotion:
                startActivity(new Intent(this, ActivityPromotion.class));
                break;

            case R.id.menu_item_hlep:
                // The installed version titles the dialog as the app name plus " v" plus
                // versionName; if the lookup fails, the error is only logged and no dialog
                // appears.
                PackageInfo pInfo = null;
                try {
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    String appName = getString(R.string.main_app_name) + " v" + pInfo.versionName;

                    new MaterialDialog.Builder(this)
                            .title(appName)
                            .titleColorRes(R.color.primary)
                            .positiveColorRes(R.color.primary)
                            .negativeColorRes(R.color.primary)
                            .contentColorRes(R.color.primary)
                            .content(Html.fromHtml(getString(R.string.following_instructions)))
                            .positiveText(R.string.email_support)
                            .negativeText(R.string.ok)
                            .theme(Theme.DARK)
                            .callback(new SupportEmailDialogCallback(this, appName))
                            .show();

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.menu_item_search:
                startActivity(new Intent(this, ActivitySearch.class));
                break;

            case R.id.menu_item_refresh:
                // Refresh sends tab 0 back to its first page, and any other tab resets and reloads
                // through seedsFragment.
                if (pager.getCurrentItem() == 0)
                    recentSeedsFragment.resetToFirstPage();
                else
                    seedsFragment.resetAndLoad();
                break;
        }
    }

    /**
     * The banner shows only when AdConfig reports priority 1 for "Main Screen"; any other value
     * hides the container so it takes no space.
     */
    private void showBannerAd() {
        LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.ad_container);
        int adPriority = AdConfig.getAdStatus(this, "Main Screen");
        if (adPriority == 1)
            AdBanner.showBanner(this, adContainer);
        else
            adContainer.setVisibility(View.GONE);
    }

    /**
     * The network name is matched ignoring case; a name that matches neither loads no ad, so
     * exitAdReady stays false.
     */
    private void showInterstitialAd() {
        if (AdConfig.getInterstitialNetwork(this).equalsIgnoreCase("Revmob"))
            loadRevmobAd();
        else if (AdConfig.getInterstitialNetwork(this).equalsIgnoreCase("NativeX"))
            loadNativeXAd();
    }

    private void loadRevmobAd(){
        // The listener flips exitAdReady as this ad loads, fails or expires.
        revmobAd = com.revmob.RevMob.start(this).createFullscreen(this, new RevmobAdListener(this));
    }

    private void loadNativeXAd(){
        // nextInt(2) returns 0 or 1, so each session uses one of the two slots with equal chance.
        String[] slots = {"26141", "26142"};
        Random random = new Random();
        MonetizationManager.createSession(this, slots[random.nextInt(2)], new SessionCompleteListener(this));
    }

    /**
     * When an exit ad is ready, the back press shows it instead of closing; for Revmob,
     * RevmobAdListener finishes the activity once the ad is dismissed. With no ad ready or an
     * unknown network, normal back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (AdConfig.getInterstitialNetwork(this).equalsIgnoreCase("Revmob")) {
            if (exitAdReady)
                revmobAd.show();
            else
                super.onBackPressed();
        } else if (AdConfig.getInterstitialNetwork(this).equalsIgnoreCase("NativeX")) {
            if (exitAdReady)
                MonetizationManager.showAd(this, "Exit Ad from Application");
            else
                super.onBackPressed();
        } else
            super.onBackPressed();
    }

    /**
     * Opens the sort dialog of the current tab's fragment; if the stored type or version list is
     * malformed, the JSONException is only logged.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.sort_button:
                if (pager.getCurrentItem() == 0){
                    try {
                        recentSeedsFragment.showSortDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        seedsFragment.showSortDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container);
        context = this;

        // Set up the toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setLogo(getResources().getDrawable(R.drawable.ic_seedsmonter));
        toolbar.inflateMenu(R.menu.menu_all_items);
        toolbar.setOnMenuItemClickListener(new ToolbarMenuItemClickListener(this));

        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // With two tabs and a limit of 1, both fragments stay alive, so switching tabs keeps their
        // pages and filters.
        pager.setOffscreenPageLimit(1);

        PagerSlidingTabStrip tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabsStrip.setViewPager(pager);

        // Starts empty so that, if the lookup fails, both URLs keep only their prefixes.
        String packageName = "";
        try {
            packageName = getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        marketUrlPrefix += packageName;
        shareUrl += packageName;

        findViewById(R.id.sort_button).setOnClickListener(this);
        // A long press only shows a hint toast.
        findViewById(R.id.sort_button).setOnLongClickListener(new SortMenuLongClickListener(this));

        // When all ads are enabled, both kinds show; otherwise getAdType picks one kind, and any
        // other value shows none.
        if (AdConfig.isAllAdsEnabled(this)) {
            showBannerAd();
            showInterstitialAd();
        } else if (AdConfig.getAdType(this).equalsIgnoreCase("Banner"))
            showBannerAd();
        else if (AdConfig.getAdType(this).equalsIgnoreCase("Interstitial"))
            showInterstitialAd();
    }

}
