/*
 * Page tracking spec for the California notice screen; its strings are fixed and need no
 * FantasyTeam.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

class CaliforniaNoticeTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(
        prefs,
        "media|other|||california-notice|",
        "media|other|california-notice",
        "account",
        "cydevia:/california-notice"
)
