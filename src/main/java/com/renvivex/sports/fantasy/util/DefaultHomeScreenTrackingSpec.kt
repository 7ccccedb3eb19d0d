/*
 * Fixed tracking values for the default home screen settings page; no team, sport or league data
 * goes into them.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

class DefaultHomeScreenTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|other|||settings|default home screen",
    siteHier = "fantasy games|other|||settings|default home screen",
    pageType = "account",
    pageName = "cydevia:/settings/default home screen"
)
