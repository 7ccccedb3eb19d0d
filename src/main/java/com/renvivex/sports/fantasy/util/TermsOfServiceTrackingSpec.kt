/*
 * Builds a fixed TrackingSpec for terms of service; unlike the team specs it needs no FantasyTeam
 * and its two strings differ.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

class TermsOfServiceTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(prefs,
    "media|other|||terms-of-service|",
    "media|other|terms-of-service",
    "account",
    "cydevia:/terms-of-service")
