/*
 * Describes a click on the create-a-league advice module, with empty moduleLocation and clickText.
 */
package com.renvivex.sports.fantasy.util

class AdviceCreateLeagueAction(
    pageTrackingSpec: TrackingSpec
) : TrackActionSpec(
    pageTrackingSpec = pageTrackingSpec,
    moduleName = "create a league",
    moduleLocation = "",
    moduleAction = "click",
    moduleCampaign = "advice interactions",
    clickText = ""
)
