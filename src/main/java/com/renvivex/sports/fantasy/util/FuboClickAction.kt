package com.renvivex.sports.fantasy.util

/**
 * Only the link fields are fixed; page context comes from pageTrackingSpec.
 */
class FuboClickAction(pageTrackingSpec: TrackingSpec) : TrackActionSpec(
    pageTrackingSpec,
    linkName = "fubo tv partnership",
    linkageType = "player profile overview",
    eVar61 = "click",
    eVar62 = "fubo tv partnership",
    contentName = "watch on fubo",
    clickDestination = null
)
