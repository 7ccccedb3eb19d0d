/*
 * Supplies constant tracking values for the login screen, filed under the settings home path with
 * an account page type and no team input.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

class LoginTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|other|no league|null|settings|home",
    siteHier = "fantasy games|other|no league|null|settings|home",
    pageType = "account",
    pageName = "cydevia:/login",
    null,
)
