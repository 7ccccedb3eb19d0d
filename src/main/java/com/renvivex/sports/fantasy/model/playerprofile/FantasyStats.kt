/*
 * Holds draft and ranking figures plus a nested LeagueStats, with -1 sentinels for unknown numbers
 * so that 0 stays a real value. clear() resets every field and the nested stats in place.
 */
package com.renvivex.sports.fantasy.model.playerprofile

class FantasyStats {

    companion object {

        const val UNKNOWN_PERCENT = -1f
        const val UNKNOWN_DRAFT_POS = -1f
        const val UNKNOWN_POS_RANK = -1
        const val UNKNOWN_STRENGTH_OF_SCHEDULE = -1
    }

    /**
     * A val, so it is never replaced; clear() empties it through its own clear().
     */
    val leagueStats = LeagueStats()

    // Draft Analysis
    var avgDraftPos = UNKNOWN_DRAFT_POS
    var posRank = UNKNOWN_POS_RANK
    var posRankSecondary = UNKNOWN_POS_RANK
    var ownedPercent = UNKNOWN_PERCENT
    var startPercent = UNKNOWN_PERCENT
    /**
     * Kept private so the setters can keep them non-null; unset or null input reads back as an
     * empty string.
     */
    private var mRankedPosition = ""
    private var mRankedPositionSecondary = ""

    // Other Stats
    var strengthOfSchedule = UNKNOWN_STRENGTH_OF_SCHEDULE

    fun clear() {
        leagueStats.clear()
        avgDraftPos = UNKNOWN_DRAFT_POS
        posRank = UNKNOWN_POS_RANK
        ownedPercent = UNKNOWN_PERCENT
        startPercent = UNKNOWN_PERCENT
        mRankedPosition = ""
        strengthOfSchedule = UNKNOWN_STRENGTH_OF_SCHEDULE
        mRankedPositionSecondary = ""
        posRankSecondary = UNKNOWN_POS_RANK
    }

    fun getRankedPosition(): String {
        return mRankedPosition
    }

    /**
     * A null argument stores an empty string, as does the secondary setter below.
     */
    fun setRankedPosition(rankedPosition: String?) {
        if (rankedPosition == null) {
            mRankedPosition = ""
            return
        }
        mRankedPosition = rankedPosition
    }

    fun getRankedPositionSecondary(): String {
        return mRankedPositionSecondary
    }

    fun setRankedPositionSecondary(rankedPosition: String?) {
        if (rankedPosition == null) {
            mRankedPositionSecondary = ""
            return
        }
        mRankedPositionSecondary = rankedPosition
    }
}
