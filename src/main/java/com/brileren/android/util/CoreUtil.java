package com.brileren.android.util;

import com.brileren.android.core.Constants;
import com.brileren.android.core.PreferenceManager;

/**
 * Shared helpers of the consent SDK.
 */
public class CoreUtil {
    private final Constants constants = new Constants();

    /**
     * The jurisdiction the platform last resolved for this device, or the default one when none is
     * cached.
     */
    public String determineJurisdiction(PreferenceManager preferenceManager, Logger logger) {
        String cached = preferenceManager.getCachedJurisdiction();
        if (cached == null || cached.isEmpty()) {
            logger.d("no cached jurisdiction, using " + constants.DEFAULT_JURISDICTION);
            return constants.DEFAULT_JURISDICTION;
        }
        return cached;
    }
}
