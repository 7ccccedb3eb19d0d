/*
 * Extends the base click tracking with pro team and league fields; trackingMap merges four team
 * values into the base map under the fixed keys below.
 */
package com.renvivex.sports.fantasy.util

sealed class AdviceOutlooksTrackActionSpec protected constructor(
        pageTrackingSpec: TrackingSpec,
        moduleName: String,
        moduleLocation: String,
        moduleAction: String,
        moduleCampaign: String,
        clickText: String,
        val proTeamId: String,
        val proTeamName: String,
        val league: String,
        val proTeamArena: String,
) : TrackActionSpec(
    pageTrackingSpec = pageTrackingSpec,
    moduleName = moduleName,
    moduleLocation = moduleLocation,
    moduleAction = moduleAction,
    moduleCampaign = moduleCampaign,
    clickText = clickText
) {

    /**
     * Map plus lets these entries win over same-named keys from super, so a base "league" entry
     * would be replaced by this league.
     */
    override val trackingMap: Map<String, String?>
        get() = super.trackingMap + mapOf(KEY_TEAM_ID to proTeamId, KEY_TEAM_NAME to proTeamName, KEY_LEAGUE to league, KEY_TEAM_ARENA to proTeamArena)
    companion object {
        const val KEY_LEAGUE = "league"
        const val KEY_TEAM_ARENA = "teamArena"
        const val KEY_TEAM_ID = "teamId"
        const val KEY_TEAM_NAME = "teamName"
    }
}
