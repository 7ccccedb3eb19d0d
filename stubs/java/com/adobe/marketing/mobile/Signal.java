// Stand-in for Adobe Experience Platform Mobile SDK: com.adobe.marketing.mobile.Signal (not served by the registry).
package com.adobe.marketing.mobile;

public final class Signal {
    private Signal() {
    }

    public static void registerExtension() throws InvalidInitException {
    }
}
