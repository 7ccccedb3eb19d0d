package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

/**
 * No team is available here, so fixed values fill the sport, product line and service level
 * positions.
 */
class LobbyTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(
    prefs,
    linkedScreenName = "fantasy games|other|no league|null|lobby|home",
    screenName = "fantasy games|other|no league|null|lobby|home",
    linkedPageName = "lobby",
    pageName = "cydevia:/lobby/home",
    null
)
