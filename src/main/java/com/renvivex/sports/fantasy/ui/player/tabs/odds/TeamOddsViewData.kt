/*
 * Flattens nullable team and total odds into all-string view data for one team, choosing over or
 * under figures by a flag.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.odds

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.player.TeamOdds
import com.renvivex.sports.fantasy.repository.player.TotalOdds

data class TeamOddsViewData(
    val sport: String,
    val teamName: String,
    val teamAbbr: String,
    val record: String,
    val spreadOdds: SpreadViewData,
    val moneyLineOdds: MoneyLineViewData,
    val totalOdds: TotalViewData,
) {
    companion object {
        /**
         * Every missing source value becomes an empty string, so the result never holds null; name
         * and record always come from teamInfo.
         */
        fun buildViewData(
            data: TeamOdds?,
            totalData: TotalOdds?,
            teamInfo: TeamInformation,
            fantasyTeam: FantasyTeam?,
            isTheOver: Boolean,
        ): TeamOddsViewData {
            // The key prefixes the total, so isTheOver with total "47.5" gives "O 47.5"; a null
            // totalData still yields "O " with a trailing space.
            val overUnderKey = if (isTheOver) "O" else "U"
            // Only one side's odds is kept, matching the key chosen above.
            val odds = if (isTheOver) {
                totalData?.over_odds
            } else {
                totalData?.under_odds
            }
            return TeamOddsViewData(
                sport = fantasyTeam?.sport ?: "",
                teamName = teamInfo.name,
                teamAbbr = data?.team_abbr ?: "",
                record = teamInfo.record,
                spreadOdds = SpreadViewData(
                    spread = data?.spread?.spread ?: "",
                    odds = data?.spread?.odds ?: "",
                ),
                moneyLineOdds = MoneyLineViewData(
                    odds = data?.moneyline?.odds ?: "",
                ),
                totalOdds = TotalViewData(
                    total = "$overUnderKey ${totalData?.total ?: ""}",
                    odds = odds ?: "",
                )
            )
        }
    }
}
