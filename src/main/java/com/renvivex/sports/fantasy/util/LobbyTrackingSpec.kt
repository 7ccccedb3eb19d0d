/*
 * Defines tracking for the lobby home screen with constant strings only, since no team is needed
 * and each value is written out in full.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

class LobbyTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|other|no league|null|lobby|home",
    siteHier = "fantasy games|other|no league|null|lobby|home",
    pageType = "lobby",
    pageName = "cydevia:/lobby/home",
    null
)
