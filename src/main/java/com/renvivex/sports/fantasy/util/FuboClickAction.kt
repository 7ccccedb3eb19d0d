/*
 * Click-tracking values for the watch button on the player profile overview, tied to the given
 * page spec.
 */
package com.renvivex.sports.fantasy.util

class FuboClickAction(pageTrackingSpec: TrackingSpec) : TrackActionSpec(
    pageTrackingSpec,
    moduleName = "fubo tv partnership",
    moduleLocation = "player profile overview",
    moduleAction = "click",
    moduleCampaign = "fubo tv partnership",
    clickText = "watch on fubo"
)
