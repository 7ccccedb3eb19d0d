// Stand-in for the Taboola SDK: com.taboola.android.tblweb.TBLWebUnit (not served by the registry).
package com.taboola.android.tblweb;

import android.webkit.WebView;

import com.taboola.android.listeners.TBLWebListener;

import java.util.HashMap;
import java.util.Map;

public class TBLWebUnit {
    private final WebView webView;
    private final TBLWebListener listener;
    private final Map<String, String> extraProperties = new HashMap<>();

    TBLWebUnit(WebView webView, TBLWebListener listener) {
        this.webView = webView;
        this.listener = listener;
    }

    /**
     * This stub only stores the map, which nothing reads; the Taboola SDK applies the properties
     * to the unit.
     */
    public void setUnitExtraProperties(Map<String, String> properties) {
        extraProperties.putAll(properties);
    }
}
