/*
 * Tracks the manage notifications settings screen with fixed strings and a configuration page
 * type, independent of any team, so every instance carries the same values.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

class ManageNotificationsTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|other|no league|null|settings|manage notifications",
    siteHier = "fantasy games|other|no league|null|settings|manage notifications",
    pageType = "configuration",
    pageName = "cydevia:/settings/manage notifications",
    null,
)
