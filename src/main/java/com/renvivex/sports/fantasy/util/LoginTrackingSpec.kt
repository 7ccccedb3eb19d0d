package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

/**
 * Uses the same six-segment layout as team screens, with fixed values standing in for team fields.
 */
class LoginTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(
    prefs,
    linkedScreenName = "fantasy games|other|no league|null|settings|home",
    screenName = "fantasy games|other|no league|null|settings|home",
    linkedPageName = "account",
    pageName = "cydevia:/login",
    null,
)
