// Short name the app uses for material-dialogs' MaterialDialog.
package com.afollestad.materialdialogs;

import android.view.View;

public class c extends MaterialDialog {

    c(g builder) {
        super(builder);
    }

    /** getCustomView() */
    public View a() {
        return getCustomView();
    }
}
