// Short name the app uses for material-dialogs' MaterialDialog.ButtonCallback: a is the positive button, b the negative one.
package com.afollestad.materialdialogs;

public class h extends MaterialDialog.ButtonCallback {

    public void a(c dialog) {
    }

    public void b(c dialog) {
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        a((c) dialog);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        b((c) dialog);
    }
}
