/*
 * Passes the preferences and four constant strings to TrackingSpec, where the first two
 * pipe-delimited strings are identical.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

class ReorderTeamsTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(prefs,
        "fantasy games|other|no league|null|lobby|reorder teams",
        "fantasy games|other|no league|null|lobby|reorder teams",
        "lobby",
        "cydevia:/lobby/reorder teams")
