// Stand-in for the OneTrust headless SDK: com.onetrust.otpublishers.headless.Public.OTEventListener (not served by the registry).
package com.onetrust.otpublishers.headless.Public;

public abstract class OTEventListener {
    public abstract void onPreferenceCenterConfirmChoices();
}
