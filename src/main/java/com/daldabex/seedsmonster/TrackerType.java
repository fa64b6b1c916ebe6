/*
 * Selects which analytics tracker the application returns; PopularSeedsFragment requests
 * APP_TRACKER.
 */
package com.daldabex.seedsmonster;

public enum TrackerType {
    APP_TRACKER,

    GLOBAL_TRACKER,

    ECOMMERCE_TRACKER,
}
