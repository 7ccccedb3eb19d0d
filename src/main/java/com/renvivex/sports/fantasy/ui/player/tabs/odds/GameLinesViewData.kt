/*
 * Builds the game-lines block of a player's odds tab from one PlayerOddsGame. Home and away names,
 * records and ids become TeamInformation, with missing values turned into empty strings. The start
 * time is formatted once. Each side then gets its own TeamOddsViewData, built from one team_odds
 * entry and the shared total, with the fantasy team passed through unchanged.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.odds

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.player.PlayerOddsGame
import com.renvivex.sports.fantasy.util.FantasyDataUtils

data class GameLinesViewData(
    val gameTime: String,
    val oddsUrl: String?,
    val awayTeam: TeamOddsViewData,
    val homeTeam: TeamOddsViewData,
) {
    companion object {
        fun buildViewData(data: PlayerOddsGame, oddsUrl: String?, fantasyTeam: FantasyTeam?): GameLinesViewData {
            val teamInfoHome = TeamInformation(
                name = data.home_team_name.orEmpty(),
                record = data.home_team_record.orEmpty(),
                id = data.home_team_id.orEmpty(),
            )
            val teamInfoAway = TeamInformation(
                name = data.away_team_name.orEmpty(),
                record = data.away_team_record.orEmpty(),
                id = data.away_team_id.orEmpty(),
            )
            // A missing or non-numeric start_time falls back to 0L, so formatting still runs. The
            // time is not skipped in that case.
            val gameTime =
                FantasyDataUtils.formatEpochTime(data.start_time?.toLongOrNull() ?: 0L, "EEE h:mm a", "")
            // Away takes the first team_odds entry and is flagged as the over; home takes the
            // last. With one entry, both sides get that entry, and with none both get null. A null
            // formatter result becomes an empty string.
            return GameLinesViewData(
                gameTime = gameTime.orEmpty(),
                oddsUrl = oddsUrl,
                awayTeam = TeamOddsViewData.buildViewData(
                    data = data.odds?.team_odds?.firstOrNull(),
                    totalData = data.odds?.total,
                    teamInfo = teamInfoAway,
                    fantasyTeam = fantasyTeam,
                    isTheOver = true,
                ),
                homeTeam = TeamOddsViewData.buildViewData(
                    data = data.odds?.team_odds?.lastOrNull(),
                    totalData = data.odds?.total,
                    teamInfo = teamInfoHome,
                    fantasyTeam = fantasyTeam,
                    isTheOver = false,
                ),
            )
        }
    }
}
