/*
 * Answers every request to show the consent banner or preference center by logging that none is
 * available. Every show overload ignores its arguments, whatever context, fragment manager, size
 * or scrim flag it gets, and passes only the experience name to one private helper. Both
 * hideExperience overloads do nothing, so show and hide calls need no order between them. Whether
 * anything reaches logcat depends on the level given to the shared Logger.
 */
package com.brileren.android.cmp;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.brileren.android.util.Logger;

/**
 * The consent experiences (banner and preference center). The consent platform that serves them
 * is not reached, so there is no experience to show: each call is logged and shows nothing.
 */
public class Cmp {
    private final Logger logger;

    public Cmp(Logger logger) {
        this.logger = logger;
    }

    /**
     * Builds the message from the experience name, for example "banner: no consent experience
     * available"; it is written only when the Logger's level is DEBUG.
     */
    private void unavailable(String experience) {
        logger.d(experience + ": no consent experience available");
    }

    /**
     * Nothing is ever shown, so there is nothing to hide; both hide overloads return at once.
     */
    public void hideExperience() {
    }

    public void hideExperience(FragmentManager fragmentManager) {
    }

    public void showBanner() {
        unavailable("banner");
    }

    public void showBanner(boolean darkenScrim) {
        unavailable("banner");
    }

    /**
     * Width and height, like the context, fragment manager and scrim flag of the other overloads,
     * are ignored.
     */
    public void showBanner(int width, int height) {
        unavailable("banner");
    }

    public void showBanner(int width, int height, boolean darkenScrim) {
        unavailable("banner");
    }

    public void showBanner(Context context, FragmentManager fragmentManager) {
        unavailable("banner");
    }

    public void showBanner(Context context, FragmentManager fragmentManager, boolean darkenScrim) {
        unavailable("banner");
    }

    public void showBanner(Context context, FragmentManager fragmentManager, int width, int height) {
        unavailable("banner");
    }

    public void showBanner(Context context, FragmentManager fragmentManager, int width, int height,
                           boolean darkenScrim) {
        unavailable("banner");
    }

    public void showPreferenceCenter() {
        unavailable("preference center");
    }

    public void showPreferenceCenter(boolean darkenScrim) {
        unavailable("preference center");
    }

    public void showPreferenceCenter(int width, int height) {
        unavailable("preference center");
    }

    public void showPreferenceCenter(int width, int height, boolean darkenScrim) {
        unavailable("preference center");
    }

    public void showPreferenceCenter(Context context, FragmentManager fragmentManager) {
        unavailable("preference center");
    }

    public void showPreferenceCenter(Context context, FragmentManager fragmentManager, boolean darkenScrim) {
        unavailable("preference center");
    }

    public void showPreferenceCenter(Context context, FragmentManager fragmentManager, int width, int height) {
        unavailable("preference center");
    }

    public void showPreferenceCenter(Context context, FragmentManager fragmentManager, int width, int height,
                                     boolean darkenScrim) {
        unavailable("preference center");
    }
}
