// Stand-in for Adobe Experience Platform Mobile SDK: com.adobe.marketing.mobile.UserProfile (not served by the registry).
package com.adobe.marketing.mobile;

public final class UserProfile {
    private UserProfile() {
    }

    public static void registerExtension() throws InvalidInitException {
    }
}
