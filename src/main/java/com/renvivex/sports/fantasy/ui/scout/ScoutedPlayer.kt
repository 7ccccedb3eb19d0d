/*
 * Flattens a possibly null Player into display fields and icon flags for a scouted player row,
 * alongside that row's stat strings. All values are read once in init; a null player, or a player
 * without icons, keeps the defaults: empty strings, no icons and an unknown trend. The show
 * methods only read the stored flags, so later changes to the Player are not reflected.
 */
package com.renvivex.sports.fantasy.ui.scout

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import java.util.Locale

class ScoutedPlayer(player: Player?, val stats: List<String?>) {

    companion object {
        const val TREND_STATUS_UNKNOWN = 0
        const val TREND_STATUS_HOT = 1
        const val TREND_STATUS_COLD = 2
    }

    var playerId: String = ""
    var position: String = ""
    private var mFirstName: String = ""
    private var mLastName: String = ""
    var team: String = ""
    var injuryStatus: String? = ""
    var ownedByTeamId: String? = ""
    private var mIsInMinors: Boolean = false
    /**
     * Holds one of the TREND_STATUS constants; it stays unknown unless icons mark the player hot
     * or cold.
     */
    private var mTrendStatus: Int = TREND_STATUS_UNKNOWN
    private var mHasNewsHeadline: Boolean = false
    private var mIsInactive: Boolean = false
    private var mHasVideo: Boolean = false

    init {
        player?.let {
            playerId = it.id.orEmpty()
            position = it.position.orEmpty()
            mFirstName = it.firstname.orEmpty()
            mLastName = it.lastname.orEmpty()
            team = it.proTeam.orEmpty()
            ownedByTeamId = it.ownedByTeamId
            // Compared with the constant on the left, so a null proStatus yields false.
            mIsInMinors = Constants.PRO_STATUS_MINORS == it.proStatus

            it.icons?.let {
                // Hot is checked first, so a player flagged both hot and cold shows only the hot
                // icon.
                when {
                    it.isHot -> mTrendStatus = TREND_STATUS_HOT
                    it.isCold -> mTrendStatus = TREND_STATUS_COLD
                }
                mHasNewsHeadline = !it.headline.isNullOrEmpty()
                // Replaces the empty default only when icons exist, and may then set it to null.
                injuryStatus = it.injury
                mIsInactive = it.isInactive
                mHasVideo = !it.video.isNullOrEmpty()
            }
        }
    }

    fun getName(): String {
        // Always joins the names with one space, so an empty last name leaves a trailing space,
        // and a null player gives a single space.
        return java.lang.String.format(Locale.US, "%s %s", mFirstName, mLastName)
    }

    fun getShortenedName(): String {
        // A null result from the shortener becomes an empty string.
        return FantasyDataUtils.shortenPlayerName(mFirstName, mLastName) ?: ""
    }

    fun shouldShowNewsIcon(): Boolean {
        return mHasNewsHeadline
    }

    fun shouldShowHotIcon(): Boolean {
        return mTrendStatus == TREND_STATUS_HOT
    }

    fun shouldShowColdIcon(): Boolean {
        return mTrendStatus == TREND_STATUS_COLD
    }

    fun shouldShowInactiveIcon(): Boolean {
        return mIsInactive
    }

    fun shouldShowVideoIcon(): Boolean {
        return mHasVideo
    }

    fun shouldShowMinorsIcon(): Boolean {
        return mIsInMinors
    }
}
