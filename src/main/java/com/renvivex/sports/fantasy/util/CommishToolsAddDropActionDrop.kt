/*
 * Tracks the drop player click on the manage roster screen, tied to the given page spec.
 */
package com.renvivex.sports.fantasy.util

class CommishToolsAddDropActionDrop(pageTrackingSpec: TrackingSpec) : TrackActionSpec(
        pageTrackingSpec,
        "manage roster",
        "manage roster",
        "click",
        "fantasy",
        "drop player"
)
