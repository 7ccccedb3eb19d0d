// Stand-in for Adobe Experience Platform Mobile SDK: com.adobe.marketing.mobile.Identity (not served by the registry).
// Knows no visitor: URLs come back unchanged and no Experience Cloud ID is handed out.
package com.adobe.marketing.mobile;

public final class Identity {
    private Identity() {
    }

    public static void registerExtension() throws InvalidInitException {
    }

    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(baseURL);
        }
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
    }

    public static void syncIdentifier(String identifierType, String identifier,
                                      VisitorID.AuthenticationState authenticationState) {
    }
}
