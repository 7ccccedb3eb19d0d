/*
 * Holds a player's career and status details: positions, team, uniform number, batting and
 * throwing hand, injury, suspension and minors flags, season status and bye weeks. Each String
 * property has a nullable setter that writes an m-prefixed public backing field and stores an
 * empty string for null, so its getter never returns null. Integer fields use the companion
 * constants, where 0 or -1 mean unknown. clear returns every field to these empty or unknown
 * values by writing the backing fields directly, bypassing the setters.
 */
package com.renvivex.sports.fantasy.model.playerprofile

import android.text.TextUtils

class CareerInfo {
    companion object {
        const val THROW_UNKNOWN = 0
        const val THROW_LEFT = 1
        const val THROW_RIGHT = 2
        const val BAT_UNKNOWN = 0
        const val BAT_LEFT = 1
        const val BAT_RIGHT = 2
        const val UNKNOWN_UNIFORM_NUMBER = -1
        const val UNKNOWN_SEASON_STATUS = -1
        const val PRE_SEASON = 0
        const val IN_SEASON = 1
        const val POST_SEASON = 2
        const val UNKNOWN_BYE = -1
    }

    var mPosition = ""
    var mPositionSecondary = ""
    var mTeamName = ""
    var mTeamAbbr = ""
    /**
     * -1 marks a player with no known number, because 0 could be a real uniform number.
     */
    var uniformNumber = UNKNOWN_UNIFORM_NUMBER
    var mTeamLogoUrl = ""
    /**
     * The default of 0 equals BAT_UNKNOWN, just as throwHand's 0 equals THROW_UNKNOWN.
     */
    var batHand = 0
    var throwHand = 0
    var isSuspended = false
    var isInjured = false
    /**
     * Setting null and setting "" give the same stored value, so a reader cannot tell them apart.
     */
    var injuryType: String?
        get() = mInjuryType
        set(value) {
            if (value == null) {
                mInjuryType = ""
                return
            }
            mInjuryType = value
        }
    var injuryStatus: String?
        get() = mInjuryStatus
        set(value) {
            if (value == null) {
                mInjuryStatus = ""
                return
            }
            mInjuryStatus = value
        }
    var expectedReturn: String?
        get() = mExpectedReturn
        set(value) {
            if (value == null) {
                mExpectedReturn = ""
                return
            }
            mExpectedReturn = value
        }
    var mInjuryType = ""
    var mInjuryStatus = ""
    var mExpectedReturn = ""
    /**
     * Only PRE_SEASON, IN_SEASON and POST_SEASON are kept. Any other value, such as 5, is stored
     * and read back as UNKNOWN_SEASON_STATUS (-1).
     */
    var seasonStatus: Int
        get() = mSeasonStatus
        set(value) {
            when (value) {
                PRE_SEASON, IN_SEASON, POST_SEASON -> mSeasonStatus = value
                else -> mSeasonStatus = UNKNOWN_SEASON_STATUS
            }
        }
    var mSeasonStatus = UNKNOWN_SEASON_STATUS
    var byeWeek = ""
    val firstByeWeek: String
        get() = if (TextUtils.isEmpty(byeWeek)) "" else byeWeek.split(",").toTypedArray()[0]
    var isInMinors = false
    var position: String?
        get() = mPosition
        set(value) {
            if (value == null) {
                mPosition = ""
                return
            }
            mPosition = value
        }
    var positionSecondary: String?
        get() = mPositionSecondary
        set(value) {
            if (value == null) {
                mPositionSecondary = ""
                return
            }
            mPositionSecondary = value
        }
    var teamName: String?
        get() = mTeamName
        set(value) {
            if (value == null) {
                mTeamName = ""
                return
            }
            mTeamName = value
        }
    var teamAbbr: String?
        get() = mTeamAbbr
        set(value) {
            if (value == null) {
                mTeamAbbr = ""
                return
            }
            mTeamAbbr = value
        }
    var teamLogoUrl: String?
        get() = mTeamLogoUrl
        set(value) {
            if (value == null) {
                mTeamLogoUrl = ""
                return
            }
            mTeamLogoUrl = value
        }

    fun clear() {
        mPosition = ""
        mPositionSecondary = ""
        mTeamName = ""
        mTeamAbbr = ""
        uniformNumber = UNKNOWN_UNIFORM_NUMBER
        mTeamLogoUrl = ""
        // THROW_UNKNOWN is used for batHand too. Both it and BAT_UNKNOWN are 0, so the result is
        // the same.
        batHand = THROW_UNKNOWN
        throwHand = THROW_UNKNOWN
        isSuspended = false
        isInjured = false
        mInjuryType = ""
        mInjuryStatus = ""
        mExpectedReturn = ""
        mSeasonStatus = UNKNOWN_SEASON_STATUS
        byeWeek = ""
        isInMinors = false
    }
}
