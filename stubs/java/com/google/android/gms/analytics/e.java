// Plain stand-in for Google Analytics (short name e): hands out trackers that only record their hits.
package com.google.android.gms.analytics;

import android.content.Context;

public class e {

    private static e instance;

    /** getInstance(context) */
    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    /** newTracker(trackingId) */
    public n a(String trackingId) {
        return new n();
    }

    /** newTracker(configuration resource) */
    public n a(int configuration) {
        return new n();
    }
}
