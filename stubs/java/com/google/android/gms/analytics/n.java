// Plain stand-in for a Google Analytics tracker (short name n): records each hit with the screen name set when it was sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class n {

    public final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    /** setScreenName(name) */
    public void a(String name) {
        screenName = name;
    }

    /** send(hit) */
    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        sent.put("screen", screenName);
        hits.add(sent);
    }
}
