/*
 * Gives TrackingSpec fixed values for the settings home page; with no team, the hierarchy holds
 * "other" and two empty slots.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

class AccountTrackingSpec(
    prefs: FantasySharedPref
) : TrackingSpec(
    prefs = prefs,
    siteSection = "fantasy games|other|||settings|home",
    siteHier = "fantasy games|other|||settings|home",
    pageType = "account",
    pageName = "cydevia:/settings/home",
    pageSubType = null
)
