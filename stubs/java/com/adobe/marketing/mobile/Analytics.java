// Stand-in for Adobe Experience Platform Mobile SDK: com.adobe.marketing.mobile.Analytics (not served by the registry).
package com.adobe.marketing.mobile;

public final class Analytics {
    private Analytics() {
    }

    public static void registerExtension() throws InvalidInitException {
    }
}
