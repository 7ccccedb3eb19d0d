package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

/**
 * There is no team, so constant values take the place of sport, product line and service level in
 * the six-segment layout.
 */
class ManageNotificationsTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(
    prefs,
    linkedScreenName = "fantasy games|other|no league|null|settings|manage notifications",
    screenName = "fantasy games|other|no league|null|settings|manage notifications",
    linkedPageName = "configuration",
    pageName = "cydevia:/settings/manage notifications",
    null,
)
