/*
 * Thin wrapper over one private preferences file named seeds_monster. Every instance reads and
 * writes the same file.
 */
package com.daldabex.seedsmonster.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the answers of the splash call (ADS_CONTROL, VERSION_DETAILS, SEED_TYPES) in shared
 * preferences. A key never stored reads as an empty string.
 */
public class LocalDataStore {

    final SharedPreferences preferences;

    public LocalDataStore(Context context) {
        preferences = context.getSharedPreferences("seeds_monster", Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return preferences.getString(key, "");
    }

    public void put(String key, String value) {
        // apply writes to disk asynchronously, so put returns before the value is saved, though
        // get in the same process sees it at once.
        preferences.edit().putString(key, value).apply();
    }
}
