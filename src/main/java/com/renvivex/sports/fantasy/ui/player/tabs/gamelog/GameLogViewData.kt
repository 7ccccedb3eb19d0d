/*
 * Turns a nullable player game-log response into sections ready for display, one section per log
 * in the response. buildViewData maps each log's column settings into column lists and each game
 * into a GameLogItem holding a week-or-date label, opponent details and stat strings. Missing text
 * becomes an empty string or a dash, and missing lists become empty, so later code never receives
 * nulls here.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.gamelog

import android.content.Context
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.getCellColorForName
import com.renvivex.sports.fantasy.data.datatable.getCellDecorationForName
import com.renvivex.sports.fantasy.data.datatable.getWidthForColumnSettings
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.player.GameLogGame
import com.renvivex.sports.fantasy.repository.player.PlayerGameLogBody
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

data class GameLogViewData(
        val sections: List<GameLogSection>,
) {
    companion object {
        fun buildViewData(body: PlayerGameLogBody?, context: Context, fantasyTeam: FantasyTeam?): GameLogViewData {
            // A null body or a null gamelog list yields a result with no sections instead of
            // failing.
            val gamelog = body?.gamelog ?: return GameLogViewData(emptyList())

            val sections = gamelog.map { log ->
                val title = log.title ?: ""
                // Each column list maps the same column_settings list, and map emits one element
                // even for a null entry, so index i names the same column in headers, widths,
                // alignments and decorations.
                val headers = log.column_settings?.map { it?.title ?: "" } ?: emptyList()
                val widths = log.column_settings?.map { getWidthForColumnSettings(it?.width) } ?: emptyList()
                val alignments = log.column_settings?.map {
                    // A null or unrecognized align value falls back to ALIGN_END.
                    CellAlignment.fromString(it?.align) ?: CellAlignment.ALIGN_END
                } ?: emptyList()
                val decorations = log.column_settings?.map { getCellDecorationForName(it?.color) } ?: emptyList()

                val games = log.games?.map { game ->
                    val gameWeekOrDate = getGameWeekOrDate(game, fantasyTeam?.sport)
                    // A null stat becomes an em dash rather than being dropped, so later stats
                    // keep their column position.
                    val stats = game.stats?.map { it ?: "—" } ?: emptyList()
                    val opponentInfo = game.run {
                        GameLogOpponentInfo(
                                isHomeGame = home_game.parseBoolean(),
                                isByeWeek = bye_week.parseBoolean(),
                                teamLogo = FantasyDataUtils.getUrlForTeamLogo(context, fantasyTeam?.sport, opponent ?: ""),
                                teamAbbr = opponent ?: "",
                                rank = oprk,
                                rankColor = getCellColorForName(oprk_color),
                        )
                    }

                    GameLogItem(gameWeekOrDate, opponentInfo, stats)
                } ?: emptyList()

                GameLogSection(title, games, headers, widths, alignments, decorations)
            }

            return GameLogViewData(sections)
        }

        /**
         * Football labels a game by its week; any other sport, including a null sport when there
         * is no fantasy team, asks for game_date to be converted from the yyyyMMdd pattern to M/d.
         * A null from either branch becomes an empty string.
         */
        private fun getGameWeekOrDate(game: GameLogGame, sport: String?): String =
                (if (sport == "football") {
                    game.week
                } else {
                    FantasyDataUtils.rearrangeDateStringRepresentation(game.game_date, "yyyyMMdd", "M/d")
                }) ?: ""
    }
}
