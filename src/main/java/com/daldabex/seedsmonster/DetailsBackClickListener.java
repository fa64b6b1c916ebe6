/*
 * Click listener that makes a view act like the back key in ActivityDetails by calling the
 * activity's onBackPressed.
 */
package com.daldabex.seedsmonster;

import android.view.View;

class DetailsBackClickListener implements View.OnClickListener {

    final ActivityDetails activity;

    DetailsBackClickListener(final ActivityDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
