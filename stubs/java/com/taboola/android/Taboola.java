// Stand-in for the Taboola SDK: com.taboola.android.Taboola (not served by the registry).
// Serves no recommendations; the web page units do nothing.
package com.taboola.android;

import com.taboola.android.tblweb.TBLWebPage;

public final class Taboola {
    private static TBLPublisherInfo publisherInfo;

    private Taboola() {
    }

    public static void init(TBLPublisherInfo info) {
        publisherInfo = info;
    }

    public static TBLWebPage getWebPage() {
        return new TBLWebPage();
    }
}
