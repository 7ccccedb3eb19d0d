package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

/**
 * The empty third and fourth segments keep the six-field pipe layout that the team-based specs
 * use.
 */
class AccountTrackingSpec(
    prefs: FantasySharedPref
) : TrackingSpec(
    prefs = prefs,
    pageName = "fantasy games|other|||settings|home",
    pageTitle = "fantasy games|other|||settings|home",
    section = "account",
    sportabSettings = "cydevia:/settings/home",
    comscoreC2 = null
)
