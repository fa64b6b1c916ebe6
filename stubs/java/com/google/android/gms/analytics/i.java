// Plain stand-in for Google Analytics' screen-view hit builder (short name i).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class i {

    /** build() */
    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("type", "screenview");
        return hit;
    }
}
