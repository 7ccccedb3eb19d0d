// Stand-in for Adobe Experience Platform Mobile SDK: com.adobe.marketing.mobile.VisitorID (not served by the registry).
package com.adobe.marketing.mobile;

public class VisitorID {
    public enum AuthenticationState {
        UNKNOWN,
        AUTHENTICATED,
        LOGGED_OUT
    }
}
