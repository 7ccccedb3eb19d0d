/*
 * Turns a probable-pitchers response into rows for display. buildViewData takes the pitchers of
 * the first listed day and turns each into a PitcherViewData through buildProbablePitcher. It can
 * then keep only free agents or waiver players, and returns the rows with the response's icon
 * alerts and built icon states. buildProbablePitcher formats every text cell from the pitcher's
 * additional data, using string resources from the given Context, and puts fallback text in place
 * of missing fields.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.probable

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.data.datatable.IconStates
import com.renvivex.sports.fantasy.data.datatable.PlayerDisplayOptions
import com.renvivex.sports.fantasy.data.datatable.buildDataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.buildPlayerIconStates
import com.renvivex.sports.fantasy.data.profile.Pitcher
import com.renvivex.sports.fantasy.data.rosterresearch.ProbablePitchersBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import com.renvivex.sports.fantasy.util.parseBoolean

/**
 * pitchers is a new ArrayList built on each call, so callers can change it without touching the
 * response lists.
 */
data class ProbablePitchersViewData(
    val pitchers: MutableList<PitcherViewData>,
    val iconAlerts: IconAlerts?,
    val iconStates: IconStates?
) {
    companion object {

        /**
         * A null body or missing days gives an empty list and null alerts; iconStates is still
         * whatever buildPlayerIconStates returns for a null input.
         */
        fun buildViewData(
            context: Context,
            data: ProbablePitchersBody?,
            freeAgentOnly: Boolean,
            myFantasyTeam: FantasyTeam?
        ): ProbablePitchersViewData {

            val iconAlerts = data?.probable_pitchers?.icon_alerts
            val iconStates = buildPlayerIconStates(data?.probable_pitchers?.icon_states)
            // Only index 0 of days is read, and later days are ignored. Every pitcher is built
            // before filtering, so the free-agent test reads the finished DataTablePlayer.
            val pitcherPool = data?.probable_pitchers?.days?.getOrNull(0)?.pitchers?.map {
                buildProbablePitcher(context, it, myFantasyTeam)
            } ?: listOf()
            // With freeAgentOnly, pitchers whose player is not freeAgentOrWaivers are dropped;
            // otherwise the pool is kept whole. Either result is then copied into an ArrayList to
            // fit the MutableList field.
            val pitchers = if (freeAgentOnly) {
                pitcherPool.filter { it.player.freeAgentOrWaivers }
            } else {
                pitcherPool
            }.let { ArrayList<PitcherViewData>().apply { addAll(it) } }

            return ProbablePitchersViewData(pitchers, iconAlerts, iconStates)
        }

        private fun buildProbablePitcher(
            context: Context,
            pitcher: Pitcher,
            myFantasyTeam: FantasyTeam?
        ): PitcherViewData {
            val dataCellTitle = context.getString(R.string.pitchers_start)
            // A percentstarted of 42 becomes "42%"; a missing value shows an em dash.
            val dataCellValue = pitcher.additional?.percentstarted?.run { "${this}%" }
                ?: "\u2014"

            val gameTime = FantasyDataUtils.formatEpochTime(
                pitcher.additional?.gametime, "h:mm a", ""
            )
            // Home games read "vs" and away games "@", so a home game at 7:05 PM against OPP gives
            // "vs OPP 7:05 PM". Without an opponent team the bye text is used, even when a game
            // time exists.
            val vs = if (parseBoolean(pitcher.additional?.home_game)) "vs" else "@"
            val nextGameInfo = pitcher.additional?.opp_team?.run { "$vs $this $gameTime" }
                ?: context.getString(R.string.bye_no_game)

            val leftStatTitle = context.getString(R.string.pitchers_last_3)
            // This is a plain let, not ?.let, so the block also runs when last_3_games is null and
            // gives a 0-0 record with the empty ERA text. Null or blank wins or losses count as 0,
            // so w "2" with l null gives "2-0, " followed by the ERA text.
            val leftStatValue = pitcher.additional?.stats?.last_3_games.let {
                val wins = if (it?.w.isNullOrBlank()) {
                    0
                } else {
                    it?.w
                }

                val losses = if (it?.l.isNullOrBlank()) {
                    0
                } else {
                    it?.l
                }

                val era = if (it?.era.isNullOrBlank()) {
                    context.getString(R.string.pitchers_era_empty)
                } else {
                    context.getString(R.string.pitchers_era_stat, it?.era)
                }

                "${wins}-${losses}, $era"
            }

            val rightStatTitle = context.getString(R.string.pitchers_opp_probable)
            // The opponent is shown only when its id passes isValidPlayerId; an invalid id and a
            // missing opponent both give the TBA text.
            val rightStatValue = pitcher.additional?.opp_pitcher?.run {
                if (FantasyDataUtils.isValidPlayerId(this.id)) {
                    val wins = if (this.stats?.ytd?.w.isNullOrBlank()) {
                        0
                    } else {
                        this.stats?.ytd?.w
                    }

                    val losses = if (this.stats?.ytd?.l.isNullOrBlank()) {
                        0
                    } else {
                        this.stats?.ytd?.l
                    }

                    // Unlike the left stat, only a null year-to-date ERA uses the empty ERA text;
                    // a blank one is passed to the format string.
                    val era = if (this.stats?.ytd?.era == null) {
                        context.getString(R.string.pitchers_era_empty)
                    } else {
                        context.getString(R.string.pitchers_era_stat, this.stats?.ytd?.era)
                    }
                    "${
                        FantasyDataUtils.shortenPlayerName(this.firstname, this.lastname)
                    } (${wins}-${losses}, $era)"
                } else {
                    context.getString(R.string.pitchers_tba)
                }
            } ?: context.getString(R.string.pitchers_tba)

            // With no team or a dummy league, lineup actions are off and ownership info is hidden.
            val playerDisplayOptions = PlayerDisplayOptions(
                showActionIcon = !myFantasyTeam.isNullOrDummyLeague(),
                showNextGame = true,
                showFreeAgentIndicator = !myFantasyTeam.isNullOrDummyLeague()
            )

            // The player is built with my team's id, or with null when there is no team, and
            // paired with the display flags above.
            return PitcherViewData(
                player = pitcher.buildDataTablePlayer(myFantasyTeam?.teamId),
                playerDisplayOptions = playerDisplayOptions,
                nextGameInfo = nextGameInfo,

                dataCellTitle = dataCellTitle,
                dataCellValue = dataCellValue,

                leftStatTitle = leftStatTitle,
                leftStatValue = leftStatValue,

                rightStatTitle = rightStatTitle,
                rightStatValue = rightStatValue
            )
        }
    }
}
