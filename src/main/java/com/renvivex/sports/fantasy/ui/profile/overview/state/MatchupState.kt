/*
 * Turns one player's profile, fantasy team and upcoming Game into the display strings and styled
 * text for a matchup card on the player overview. Each property is a getter that reads the current
 * mContext, mPlayerProfile, mMyFantasyTeam and mGame whenever it is accessed, so nothing is cached
 * and reassigning any of those vars changes what later reads return. Bye weeks and missing values
 * are handled field by field, giving an empty string, "-" or the TBA resource. The only way to
 * create an instance is getCard in the companion object.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.playerprofile.Game
import com.renvivex.sports.fantasy.model.playerprofile.CareerInfo
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * The constructor is private, so instances come only from getCard, which has already rejected null
 * inputs; all four fields are therefore non-null.
 */
class MatchupState private constructor(
        var mContext: Context,
        var mPlayerProfile: PlayerProfile,
        var mMyFantasyTeam: MyFantasyTeam,
        var mGame: Game) : OverviewCard {

    /**
     * Uses the dated title when the game date formats to a non-empty string, and otherwise falls
     * back to the plain title resource, for example when the formatter returns null or "".
     */
    val cardTitle get() = FantasyDataUtils.formatEpochTime(mGame.date, "EEE M/d", "")
            ?.takeIf { it.isNotEmpty() }
            ?.let { mContext.getString(R.string.player_profile_matchup_card_title_with_date, it) }
            ?: mContext.getString(R.string.player_profile_matchup_card_title)

    /**
     * A null result from the zoned formatter becomes "", so the getter never returns null.
     */
    val matchupTime get() = FantasyDataUtils.formatEpochTimeZoned(mGame.time, "h:mma z", "") ?: ""
    /**
     * The subject is the constant -1, matched against mGame.period, so a period of -1 gives the
     * week label with an empty argument and any other period is shown as its number.
     */
    val week get() = when (-1) {
        mGame.period -> mContext.getString(R.string.player_profile_week, "")
        else -> mContext.getString(R.string.player_profile_week, mGame.period.toString())
    }
    /**
     * This is "" when the team has no leagueKey.
     */
    val sport get() = mMyFantasyTeam.leagueKey?.sport ?: ""

    val isByeWeek get() = mGame.isByeWeek
    /**
     * Only the description is blanked on a bye week; weatherIconUrl below is returned whatever the
     * week.
     */
    val weatherDescription get() = if (mGame.isByeWeek) "" else mGame.getWeatherDescription()
    val weatherIconUrl get() = mGame.getWeatherIconUrl()

    /**
     * A rank of 0 or a bye week shows a plain "-".
     */
    val rankVsPos: Spannable
        get() = if (mGame.opponentRankVsPos == 0 || mGame.isByeWeek) {
            Spannable.Factory.getInstance().newSpannable("-")
        } else {
            // Colour bands: ranks up to 10 are red, 11 through 20 black, and anything above 20
            // green; for example rank 7 is red and rank 25 is green.
            val color = when {
                mGame.opponentRankVsPos <= 10 -> R.color.action_red
                mGame.opponentRankVsPos <= 20 -> R.color.text_color_black
                else -> R.color.green2
            }
            val rank = "${mGame.opponentRankVsPos}"
            Spannable.Factory.getInstance().newSpannable(rank).apply {
                // The colour span covers the whole rank text, from index 0 up to its length.
                setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, color)), 0, rank.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    val oppTeamRecord: String
        get() = if (mGame.isByeWeek) {
            ""
        } else {
            // Builds a string such as "vs XYZ (3-2)" for a home game with 3 wins, 2 losses and no
            // ties, or "@ XYZ (3-2-1)" for an away game with one tie.
            StringBuilder().apply {
                if (mGame.isHomeGame) {
                    append("vs ")
                } else {
                    append("@ ")
                }
                append(mGame.getOpposingTeamAbbr())

                append(" (")
                append(mGame.winsAgainstOpponent)
                append("-")
                append(mGame.lossesAgainstOpponent)

                // don't add the tie info to the record if its zero
                if (0 != mGame.tiesAgainstOpponent) {
                    append("-")
                    append(mGame.tiesAgainstOpponent)
                }
                append(")")
            }.toString()
        }

    val opponentsPointsPerGame
        get() = if (mGame.isByeWeek) {
            ""
        } else {
            val sport = mMyFantasyTeam.leagueKey?.sport
            // The raw points per game is turned into a string and formatted as a fantasy-points
            // stat for the league's sport, which may be null here, before being placed into the
            // PPG resource.
            val rawPpg = "${mGame.opponentPPG}"
            val leagueFantasyPoints = FantasyDataUtils.formatStatForSport(
                    sport,
                    mContext.getString(R.string.stat_FPTS),
                    rawPpg
            )
            mContext.getString(R.string.player_profile_opp_team_ppg, leagueFantasyPoints)
        }
    /**
     * As with week, a period of -1 is shown as TBA inside the period label, and any other value as
     * its number.
     */
    val period
        get() = when (-1) {
            mGame.period -> mContext.getString(R.string.player_profile_period, mContext.getString(R.string.player_profile_tba))
            else -> mContext.getString(R.string.player_profile_period, mGame.period.toString())
        }
    val periodInt get() = mGame.period
    /**
     * Written as "vs " or "@ ", then the opponent's team abbreviation from careerInfo, then the
     * game time.
     */
    val whenWhere
        get() = StringBuilder().apply {
            if (mGame.isHomeGame) {
                append("vs ")
            } else {
                append("@ ")
            }
            append(mGame.opponent.careerInfo.teamAbbr)

            // A time of -1L means no start time is known, so the TBA resource is added in place of
            // a time.
            when (-1L) {
                mGame.time -> {
                    append(mContext.getString(R.string.player_profile_tba))
                }
                else -> {
                    // The pattern starts with a space, so the formatted time comes out separated
                    // from the team abbreviation.
                    val time = FantasyDataUtils.formatEpochTime(mGame.time, " h:mm a", "")
                    append(time)
                }
            }
        }.toString()
    val opponentName
        get() = StringBuilder().apply {
            // Any throw-hand value other than left or right is shown as not available.
            val throwHand = when (mGame.opponent.careerInfo.throwHand) {
                CareerInfo.THROW_LEFT -> mContext.getString(R.string.player_profile_left)
                CareerInfo.THROW_RIGHT -> mContext.getString(R.string.player_profile_right)
                else -> mContext.getString(R.string.player_profile_not_available)
            }
            // With no last name the opponent is shown as TBA, and the throw hand in brackets is
            // still added after it.
            if (mGame.opponent.lastName.isNullOrEmpty()) {
                append(mContext.getString(R.string.player_profile_tba))
            } else {
                append(FantasyDataUtils.shortenPlayerName(mGame.opponent.firstName, mGame.opponent.lastName))
            }
            append(" (").append(throwHand).append(")")
        }.toString()
    /**
     * Gives year-to-date wins-losses, two spaces, and then the ERA rounded to two places.
     */
    val opponentRecord get() = "${mGame.opponent.playerStats.careerStats.ytdWins}-${mGame.opponent.playerStats.careerStats.ytdLosses}  ${FantasyDataUtils.formatStatNumberTwoPlaces("${mGame.opponent.playerStats.careerStats.era}")}"

    val careerVsTitle: String
        get() = if (FantasyDataUtils.isPitcher(mPlayerProfile.careerInfo.position)) {
            mContext.getString(R.string.player_profile_career_vs, mGame.opponent.careerInfo.teamAbbr)
        } else {
            mContext.getString(R.string.player_profile_career_vs, "")
        }
    val careerRecord get() = "${mGame.winsAgainstOpponent}-${mGame.lossesAgainstOpponent}  ${FantasyDataUtils.formatStatNumberTwoPlaces("${mGame.careerERA}")}"
    /**
     * Builds hits/at-bats followed by the average in brackets, with each value formatted for the
     * fantasy team's sport.
     */
    val careerStatsLine1
        get() = FantasyDataUtils.formatStatForSport(mMyFantasyTeam.sport, mContext.getString(R.string.stat_H), "${mGame.opponent.playerStats.careerStats.h}") +
                "/" + FantasyDataUtils.formatStatForSport(mMyFantasyTeam.sport, mContext.getString(R.string.stat_AB), "${mGame.opponent.playerStats.careerStats.ab}") +
                " (" + FantasyDataUtils.formatStatForSport(mMyFantasyTeam.sport, mContext.getString(R.string.stat_AVG), "${mGame.opponent.playerStats.careerStats.avg}") + ")"
    val careerStatsLine2
        get() = mContext.getString(R.string.player_profile_hr_stat, FantasyDataUtils.formatStatForSport(mMyFantasyTeam.sport, mContext.getString(R.string.stat_HR), "${mGame.opponent.playerStats.careerStats.hr}")) +
                "  " + mContext.getString(R.string.player_profile_slg_stat, FantasyDataUtils.formatStatForSport(mMyFantasyTeam.sport, mContext.getString(R.string.stat_SLG), "${mGame.opponent.playerStats.careerStats.slg}"))
    /**
     * The date is turned into a string before the empty check, and that string is what gets
     * formatted as "M/d".
     */
    val date
        get() = "${mGame.date}".let {
            if (it.isEmpty()) {
                mContext.getString(R.string.player_profile_tba)
            } else {
                FantasyDataUtils.formatEpochTime(it, "M/d", "") ?: ""
            }
        }
    val dayOfWeek
        get() = "${mGame.date}".let {
            if (it.isEmpty()) {
                mContext.getString(R.string.player_profile_tba)
            } else {
                // Unlike date above, this passes mGame.date itself to the formatter, using the
                // "EEE M/d" pattern.
                FantasyDataUtils.formatEpochTime(mGame.date, "EEE M/d", "") ?: ""
            }
        }

    /**
     * Builds "team - name (hand)" for the starting pitcher; the team abbreviation and the name
     * each fall back to TBA on their own.
     */
    val startingPitcherInfo
        get() = StringBuilder().apply {
            val throwHand = when (mGame.startingPitcher.careerInfo.throwHand) {
                CareerInfo.THROW_LEFT -> mContext.getString(R.string.player_profile_left)
                CareerInfo.THROW_RIGHT -> mContext.getString(R.string.player_profile_right)
                else -> mContext.getString(R.string.player_profile_not_available)
            }

            if (mGame.startingPitcher.careerInfo.teamAbbr.isNullOrEmpty()) {
                append(mContext.getString(R.string.player_profile_tba))
            } else {
                append(mGame.startingPitcher.careerInfo.teamAbbr)
            }
            append(" - ")
            if (mGame.startingPitcher.lastName.isNullOrEmpty()) {
                append(mContext.getString(R.string.player_profile_tba))
            } else {
                append(FantasyDataUtils.shortenPlayerName(mGame.startingPitcher.firstName, mGame.startingPitcher.lastName))
            }
            append(" (").append(throwHand).append(")")
        }.toString()
    /**
     * Uses the same layout and fallbacks as startingPitcherInfo, but for mGame.opponent.
     */
    val opponentInfo
        get() = StringBuilder().apply {
            val throwHand = when (mGame.opponent.careerInfo.throwHand) {
                CareerInfo.THROW_LEFT -> mContext.getString(R.string.player_profile_left)
                CareerInfo.THROW_RIGHT -> mContext.getString(R.string.player_profile_right)
                else -> mContext.getString(R.string.player_profile_not_available)
            }

            if (mGame.opponent.careerInfo.teamAbbr.isNullOrEmpty()) {
                append(mContext.getString(R.string.player_profile_tba))
            } else {
                append(mGame.opponent.careerInfo.teamAbbr)
            }
            append(" - ")
            if (mGame.opponent.lastName.isNullOrEmpty()) {
                append(mContext.getString(R.string.player_profile_tba))
            } else {
                append(FantasyDataUtils.shortenPlayerName(mGame.opponent.firstName, mGame.opponent.lastName))
            }
            append(" (").append(throwHand).append(")")
        }.toString()
    val startingPitcherRecord
        get() = "${mGame.startingPitcher.playerStats.careerStats.ytdWins}-${mGame.startingPitcher.playerStats.careerStats.ytdLosses}  ${FantasyDataUtils.formatStatNumberTwoPlaces("${mGame.startingPitcher.playerStats.careerStats.era}")}"

    val vsOrAt
        get() = when (mGame.isHomeGame) {
            true -> "VS"
            false -> "@"
        }
    /**
     * True only when the profile's position equals the "PS" constant exactly.
     */
    val isPitchingStaff
        get() = when (PITCHING_STAFF) {
            mPlayerProfile.careerInfo.position -> true
            else -> false
        }
    val opponentTeamLogoResourceId
        get() = when {
            mGame.getOpposingTeamAbbr().isNullOrEmpty() -> FantasyDataUtils.getResourceForTeam(mMyFantasyTeam.sport, mGame.opponent.careerInfo.teamAbbr)
            else -> FantasyDataUtils.getResourceForTeam(mMyFantasyTeam.sport, mGame.getOpposingTeamAbbr())
        }
    /**
     * A null image URL becomes "", so callers need to test for empty and use
     * defaultPlayerPhotoResourceId.
     */
    val opponentPlayerPhoto get() = mGame.opponent.imageUrl ?: ""
    val defaultPlayerPhotoResourceId get() = R.drawable.default_player_photo

    companion object {
        private const val PITCHING_STAFF = "PS"

        /**
         * Returns null unless all four arguments are non-null.
         */
        fun getCard(context: Context?, playerProfile: PlayerProfile?, myFantasyTeam: MyFantasyTeam?, game: Game?) =
                when {
                    context != null &&
                            playerProfile != null &&
                            myFantasyTeam != null &&
                            game != null -> MatchupState(context, playerProfile, myFantasyTeam, game)
                    else -> null
                }
    }
}
