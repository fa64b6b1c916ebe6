/*
 * Help screen with two link text views under a toolbar that is installed as the support action
 * bar, with an up arrow that closes the screen. Both link views register this activity as their
 * click listener.
 */
package com.daldabex.seedsmonster;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class ActivityHowTo extends ActionBarActivity implements View.OnClickListener {

	TextView firstLinkView;
	TextView secondLinkView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_howto);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// This must come before getSupportActionBar, which returns null until a bar is set.
		setSupportActionBar(toolbar);	
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		firstLinkView = (TextView)findViewById(R.id.installation_link);
		secondLinkView = (TextView)findViewById(R.id.uninstallation_link);
		toolbar.setTitle(getString(R.string.generic_title));
		toolbar.setSubtitle(getString(R.string.title_how_to));
		
		firstLinkView.setOnClickListener(this);
		secondLinkView.setOnClickListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// android.R.id.home is the up arrow enabled above. finish closes the screen, and the super
		// result is still returned.
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onClick(View v) {
	}
	
	
}
