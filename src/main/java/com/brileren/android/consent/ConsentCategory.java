package com.brileren.android.consent;

/**
 * The purposes a user can consent to.
 */
public enum ConsentCategory {
    ANALYTICS,
    FUNCTIONAL,
    MARKETING,
    SOCIAL
}
