/*
 * Supplies fixed tracking values for the privacy policy page that need no team; its two page
 * strings differ in segment count.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

class PrivacyPolicyTrackingSpec(prefs: FantasySharedPref) : TrackingSpec(
    prefs,
    "media|other|||privacy-policy|",
    "media|other|privacy-policy",
    "account",
    "cydevia:/privacy-policy",
    null
)
