package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

/**
 * All page values are fixed, so every instance reports the same page.
 */
class ForgotUserIdTrackingSpec(
    prefs: FantasySharedPref,
) : TrackingSpec(
    prefs,
    sport = "media|other|||forgot id|",
    events = "media|other|forgot id",
    pgType = "account",
    contentType = "cydevia:/get-id",
    null,
)
