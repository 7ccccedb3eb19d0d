/*
 * Tracks the add player click on the manage roster screen, tied to the given page spec.
 */
package com.renvivex.sports.fantasy.util

class CommishToolsAddDropActionAdd(pageTrackingSpec: TrackingSpec) : TrackActionSpec(
        pageTrackingSpec,
        "manage roster",
        "manage roster",
        "click",
        "fantasy",
        "add player"
)
