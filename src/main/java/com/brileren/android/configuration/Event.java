package com.brileren.android.configuration;

/**
 * Events the configuration reports to its listeners.
 */
public enum Event {
    /** The US privacy (USP) string was set or changed. */
    USP_UPDATED
}
