/*
 * Fixed tracking values for the forgot-ID account page, with nothing taken from input besides
 * prefs.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

class ForgotUserIdTrackingSpec(
    prefs: FantasySharedPref,
) : TrackingSpec(
    prefs,
    siteSection = "media|other|||forgot id|",
    siteHier = "media|other|forgot id",
    pageType = "account",
    pageName = "cydevia:/get-id",
    null,
)
