/*
 * Converts a player's scheduled games into display rows for a schedule tab. The companion's
 * buildViewData does all the work: each ScheduledGame becomes one Game with a formatted date and
 * time, a home flag, the period, an opponent logo URL and an opponent name looked up in proTeams.
 * The result pairs these rows with an optional no-games description.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.schedule

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.player.ScheduledGame
import com.renvivex.sports.fantasy.repository.proteams.ProTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

data class ScheduleViewData(
        val noGamesDescription: String?,
        val remainingGames: List<Game>
) {
    companion object {

        /**
         * A null scheduledGames yields an empty remainingGames list rather than null, and
         * noGamesDescription, which defaults to null, is passed through unchanged.
         */
        fun buildViewData(
                scheduledGames: List<ScheduledGame>?,
                noGamesDescription: String? = null,
                proTeams: Map<String?, ProTeam>,
                context: Context,
                fantasyTeam: FantasyTeam?
        ): ScheduleViewData {
            val gameList = scheduledGames?.map { scheduledGame ->

                val startTimeTime =
                        if (parseBoolean(scheduledGame.is_tba)) {
                            context.getString(R.string.player_profile_schedule_tba)
                        } else {
                            FantasyDataUtils.formatEpochTimeZoned(
                                    scheduledGame.start_time,
                                    "h:mm a",
                                    null
                            )
                        }

                val startTimeDate =
                        if (parseBoolean(scheduledGame.is_tba)) {
                            // TBA games show the raw game_date text as it is, while other games
                            // format start_time with the day-of-week, month and day pattern below.
                            scheduledGame.game_date
                        } else {
                            FantasyDataUtils.formatEpochTimeZoned(
                                    scheduledGame.start_time,
                                    "EEE, MMM d",
                                    null
                            )
                        }

                // Any null date, time or period becomes an empty string, so every Game text field
                // is non-null. The opponent name is also empty when the opponent key has no entry
                // in proTeams.
                Game(
                        gameDate = startTimeDate ?: "",
                        gameTime = startTimeTime ?: "",
                        isHomeGame = parseBoolean(scheduledGame.home_game),
                        period = scheduledGame.period ?: "",
                        teamLogoUrl =
                                FantasyDataUtils.getUrlForTeamLogo(
                                        context,
                                        fantasyTeam?.sport,
                                        scheduledGame.opponent
                                ),
                        opponentName = proTeams[scheduledGame.opponent]?.mediumName ?: "",
                        scheduledStarter = scheduledGame.scheduled_starter
                )
            }
            return ScheduleViewData(noGamesDescription, gameList ?: emptyList())
        }
    }
}
