package com.brileren.android.core;

/**
 * Fallback values used when no cached response from the consent platform says otherwise.
 */
public class Constants {
    public final String DEFAULT_MENU_BUTTON_TEXT = "Privacy Settings";
    public final String DEFAULT_JURISDICTION = "us";
    public final String DEFAULT_LANGUAGE = "en";
}
