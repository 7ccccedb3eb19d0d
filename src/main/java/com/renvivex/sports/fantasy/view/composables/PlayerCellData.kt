/*
 * Turns three kinds of player records into one flat PlayerCellData that a player cell can draw
 * without further lookups. Each build overload derives display strings (name, a position-and-team
 * line and a schedule line) and icon flags from its source, then applies the caller's hide flags
 * as the fields are set. The roster overload first picks one opponent game, then passes it to
 * getOpponentText, which formats the schedule line one way for football, one for daily leagues and
 * one for all other leagues.
 */
package com.renvivex.sports.fantasy.view.composables

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.datatable.TrendingType
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.repository.league.CommishToolsAddDropPlayer
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

/**
 * Unified data class for rendering PlayerCell.
 * Each field is ready to render directly.
 * Use [PlayerCellData.build] to construct from various player sources.
 */
data class PlayerCellData(
    // Name display
    val playerName: String,
    val playerPhotoUrl: String?,
    // Position/team line
    val teamAbbr: String?,
    val eligiblePositionsLabel: String?,
    val infoLine1: String?,
    val infoLine2: String?,

    // Icons
    val isTeamPosition: Boolean,
    val fantasyTeamStatus: FantasyTeamStatus?,
    val rosterStatus: RosterStatus?,
    val trendingType: TrendingType?,
    val weatherIconName: String?,
    val showNewsIcon: Boolean,
    val showLock: Boolean,
    val showInfoLine2: Boolean,

    val battingLineupText: String?,

    val sport: String?,

    val onWaiversUntil: String? = null,
    val id: String = "",
    val lastName: String = "",
) {
    /**
     * Kotlin picks the overload from the type of the first argument. Only the add/drop overload
     * sets onWaiversUntil, id and lastName; the other two leave them at null and empty strings.
     */
    companion object {
        /**
         * Build from a [DataTablePlayer].
         */
        fun build(
            player: DataTablePlayer,
            sport: String?,
            context: Context,
            showSchedule: Boolean,
            shortenPlayerName: Boolean = true,
            hideNewsIcon: Boolean = false,
            hideLockIcon: Boolean = false,
            isDummyLeague: Boolean = false
        ): PlayerCellData {
            // Either branch can yield null, and a null name is turned into an empty playerName
            // when the object is built.
            val name = if (shortenPlayerName) {
                FantasyDataUtils.getShortenedOrTeamName(sport, player.firstName, player.lastName, player.fullName, player.position)
            } else {
                player.fullName
            }
            // A missing gameTime is passed as 0L. The formatted date is used only when a real
            // opponent exists.
            val date = FantasyDataUtils.formatEpochTime(player.gameTime ?: 0L, "EEE h:mm a", "")
            // In this overload a home game gets the "vs" prefix, so an away game at DAL reads like
            // "@ DAL Sun 1:00 PM".
            val atStatus = if (player.homeGame) "vs" else "@"
            val opponentTeam = player.opponentTeam
            // The bye check ignores case, so "BYE" or "Bye" shows the bye/no-game text, just as a
            // null opponent does.
            val teamAndOpponent = if (opponentTeam != null && opponentTeam.lowercase() != "bye") {
                "$atStatus $opponentTeam $date"
            } else {
                context.getString(R.string.bye_no_game)
            }
            // Dummy leagues get no fantasyTeamStatus. Weather and batting-lineup text are never
            // filled from this source.
            return PlayerCellData(
                playerName = name ?: "",
                playerPhotoUrl = player.photoUrl,
                teamAbbr = player.teamAbbr,
                eligiblePositionsLabel = player.positionsDisplay,
                infoLine1 = "${player.positionsDisplay} ${context.getString(R.string.unicode_bullet)} ${player.teamAbbr}",
                infoLine2 = teamAndOpponent,
                isTeamPosition = FantasyDataUtils.isTeamPosition(sport, player.position),
                fantasyTeamStatus = if (isDummyLeague) null else player.fantasyTeamStatus,
                rosterStatus = player.rosterStatus,
                trendingType = player.trendingType,
                weatherIconName = null,
                showNewsIcon = player.hasNews && !hideNewsIcon,
                showLock = player.locked && !hideLockIcon,
                showInfoLine2 = showSchedule,
                battingLineupText = null,
                sport = sport,
            )
        }

        /**
         * Build from a [RosterTablePlayer].
         */
        fun build(
            rosterPlayer: RosterTablePlayer,
            sport: String?,
            context: Context,
            showSchedule: Boolean,
            usersTeamId: String?,
            lineupPoint: String?,
            shortenPlayerName: Boolean = true,
            hideNewsIcon: Boolean = false,
            hideLockIcon: Boolean = false,
            hideWeatherIcon:Boolean = false,
            hideLineupIndicator: Boolean = false,
            isDummyLeague:Boolean = false,
            isDailyLeague:Boolean = false,
        ): PlayerCellData {
            // The wrapped player may be null. Every field read through p then becomes null and the
            // name falls back to an empty string.
            val p = rosterPlayer.player
            val name = if (shortenPlayerName) {
                FantasyDataUtils.getShortenedOrTeamName(
                    sport,
                    p?.firstname,
                    p?.lastname,
                    p?.fullname,
                    p?.position
                )
            } else {
                p?.fullname
            }
            // The line is the eligible-position label, a bullet and the pro team, for example "QB
            // • KC".
            val eligibleTeamString =
                "${rosterPlayer.eligiblePositionsLabel} ${context.getString(R.string.unicode_bullet)} ${p?.pro_team}"
            // Daily leagues pick the game whose date equals lineupPoint; if none matches,
            // opponentObject is null and the no-game or bye text is shown. Other leagues always
            // take the first opponent. The weather icon below is this game's too.
            val opponentObject: Opponent? = if (isDailyLeague) {
                rosterPlayer.opponents.firstOrNull { it.date == lineupPoint }
            } else {
                rosterPlayer.opponents.getOrNull(0)
            }
            val infoLine2Text = getOpponentText(context, rosterPlayer, opponentObject, isDailyLeague, sport, lineupPoint)

            // Cold is checked first, so a player flagged both hot and cold shows the negative
            // trend.
            val trendingType = when {
                p?.icons?.isCold == true -> TrendingType.TRENDING_NEGATIVE
                p?.icons?.isHot == true -> TrendingType.TRENDING_POSITIVE
                else -> null
            }
            // The news icon needs a headline with non-blank text. A null player or null icons
            // gives isNullOrBlank true, so no icon.
            val showNewsIcon = !p?.icons?.headline.isNullOrBlank()
            // A null or empty owner id means the player is unowned: waivers if on_waivers parses
            // true, otherwise free agent. An owner id equal to usersTeamId means the user's team.
            // Any other owner, including any owner when usersTeamId is null, gives OnOpponentTeam
            // with that id. An on_waivers_until that is not a number becomes a null time.
            val status = if (p?.owned_by_team_id.isNullOrEmpty()) {
                if (parseBoolean(p?.on_waivers)) {
                    FantasyTeamStatus.OnWaivers(p?.on_waivers_until?.toLongOrNull())
                } else {
                    FantasyTeamStatus.FreeAgent
                }
            } else {
                if (p?.owned_by_team_id == usersTeamId) {
                    FantasyTeamStatus.OnUsersTeam
                } else {
                    FantasyTeamStatus.OnOpponentTeam(p?.owned_by_team_id)
                }
            }
            // This is read unconditionally. hideLineupIndicator suppresses it only when the object
            // is built.
            val battingLineupText = rosterPlayer.battingPitchingStatus?.displayValue
            // showLock already includes hideLockIcon. So a locked player whose lock is hidden can
            // still get a weather icon below, because that check only tests showLock.
            val showLock = parseBoolean(p?.is_locked) && !hideLockIcon
            // Weather is shown for football, and for baseball in daily leagues
            val weatherIcon: String? =
                if ((sport == "football" || (sport == "baseball" && isDailyLeague))
                    && showSchedule && !showLock) {
                    // The weather comes from the same chosen game. With no matching game it stays
                    // null.
                    opponentObject?.weather_icon_name
                } else null

            // Dummy-league status removal and the hide flags are applied here, after every value
            // has been derived.
            return PlayerCellData(
                playerName = name ?: "",
                playerPhotoUrl = p?.photo,
                teamAbbr = p?.pro_team,
                eligiblePositionsLabel = rosterPlayer.eligiblePositionsLabel,
                infoLine1 = eligibleTeamString,
                infoLine2 = infoLine2Text,
                isTeamPosition = FantasyDataUtils.isTeamPosition(sport, p?.position),
                fantasyTeamStatus = if (isDummyLeague) null else status,
                rosterStatus = getRosterStatus(p),
                trendingType = trendingType,
                weatherIconName = if (hideWeatherIcon) null else weatherIcon,
                showNewsIcon = showNewsIcon && !hideNewsIcon,
                showLock = showLock,
                showInfoLine2 = showSchedule,
                battingLineupText = if(!hideLineupIndicator) battingLineupText else null,
                sport = sport,
            )
        }

        /**
         * Build from a [CommishToolsAddDropPlayer].
         */
        fun build(
            player: CommishToolsAddDropPlayer,
            sport: String?,
            context: Context,
        ): PlayerCellData {
            // Built the same way as the roster line: position label, bullet, then pro team.
            val eligibleTeamString =
                "${player.eligible_positions_display} ${context.getString(R.string.unicode_bullet)} ${player.pro_team}"

            // The branches are tested in order. Any non-empty owner id counts as the user's team,
            // because this overload gets no team id to compare with. Waivers come next, then free
            // agent.
            val status = when {
                !player.owned_by_team_id.isNullOrEmpty() -> FantasyTeamStatus.OnUsersTeam
                parseBoolean(player.on_waivers) -> FantasyTeamStatus.OnWaivers(
                    player.on_waivers_until?.toLongOrNull()
                )
                else -> FantasyTeamStatus.FreeAgent
            }

            // No schedule line, trend, weather, news or lock is shown for these players. The raw
            // waiver-until string, id and last name are passed through as given.
            return PlayerCellData(
                playerName = player.fullname ?: "",
                playerPhotoUrl = player.photo,
                teamAbbr = player.pro_team,
                eligiblePositionsLabel = player.eligible_positions_display,
                infoLine1 = eligibleTeamString,
                infoLine2 = null,
                isTeamPosition = FantasyDataUtils.isTeamPosition(sport, player.position),
                fantasyTeamStatus = status,
                rosterStatus = getRosterStatus(player),
                trendingType = null,
                weatherIconName = null,
                showNewsIcon = false,
                showLock = false,
                showInfoLine2 = false,
                battingLineupText = null,
                sport = sport,
                onWaiversUntil = player.on_waivers_until,
                id = player.id ?: "",
                lastName = player.lastname ?: "",
            )
        }

        /**
         * Builds the second info line for a roster player from the opponent game already chosen by
         * the caller. Football, daily leagues and all other leagues each get their own format.
         */
        private fun getOpponentText(
            context: Context,
            rosterPlayer: RosterTablePlayer,
            opponentObject: Opponent?,
            isDailyLeague: Boolean,
            sport: String?,
            lineupPoint: String?
        ): String {
            // A null sport counts as non-football.
            return if ((sport ?: "") == "football") {
                // A football game is shown unless there is no opponent, the abbreviation is "bye"
                // in any case, or lineupPoint equals the player's bye_week. For example,
                // lineupPoint "7" with bye_week "7" shows the bye text.
                if (opponentObject != null && opponentObject.abbrev?.lowercase() != "bye"
                    && (lineupPoint != rosterPlayer.player?.bye_week)
                ) {
                    val date = FantasyDataUtils.formatEpochTime(
                        opponentObject.time?.toLongOrNull()
                            ?: 0, "EEE h:mm a", ""
                    )
                    // Here "vs" is used when home_team does not parse true. Any "@" is removed
                    // from the abbreviation, so "@DAL" prints as "DAL" after the prefix.
                    val atStatus = if (!parseBoolean(opponentObject.home_team)) "vs" else "@"
                    "$atStatus ${opponentObject.abbrev?.replace("@", "")} $date"
                } else {
                    context.getString(R.string.bye_no_game)
                }
            } else {
                // In a daily league the lineup point is already a single date, so only the time of
                // day is formatted.
                if (opponentObject != null && isDailyLeague) {
                    val date = FantasyDataUtils.formatEpochTime(
                        opponentObject.time?.toLongOrNull()
                            ?: 0, "h:mm a", ""
                    )
                    val atStatus = if (!parseBoolean(opponentObject.home_team)) "vs" else "@"
                    val viewText = opponentObject.abbrev?.replace("@", "")
                    // Number of games against the same opponent on the same date
                    val gamesInADay = rosterPlayer.opponents.filter {
                        it.date == opponentObject.date
                                && it.abbrev == opponentObject.abbrev
                    }.size
                    // The trailing space separates the opponent text from the time appended next.
                    val formatString = if (gamesInADay > 1) "$atStatus $viewText ($gamesInADay) " else "$atStatus $viewText "
                    formatString + date
                } else if (opponentObject != null) {
                    // Non-daily leagues show the first listed game with month and day, wrapped in
                    // the first-game string resource.
                    val date = FantasyDataUtils.formatEpochTime(
                        opponentObject.time?.toLongOrNull()
                            ?: 0, "M/d h:mm a", ""
                    )
                    context.getString(R.string.roster_first_game, date)
                } else {
                    // This is reached when the opponent is null: an empty opponents list, or a
                    // daily league with no game on lineupPoint.
                    context.getString(R.string.no_game)
                }
            }
        }
    }
}
