// Short name the app uses for the support library's MenuItemCompat; hands each call on to it.
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public class ah {

    /** getActionView(item) */
    public static View a(MenuItem item) {
        return MenuItemCompat.getActionView(item);
    }

    /** expandActionView(item) */
    public static boolean b(MenuItem item) {
        return MenuItemCompat.expandActionView(item);
    }

    /** collapseActionView(item) */
    public static boolean c(MenuItem item) {
        return MenuItemCompat.collapseActionView(item);
    }
}
