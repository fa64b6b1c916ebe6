/*
 * Click listener holding ActivityPromotion. Finishing returns the user to the screen beneath it.
 */
package com.daldabex.seedsmonster;

import android.view.View;

/**
 * Closes the promotion screen.
 */
class PromotionCloseListener implements View.OnClickListener {

    final ActivityPromotion activity;

    PromotionCloseListener(ActivityPromotion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
