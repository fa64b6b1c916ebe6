/*
 * Click listener for ActivityDetails that puts the title view's text on the clipboard under the
 * label "seed" and confirms with a short toast.
 */
package com.daldabex.seedsmonster;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * A tap on the seed's title copies the seed to the clipboard.
 */
class CopySeedIdListener implements View.OnClickListener {

    final ActivityDetails activity;

    CopySeedIdListener(ActivityDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at click time, so it is the seed only after DetailsLoadTask has set
        // titleView.
        clipboard.setPrimaryClip(ClipData.newPlainText("seed", activity.titleView.getText()));
        Toast.makeText(activity, "Seed copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
