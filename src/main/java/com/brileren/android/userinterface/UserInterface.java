package com.brileren.android.userinterface;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.brileren.android.cmp.Cmp;
import com.brileren.android.core.Constants;
import com.brileren.android.core.PreferenceManager;
import com.brileren.android.util.CoreUtil;
import com.brileren.android.util.Logger;

import org.json.JSONObject;

/**
 * A thin front over Cmp. Only getMenuButtonText has its own logic; every other method passes its
 * arguments to the same-named Cmp method unchanged.
 */
@SuppressWarnings("unused")
public class UserInterface {

    private final PreferenceManager preferenceManager;
    private final String jurisdiction;
    private final String language;
    private final Logger logger;
    private final Constants constants = new Constants();
    private final CoreUtil coreUtil = new CoreUtil();
    private final Cmp cmp;

    /**
     * Nothing here is null-checked. A null jurisdiction is allowed and resolved later, but a null
     * language makes getMenuButtonText fall back to the default text.
     */
    public UserInterface(Cmp cmp, PreferenceManager preferenceManager, String language, String jurisdiction,
                         Logger logger) {
        this.language = language;
        this.jurisdiction = jurisdiction;
        this.logger = logger;
        this.cmp = cmp;
        this.preferenceManager = preferenceManager;
    }

    /**
     * Returns the text for the menu button.
     *
     * @return menu button text
     */
    public String getMenuButtonText() {
        try {
            // A jurisdiction given to the constructor takes precedence. Otherwise it is worked out
            // again on every call, because the result is never stored.
            String jurisdictionToUse = jurisdiction != null ? jurisdiction :
                    coreUtil.determineJurisdiction(preferenceManager, logger);

            // parse the response
            String cachedMenuResponse = preferenceManager.getCachedMenuResponse();
            // With no cached menu response, the default is returned without touching JSON or
            // logging a warning.
            if (cachedMenuResponse == null) {
                // no cached response, return the default
                return constants.DEFAULT_MENU_BUTTON_TEXT;
            }

            JSONObject response = new JSONObject(cachedMenuResponse);

            // Expected shape: preferences, then jurisdiction, then language, then button text. A
            // missing "preferences" key throws and ends in the catch.
            JSONObject preferences = response.getJSONObject("preferences");

            // An unknown jurisdiction falls back to the default one. If that key is also absent,
            // the next getJSONObject throws and the default text is returned.
            if (!preferences.has(jurisdictionToUse)) {
                jurisdictionToUse = constants.DEFAULT_JURISDICTION;
            }

            preferences = preferences.getJSONObject(jurisdictionToUse);

            // An exact language match such as "en_US" wins over its base language.
            if (preferences.has(language)) {
                return preferences.getString(language);
            }

            // try to just use a basic language, eg no locale such as en_US => en
            String languageToUse = language.split("[_-]")[0];
            if (!preferences.has(languageToUse)) {
                languageToUse = constants.DEFAULT_LANGUAGE;
            }

            // This throws if even the default language is missing, which also ends in the default
            // text.
            return preferences.getString(languageToUse);

            // if JSON traversal doesn't work, use the default
        } catch (Exception e) {
            logger.w("fallback to use default menu text");
            return constants.DEFAULT_MENU_BUTTON_TEXT;
        }
    }

    /**
     * hideExperience
     */
    public void hideExperience() {
        // The overloads below differ only in which of context, fragment manager, size and scrim
        // they pass. Cmp decides what happens when an argument is left out.
        cmp.hideExperience();
    }

    /**
     * showBanner
     */
    public void showBanner() {
        cmp.showBanner();
    }

    /**
     * showPreferenceCenter
     */
    public void showPreferenceCenter() {
        cmp.showPreferenceCenter();
    }

    /**
     * hideExperience
     *
     * @param fragmentManager FragmentManager
     */
    public void hideExperience(FragmentManager fragmentManager) {
        cmp.hideExperience(fragmentManager);
    }

    /**
     * showBanner
     *
     * @param width  the desired width for the experience
     * @param height the desired height for the experience
     */
    public void showBanner(int width, int height) {
        cmp.showBanner(width, height);
    }

    /**
     * showPreferenceCenter
     *
     * @param width  the desired width for the experience
     * @param height the desired height for the experience
     */
    public void showPreferenceCenter(int width, int height) {
        cmp.showPreferenceCenter(width, height);
    }

    /**
     * showBanner
     *
     * @param width       the desired width for the experience
     * @param height      the desired height for the experience
     * @param darkenScrim should the scrim be darkened
     */
    public void showBanner(int width, int height, boolean darkenScrim) {
        cmp.showBanner(width, height, darkenScrim);
    }

    /**
     * showPreferenceCenter
     *
     * @param width       the desired width for the experience
     * @param height      the desired height for the experience
     * @param darkenScrim should the scrim be darkened
     */
    public void showPreferenceCenter(int width, int height, boolean darkenScrim) {
        cmp.showPreferenceCenter(width, height, darkenScrim);
    }

    /**
     * showBanner
     *
     * @param context   the context
     * @param fragmentManager the fragment manager
     */
    public void showBanner(Context context, FragmentManager fragmentManager) {
        cmp.showBanner(context, fragmentManager);
    }

    /**
     * showPreferenceCenter
     *
     * @param context   the context
     * @param fragmentManager the fragment manager
     */
    public void showPreferenceCenter(Context context, FragmentManager fragmentManager) {
        cmp.showPreferenceCenter(context, fragmentManager);
    }

    /**
     * showBanner
     *
     * @param context               the context
     * @param fragmentManager the fragment manager
     * @param width                 the desired width for the experience
     * @param height                the desired height for the experience
     */
    public void showBanner(Context context,
                           FragmentManager fragmentManager,
                           int width,
                           int height) {
        cmp.showBanner(context,
                fragmentManager,
                width,
                height);
    }

    /**
     * showPreferenceCenter
     *
     * @param context               the context
     * @param fragmentManager the fragment manager
     * @param width                 the desired width for the experience
     * @param height                the desired height for the experience
     */
    public void showPreferenceCenter(Context context,
                                     FragmentManager fragmentManager,
                                     int width,
                                     int height) {
        cmp.showPreferenceCenter(context,
                fragmentManager,
                width,
                height);
    }

    /**
     * showBanner
     *
     * @param context         the context
     * @param fragmentManager the fragment manager
     * @param width       the desired width for the experience
     * @param height      the desired height for the experience
     * @param darkenScrim should the scrim be darkened
     */
    public void showBanner(Context context,
                           FragmentManager fragmentManager,
                           int width,
                           int height,
                           boolean darkenScrim) {
        cmp.showBanner(context,
                fragmentManager,
                width,
                height,
                darkenScrim);
    }

    /**
     * showPreferenceCenter
     *
     * @param context               the context
     * @param fragmentManager the fragment manager
     * @param width                 the desired width for the experience
     * @param height                the desired height for the experience
     * @param darkenScrim           should the scrim be darkened
     */
    public void showPreferenceCenter(Context context, FragmentManager fragmentManager,
                                     int width, int height, boolean darkenScrim) {
        cmp.showPreferenceCenter(context, fragmentManager, width, height, darkenScrim);
    }

    /**
     * showBanner
     *
     * @param context               the context
     * @param fragmentManager the fragment manager
     * @param darkenScrim           should the scrim be darkened
     */
    public void showBanner(Context context,
                           FragmentManager fragmentManager,
                           boolean darkenScrim) {
        cmp.showBanner(context,
                fragmentManager,
                darkenScrim);
    }

    /**
     * showPreferenceCenter
     *
     * @param context               the context
     * @param fragmentManager the fragment manager
     * @param darkenScrim           should the scrim be darkened
     */
    public void showPreferenceCenter(Context context,
                                     FragmentManager fragmentManager,
                                     boolean darkenScrim) {
        cmp.showPreferenceCenter(context,
                fragmentManager,
                darkenScrim);
    }

    /**
     * showBanner
     *
     * @param darkenScrim should the scrim be darkened
     */
    public void showBanner(boolean darkenScrim) {
        cmp.showBanner(darkenScrim);
    }

    /**
     * showPreferenceCenter
     *
     * @param darkenScrim should the scrim be darkened
     */
    public void showPreferenceCenter(boolean darkenScrim) {
        cmp.showPreferenceCenter(darkenScrim);
    }
}
