/*
 * Both handlers start an activity through an intent and only log ActivityNotFoundException, so a
 * device without a suitable app shows nothing. appName, which MainContainer builds with the
 * version, forms the email subject.
 */
package com.daldabex.seedsmonster;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Handles the two buttons of the help dialog: the positive one composes a support email and the negative one opens the
 * website.
 */
class SupportEmailDialogCallback extends MaterialDialog.ButtonCallback {

    final MainContainer activity;
    final String appName;

    SupportEmailDialogCallback(MainContainer activity, String appName) {
        this.activity = activity;
        this.appName = appName;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 limits the chooser to email apps; the recipient and a subject such as
        // "<appName> Support" are prefilled.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"hello@catalog.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName + " Support");

        try {
            // Uses the activity's stored context, which onCreate sets to the activity itself.
            activity.context.startActivity(Intent.createChooser(emailIntent, "Choose an Email Client"));
        }
        catch ( ActivityNotFoundException e ) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);

        try {
            // The website opens in whatever app handles an http view intent.
            Intent gotoWebSite = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.catalog.example"));
            activity.startActivity(gotoWebSite);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
