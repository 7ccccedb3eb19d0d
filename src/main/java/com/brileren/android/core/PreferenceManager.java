package com.brileren.android.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads what the consent platform stored on the device: its cached responses in the SDK's own
 * preferences, and the IAB privacy strings in the app's default preferences.
 */
public class PreferenceManager {
    private static final String PREFS_NAME = "com.brileren.android";
    private static final String KEY_CACHED_MENU_RESPONSE = "cached_menu_response";
    private static final String KEY_CACHED_JURISDICTION = "cached_jurisdiction";

    private static final String KEY_IAB_US_PRIVACY = "IABUSPrivacy_String";
    private static final String KEY_IAB_GPP_STRING = "IABGPP_HDR_GppString";
    private static final String KEY_IAB_GPP_SID = "IABGPP_GppSID";
    private static final String KEY_IAB_TCF_STRING = "IABTCF_TCString";

    private final SharedPreferences sdkPreferences;
    private final SharedPreferences defaultPreferences;

    public PreferenceManager(Context context) {
        sdkPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        defaultPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    /** The cached menu response JSON, or null when none was stored. */
    public String getCachedMenuResponse() {
        return sdkPreferences.getString(KEY_CACHED_MENU_RESPONSE, null);
    }

    /** The jurisdiction the platform last resolved, or null when none was stored. */
    public String getCachedJurisdiction() {
        return sdkPreferences.getString(KEY_CACHED_JURISDICTION, null);
    }

    public String getUsPrivacyString() {
        return defaultPreferences.getString(KEY_IAB_US_PRIVACY, "");
    }

    public String getGppString() {
        return defaultPreferences.getString(KEY_IAB_GPP_STRING, "");
    }

    public String getGppSid() {
        return defaultPreferences.getString(KEY_IAB_GPP_SID, "");
    }

    public String getTcfString() {
        return defaultPreferences.getString(KEY_IAB_TCF_STRING, "");
    }
}
