package com.brileren.android.advertisements;

import com.brileren.android.core.PreferenceManager;

/**
 * The privacy strings that go to ad partners, as stored on the device. Each is empty when nothing
 * was stored.
 */
public class Advertisements {
    private final PreferenceManager preferenceManager;

    public Advertisements(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    /** The US privacy (CCPA) string. */
    public String getUsp() {
        return preferenceManager.getUsPrivacyString();
    }

    /** The Global Privacy Platform string. */
    public String getGpp() {
        return preferenceManager.getGppString();
    }

    /** The GPP section ids that apply. */
    public String getGppSid() {
        return preferenceManager.getGppSid();
    }

    /** The TCF consent string; non-empty only in a TCF region. */
    public String getTcf() {
        return preferenceManager.getTcfString();
    }
}
