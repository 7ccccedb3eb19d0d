// Stand-in for Adobe Experience Platform Mobile SDK: com.adobe.marketing.mobile.Audience (not served by the registry).
// Sends no signals.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class Audience {
    private Audience() {
    }

    public static void registerExtension() throws InvalidInitException {
    }

    public static void signalWithData(Map<String, String> data, AdobeCallback<Map<String, String>> callback) {
    }
}
