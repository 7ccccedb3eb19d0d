// Stand-in for Adobe Experience Platform Mobile SDK: com.adobe.marketing.mobile.Lifecycle (not served by the registry).
package com.adobe.marketing.mobile;

public final class Lifecycle {
    private Lifecycle() {
    }

    public static void registerExtension() throws InvalidInitException {
    }
}
