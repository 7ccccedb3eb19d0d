/*
 * Passes the preferences and four constant password-reset strings, two of them pipe-delimited, to
 * the TrackingSpec constructor.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

class ResetPasswordTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(prefs,
        "media|other|||forgot password|",
        "media|other|forgot password",
        "account",
        "cydevia:/get-pass")
