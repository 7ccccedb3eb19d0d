/*
 * Records a fantasy outlooks click: selectedIndex becomes moduleLocation text (3 gives "3"), and
 * team fields pass on renamed as proTeamId, proTeamName and proTeamArena.
 */
package com.renvivex.sports.fantasy.util

class AdviceFantasyOutlooksAction(
    pageTrackingSpec: TrackingSpec,
    selectedIndex: Int,
    teamId: String,
    teamName: String,
    teamArena: String,
    league: String
) : AdviceOutlooksTrackActionSpec(
    pageTrackingSpec = pageTrackingSpec,
    moduleName = "fantasy outlooks",
    moduleLocation = "$selectedIndex",
    moduleAction = "click",
    moduleCampaign = "advice interactions",
    clickText = "",
    proTeamId = teamId,
    proTeamName = teamName,
    league = league,
    proTeamArena = teamArena
)
