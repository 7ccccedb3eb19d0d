/*
 * Formats the values shown on a player's snapshot card: average draft position, owned and start
 * percentages, position rank, strength of schedule, and projected fantasy points or roto rank,
 * each paired with a localized title. getCard admits only pre-season or in-season players whose
 * position is not PITCHING_STAFF. The rank and projection getters read the PositionMode's current
 * mode on every call and pick primary or secondary stats. Their values therefore follow mode
 * changes without rebuilding the card.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.playerprofile.CareerInfo
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileUtil
import com.renvivex.sports.fantasy.ui.profile.PositionMode
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard
import com.renvivex.sports.fantasy.util.FantasyDataUtils

internal class SnapshotState private constructor(
    var mContext: Context,
    var mPlayerProfile: PlayerProfile,
    var sport: String,
    var mPositionMode: PositionMode
) : OverviewCard {
    companion object {
        fun getCard(
            context: Context?,
            playerProfile: PlayerProfile?,
            sport: String?,
            positionMode: PositionMode?
        ): SnapshotState? {
            return if (null != context && null != playerProfile && null != sport && null != positionMode) {
                val seasonStatus = playerProfile.careerInfo.seasonStatus
                val position = playerProfile.careerInfo.position
                // Both conditions must hold: an off-season player, or one whose position equals
                // PITCHING_STAFF, gets null instead of a card.
                if ((CareerInfo.PRE_SEASON == seasonStatus
                            || CareerInfo.IN_SEASON == seasonStatus) && PITCHING_STAFF != position
                ) {
                    SnapshotState(context, playerProfile, sport, positionMode)
                } else null
            } else null
        }

        private const val PITCHING_STAFF = "PS"
    }

    val avgDraftPos: String
        get() {
            val fantasyStats = mPlayerProfile.playerStats.fantasyStats
            // An average draft position of -1f shows the not-available text; any other value is
            // formatted to one decimal place.
            return if (-1f == fantasyStats.avgDraftPos) {
                mContext.getString(R.string.player_profile_not_available)
            } else FantasyDataUtils.formatStatNumberOnePlaces(
                fantasyStats.avgDraftPos
            )
        }

    val avgDraftPosTitle: String
        get() = mContext.getString(R.string.player_profile_adp_label)

    val ownedPercent: String?
        get() = PlayerProfileUtil.getFormattedOwnedPercent(mContext, mPlayerProfile)

    val ownedPercentTitle: String
        get() = mContext.getString(R.string.player_profile_owned)

    val posRank: String
        get() {
            val fantasyStats = mPlayerProfile.playerStats.fantasyStats
            // Any mode other than MODE_PRIMARY falls through to the secondary rank.
            val rank = if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY) {
                fantasyStats.posRank
            } else {
                fantasyStats.posRankSecondary
            }

            // A rank of -1 shows the not-ranked text; otherwise the rank is rendered as an
            // ordinal.
            return if (-1 == rank) {
                mContext.getString(R.string.player_profile_not_ranked)
            } else {
                FantasyDataUtils.ordinal(rank)
            }
        }

    val posRankTitle: String
        get() {
            val positionString: String
            // The position name inserted into the title follows the same primary/secondary choice
            // as posRank, so the label and the value stay in step.
            positionString = if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY) {
                mPlayerProfile.playerStats.fantasyStats.getRankedPosition()
            } else {
                mPlayerProfile.playerStats.fantasyStats.getRankedPositionSecondary()
            }

            return mContext.getString(R.string.player_profile_pos_rank_label, positionString)
        }

    val startPercent: String?
        get() = PlayerProfileUtil.getFormattedStartPercent(mContext, mPlayerProfile)

    val startPercentTitle: String
        get() = mContext.getString(R.string.player_profile_start)

    val strengthOfSchedule: Spannable
        get() {
            val spannable: Spannable
            val strengthOfSchedule = mPlayerProfile.playerStats.fantasyStats.strengthOfSchedule
            // A strength of -1 gives plain not-available text with no color span.
            if (-1 == strengthOfSchedule) {
                spannable = Spannable.Factory.getInstance()
                    .newSpannable(mContext.getString(R.string.player_profile_not_available))
            } else {
                val strengthText: String
                val fontColor: Int
                // The ranges are inclusive at the top: 8 or 10 is red, 11 through 20 uses the
                // default color, and 25 is green. The text is the number itself in every band.
                if (strengthOfSchedule <= 10) {
                    strengthText = strengthOfSchedule.toString()
                    fontColor = R.color.text_color_red
                } else if (strengthOfSchedule <= 20) {
                    strengthText = strengthOfSchedule.toString()
                    fontColor = R.color.text_color_default
                } else {
                    strengthText = strengthOfSchedule.toString()
                    fontColor = R.color.text_color_green
                }

                spannable =
                    Spannable.Factory.getInstance().newSpannable(strengthText)
                // The span covers the whole text. Because it is exclusive at both ends, text
                // inserted at either edge is not colored.
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, fontColor)),
                    0,
                    strengthText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannable
        }

    val strengthOfScheduleTitle: String
        get() = mContext.getString(R.string.player_profile_sos_label)

    val fptsOrRankTitle: String
        get() {
            // Pre-season titles have no date or period. In-season titles add the current date for
            // daily leagues and the current period otherwise.
            if (mPlayerProfile.careerInfo.seasonStatus == CareerInfo.PRE_SEASON) {
                return if (mPlayerProfile.fantasyInfo.leagueInfo.usesFpts) {
                    mContext.getString(R.string.player_profile_proj_fpts_label)
                } else {
                    mContext.getString(R.string.player_profile_roto_rank_label)
                }
            } else if (CareerInfo.IN_SEASON == mPlayerProfile.careerInfo.seasonStatus) {
                return if (mPlayerProfile.fantasyInfo.leagueInfo.isDailyLeague) {
                    val date = mPlayerProfile.fantasyInfo.leagueInfo.currentDate
                    // currentDate is stringified and formatted with the pattern M/d before it is
                    // inserted into the label.
                    val formattedDate = FantasyDataUtils.formatEpochTime(date.toString(), "M/d", "")
                    if (mPlayerProfile.fantasyInfo.leagueInfo.usesFpts) {
                        mContext.getString(R.string.player_profile_proj_fpts_date_label, formattedDate.toString())
                    } else {
                        mContext.getString(R.string.player_profile_roto_rank_date_label, formattedDate.toString())
                    }
                } else {
                    val period = mPlayerProfile.fantasyInfo.leagueInfo.currentPeriod
                    if (mPlayerProfile.fantasyInfo.leagueInfo.usesFpts) {
                        mContext.getString(R.string.player_profile_proj_fpts_period_label, period.toString())
                    } else {
                        mContext.getString(R.string.player_profile_roto_rank_period_label, period.toString())
                    }
                }
            }
            // A player in any other season status gets an empty title.
            return ""
        }

    val fptsOrRank: String
        get() {
            val leagueStats = mPlayerProfile.playerStats.fantasyStats.leagueStats
            // Leagues that use fantasy points show the projected points. Other leagues show the
            // projected roto rank.
            return if (mPlayerProfile.fantasyInfo.leagueInfo.usesFpts) {
                val `val` = if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY) {
                    leagueStats.projFpts
                } else {
                    leagueStats.projFptsSecondary
                }
                FantasyDataUtils.formatStatNumberOnePlaces(`val`)
            } else {
                val `val` = if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY) {
                    leagueStats.projRank
                } else {
                    leagueStats.projRankSecondary
                }
                // Here a rank of 0, not -1, means not available. Any other rank is converted to a
                // float and formatted to one decimal place.
                if (`val` == 0) {
                    mContext.getString(R.string.player_profile_not_available)
                } else FantasyDataUtils.formatStatNumberOnePlaces(`val`.toFloat())
            }
        }

    val seasonStatus: Int
        get() = mPlayerProfile.careerInfo.seasonStatus
}
