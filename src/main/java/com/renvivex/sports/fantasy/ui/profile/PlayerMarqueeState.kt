/*
 * Builds the display text and drawable ids for a player profile header from one PlayerProfile and
 * the user's MyFantasyTeam, resolving labels through the Context's string resources. The position
 * mode is the class's only reassignable field: setPositionMode swaps it, and later getFptsOrRank
 * calls then read primary or secondary stats. setScouted writes straight into the held profile's
 * leagueInfo, so getScoutImageResource and getScoutText show the change on their next call.
 * Missing values mostly come back as empty strings rather than nulls.
 */
package com.renvivex.sports.fantasy.ui.profile

import android.content.Context
import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.playerprofile.CareerInfo
import com.renvivex.sports.fantasy.model.playerprofile.FantasyInfo
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils

class PlayerMarqueeState(
    private val mContext: Context,
    private val mPlayerProfile: PlayerProfile,
    private val mMyFantasyTeam: MyFantasyTeam,
    private var mPositionMode: PositionMode
) {

    companion object {
        /**
         * Placed between the parts joined in getAgeAndByeWeek and getSubHeader.
         */
        private const val SEPARATOR = " | "
    }

    fun getPlayerName(): String = mPlayerProfile.name ?: ""

    /**
     * In the "dummy-league" league only the player's real team name is shown. Otherwise
     * compareTeamId on the user's team id and the owner id decides: a result of 1 or 2 shows the
     * owner team name. Any other result falls to availability: no eligibility list gives "",
     * waivers gives the waivers label, and anything else gives the free agent label.
     */
    fun getPlayerStatus(): String {
        val leagueId = mMyFantasyTeam.leagueId
        if ("dummy-league" == leagueId) {
            return mPlayerProfile.careerInfo.teamName ?: ""
        }

        val ownerTeamId = mPlayerProfile.fantasyInfo.leagueInfo.ownerTeamId
        return when (FantasyDataUtils.compareTeamId(mMyFantasyTeam.teamId, ownerTeamId)) {
            1, 2 -> mPlayerProfile.fantasyInfo.leagueInfo.ownerTeamName ?: ""
            else -> {
                if (mPlayerProfile.fantasyInfo.leagueInfo.eligbility.isNullOrEmpty()) {
                    ""
                } else if (mPlayerProfile.fantasyInfo.leagueInfo.isOnWaivers) {
                    mContext.getString(R.string.player_profile_on_waivers)
                } else {
                    mContext.getString(R.string.player_profile_free_agent)
                }
            }
        }
    }

    /**
     * Joins the eligible positions with ", ", so a list of two entries "A" and "B" becomes "A, B",
     * and fills that into the eligibility resource; hasEligibility lets callers check first
     * whether a list exists.
     */
    fun getEligibility(): String {
        val eligibility = mPlayerProfile.fantasyInfo.leagueInfo.eligbility
        val formatted = eligibility?.joinToString(", ")
        return mContext.getString(R.string.player_profile_eligibility, formatted)
    }

    /**
     * An age of -1 and an empty first bye week are each skipped, so with both missing the result
     * is "", and with only one present no separator appears.
     */
    fun getAgeAndByeWeek(): String {
        val ageAndBye = ArrayList<String>()

        if (mPlayerProfile.age != -1) {
            ageAndBye.add(mContext.getString(R.string.player_profile_age, mPlayerProfile.age.toString()))
        }

        val byeWeek = mPlayerProfile.careerInfo.firstByeWeek
        if (byeWeek.isNotEmpty()) {
            ageAndBye.add(mContext.getString(R.string.player_profile_bye, byeWeek))
        }

        return ageAndBye.joinToString(SEPARATOR)
    }

    /**
     * Picks the stat by league scoring type; a null type becomes "" and so takes the else branch,
     * which gives the same year-to-date points text as "h2hpts". Where the position mode matters,
     * MODE_PRIMARY reads the primary stat and any other mode reads the secondary one.
     */
    fun getFptsOrRank(): String {
        val scoringType = mMyFantasyTeam.leagueScoringType ?: ""
        when (scoringType) {
            "h2hpts" -> {
                val ytdFpts = if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY)
                    mPlayerProfile.playerStats.fantasyStats.leagueStats.ytdFpts
                else
                    mPlayerProfile.playerStats.fantasyStats.leagueStats.ytdFptsSecondary

                // Exactly 0f counts as no data, so a real season total of zero also shows the
                // not-available label.
                val formatted = if (ytdFpts == 0f) mContext.getString(R.string.player_profile_not_available) else FantasyDataUtils.formatStatNumberOnePlaces(ytdFpts)
                return mContext.getString(
                    R.string.player_profile_ytd_fpts,
                    mPlayerProfile.playerStats.year.toString(),
                    formatted
                )
            }
            "ranked" -> {
                // Unlike "h2hcats" and "roto", this branch always reads the primary rank and
                // ignores the position mode.
                val rank = mPlayerProfile.playerStats.fantasyStats.leagueStats.rank
                val rankStr = if (rank == 0) mContext.getString(R.string.player_profile_not_available) else FantasyDataUtils.formatStatNumberOnePlaces(rank.toFloat())
                return mContext.getString(R.string.player_profile_rank, rankStr)
            }
            "h2hcats", "roto" -> {
                val rotoRank = if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY)
                    mPlayerProfile.playerStats.fantasyStats.leagueStats.rank
                else
                    mPlayerProfile.playerStats.fantasyStats.leagueStats.rankSecondary

                // A rank of 0 means no rank. Any other rank is converted to Float before
                // formatting, so rank 3 is passed in as 3.0f.
                val rankStr = if (rotoRank == 0) mContext.getString(R.string.player_profile_not_available) else FantasyDataUtils.formatStatNumberOnePlaces(rotoRank.toFloat())
                return mContext.getString(R.string.player_profile_roto_rank, rankStr)
            }
            else -> {
                val ytdFpts = if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY)
                    mPlayerProfile.playerStats.fantasyStats.leagueStats.ytdFpts
                else
                    mPlayerProfile.playerStats.fantasyStats.leagueStats.ytdFptsSecondary

                val formatted = if (ytdFpts == 0f) mContext.getString(R.string.player_profile_not_available) else FantasyDataUtils.formatStatNumberOnePlaces(ytdFpts)
                return mContext.getString(
                    R.string.player_profile_ytd_fpts,
                    mPlayerProfile.playerStats.year.toString(),
                    formatted
                )
            }
        }
    }

    /**
     * Parts are added in a fixed order: position, team abbreviation, jersey number and then the
     * age and bye text. Position and abbreviation are left out only when equal to "", and the
     * jersey number only when it equals CareerInfo.UNKNOWN_UNIFORM_NUMBER.
     */
    fun getSubHeader(): String {
        val subHeader = ArrayList<String?>()

        if ("" != mPlayerProfile.careerInfo.position) {
            subHeader.add(mPlayerProfile.careerInfo.position)
        }

        if ("" != mPlayerProfile.careerInfo.teamAbbr) {
            subHeader.add(mPlayerProfile.careerInfo.teamAbbr)
        }

        val jerseyNumber = mPlayerProfile.careerInfo.uniformNumber
        if (CareerInfo.UNKNOWN_UNIFORM_NUMBER != jerseyNumber) {
            subHeader.add(mContext.getString(R.string.player_profile_jersey_number, jerseyNumber.toString()))
        }

        subHeader.add(getAgeAndByeWeek())

        return subHeader.joinToString(SEPARATOR)
    }

    /**
     * A null mode is ignored, so the previous mode stays in effect.
     */
    fun setPositionMode(positionMode: PositionMode?) {
        if (positionMode != null) {
            mPositionMode = positionMode
        }
    }

    fun getPlayerPhoto() = mPlayerProfile.imageUrl ?: ""

    fun getDefaultPlayerPhotoResourceId() = R.drawable.default_player_photo

    fun getOwnPercent(): String = PlayerProfileUtil.getFormattedOwnedPercent(mContext, mPlayerProfile)

    fun getStartPercent(): String = PlayerProfileUtil.getFormattedStartPercent(mContext, mPlayerProfile)

    fun getTeamLogoResourceId() = FantasyDataUtils.getResourceForTeam(mMyFantasyTeam.sport, mPlayerProfile.careerInfo.teamAbbr)

    /**
     * Uses Kotlin ==, so two null values also count as equal here.
     */
    fun isTeamPosition() = mPlayerProfile.name == mPlayerProfile.careerInfo.teamName

    /**
     * Trend icon and label for the player's hot/cold status
     */
    fun getTrendSpannable(): CharSequence {
        // Any status other than hot or cold gives an empty CharSequence, so no icon or label is
        // drawn.
        return when (mPlayerProfile.fantasyInfo.trendStatus) {
            FantasyInfo.TREND_STATUS_HOT -> {
                ViewUtils.createImageAndTextSpannable(mContext, R.drawable.player_profile_icon_hot, mContext.getString(R.string.player_profile_hot), false)
            }
            FantasyInfo.TREND_STATUS_COLD -> {
                ViewUtils.createImageAndTextSpannable(mContext, R.drawable.player_profile_icon_cold, mContext.getString(R.string.player_profile_cold), false)
            }
            else -> ""
        }
    }

    @DrawableRes
    fun getTrendBgResource(): Int {
        // 0 is returned when there is no trend; Android never uses 0 as a valid resource id, so
        // callers need to treat it as no background.
        return when (mPlayerProfile.fantasyInfo.trendStatus) {
            FantasyInfo.TREND_STATUS_HOT -> R.drawable.player_profile_hot_bg
            FantasyInfo.TREND_STATUS_COLD -> R.drawable.player_profile_cold_bg
            else -> 0
        }
    }

    /**
     * Each hand maps to a left or right label. Any other value leaves that side null, and the null
     * checks below then choose one of four outputs. For example, bat BAT_LEFT with an unmatched
     * throw value gives only the bat resource filled with the left label.
     */
    fun getBatThrowHandedness(): String {
        var bat: String? = null
        when (mPlayerProfile.careerInfo.batHand) {
            CareerInfo.BAT_LEFT -> bat = mContext.getString(R.string.player_profile_left)
            CareerInfo.BAT_RIGHT -> bat = mContext.getString(R.string.player_profile_right)
        }

        var throwing: String? = null
        when (mPlayerProfile.careerInfo.throwHand) {
            CareerInfo.THROW_LEFT -> throwing = mContext.getString(R.string.player_profile_left)
            CareerInfo.THROW_RIGHT -> throwing = mContext.getString(R.string.player_profile_right)
        }

        return if (bat == null && throwing == null) {
            ""
        } else if (bat == null) {
            mContext.getString(R.string.player_profile_throw, throwing)
        } else if (throwing == null) {
            mContext.getString(R.string.player_profile_bat, bat)
        } else {
            mContext.getString(R.string.player_profile_bat_throw, bat, throwing)
        }
    }

    /**
     * A null owner id becomes "".
     */
    fun getOwnerId() = mPlayerProfile.fantasyInfo.leagueInfo.ownerTeamId ?: ""

    fun hasEligibility(): Boolean {
        val eligibility = mPlayerProfile.fantasyInfo.leagueInfo.eligbility
        return !(eligibility.isNullOrEmpty())
    }

    fun isEligibleForOffenseAndDefense() = mPlayerProfile.fantasyInfo.leagueInfo.isEligibleForOffenseAndDefense

    fun isScouted() = mPlayerProfile.fantasyInfo.leagueInfo.isScouted

    /**
     * Mutates the PlayerProfile this class holds, so anything sharing that object sees the new
     * flag. No request is made from here.
     */
    fun setScouted(scouted: Boolean) {
        mPlayerProfile.fantasyInfo.leagueInfo.isScouted = scouted
    }

    /**
     * An already scouted player gets the remove icon and any other player gets the scout icon.
     * getScoutText below picks its label the same way.
     */
    fun getScoutImageResource() = if (isScouted()) R.drawable.ic_player_profile_remove_scout_player else R.drawable.ic_player_profile_scout_player

    fun getScoutText() = if (isScouted()) mContext.getString(R.string.player_profile_remove_scout) else mContext.getString(R.string.player_profile_scout)
}
