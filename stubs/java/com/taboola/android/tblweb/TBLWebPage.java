// Stand-in for the Taboola SDK: com.taboola.android.tblweb.TBLWebPage (not served by the registry).
package com.taboola.android.tblweb;

import android.webkit.WebView;

import com.taboola.android.listeners.TBLWebListener;

public class TBLWebPage {
    public TBLWebUnit build(WebView webView, TBLWebListener listener) {
        return new TBLWebUnit(webView, listener);
    }
}
