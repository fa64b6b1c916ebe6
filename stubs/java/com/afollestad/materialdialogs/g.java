// Short name the app uses for material-dialogs' MaterialDialog.Builder; hands each call on to the real builder.
package com.afollestad.materialdialogs;

import android.content.Context;

public class g extends MaterialDialog.Builder {

    public g(Context context) {
        super(context);
    }

    /** title(text) */
    public g a(CharSequence text) {
        title(text);
        return this;
    }

    /** titleColorRes(color) */
    public g a(int color) {
        titleColorRes(color);
        return this;
    }

    /** customView(layout, wrapInScrollView) */
    public g a(int layout, boolean wrapInScrollView) {
        customView(layout, wrapInScrollView);
        return this;
    }

    /** items(items) */
    public g a(CharSequence[] items) {
        items(items);
        return this;
    }

    /** theme(theme) */
    public g a(o theme) {
        theme(Theme.valueOf(theme.name()));
        return this;
    }

    /** callback(callback) */
    public g a(h callback) {
        callback(callback);
        return this;
    }

    /** itemsCallbackSingleChoice(selected, callback) */
    public g a(int selected, MaterialDialog.ListCallbackSingleChoice callback) {
        itemsCallbackSingleChoice(selected, callback);
        return this;
    }

    /** content(text) */
    public g b(CharSequence text) {
        content(text);
        return this;
    }

    /** positiveText(text) */
    public g c(CharSequence text) {
        positiveText(text);
        return this;
    }

    /** contentColorRes(color) */
    public g d(int color) {
        contentColorRes(color);
        return this;
    }

    /** positiveText(text) */
    public g e(int text) {
        positiveText(text);
        return this;
    }

    /** negativeText(text) */
    public g f(int text) {
        negativeText(text);
        return this;
    }

    /** positiveColorRes(color) */
    public g g(int color) {
        positiveColorRes(color);
        return this;
    }

    /** negativeColorRes(color) */
    public g i(int color) {
        negativeColorRes(color);
        return this;
    }

    /** build() */
    public c a() {
        return new c(this);
    }

    /** show() */
    public c b() {
        c dialog = a();
        dialog.show();
        return dialog;
    }
}
