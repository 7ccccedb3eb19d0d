/*
 * Passes the preferences and four constant registration strings, two of them pipe-delimited, to
 * the TrackingSpec constructor.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

class RegistrationTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(prefs,
        "media|other|||registration|",
        "media|other|registration",
        "account",
        "cydevia:/registration")
