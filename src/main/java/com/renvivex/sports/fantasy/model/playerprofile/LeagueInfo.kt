/*
 * Holds one player's standing in a fantasy league: team, owner, eligibility, free-agent and waiver
 * flags, lineup status and scoring mode. String values sit in non-null private fields behind
 * nullable properties. Their setters turn null into an empty string, so the getters never return
 * null. Number fields start at the -1 sentinels in the companion, and clear() puts every field
 * back to its starting value so one instance can be reused.
 */
package com.renvivex.sports.fantasy.model.playerprofile

class LeagueInfo {
    private var mTeamLogoUrl = ""
    private var mTeamName = ""
    /**
     * The eligbility getter hands out this list itself, so later setter calls or clear() change
     * what earlier readers hold.
     */
    private val mEligbility: MutableList<String> = ArrayList()
    var isFreeAgent = false
    var isOnWaivers = false
    private var mOwnerTeamId = ""
    private var mOwnerTeamName = ""
    private var mUsesFpts = false
    var currentPeriod = UNKNOWN_PERIOD
    var currentDate = UNKNOWN_DATE
    var isDailyLeague = false
    /**
     * Compared against the companion codes: UNKNOWN_LINEUP_STATUS by default, or IN_LINEUP or
     * NOT_IN_LINEUP.
     */
    var inLineupStatus = UNKNOWN_LINEUP_STATUS
    private var mInLineupMessage = ""
    var isScouted = false
    var isEligibleForOffenseAndDefense = false
    fun clear() {
        mTeamLogoUrl = ""
        mTeamName = ""
        mEligbility.clear()
        isFreeAgent = false
        isOnWaivers = false
        mOwnerTeamId = ""
        mOwnerTeamName = ""
        mUsesFpts = false
        currentPeriod = UNKNOWN_PERIOD
        currentDate = UNKNOWN_DATE
        isDailyLeague = false
        inLineupStatus = UNKNOWN_LINEUP_STATUS
        mInLineupMessage = ""
        isScouted = false
        isEligibleForOffenseAndDefense = false
    }

    var teamLogoUrl: String?
        get() = mTeamLogoUrl
        set(teamLogoUrl) {
            mTeamLogoUrl = teamLogoUrl ?: ""
        }
    var teamName: String?
        get() = mTeamName
        set(teamName) {
            mTeamName = teamName ?: ""
        }
    var eligbility: List<String>?
        get() = mEligbility
        set(eligibility) {
            if (eligibility == null) {
                mEligbility.clear()
                return
            }
            // Copies the entries into the private list rather than keeping the caller's list, so
            // later changes to the argument don't show here.
            mEligbility.clear()
            mEligbility.addAll(eligibility)
        }
    var ownerTeamId: String?
        get() = mOwnerTeamId
        set(ownerTeamId) {
            mOwnerTeamId = ownerTeamId ?: ""
        }
    var ownerTeamName: String?
        get() = mOwnerTeamName
        set(ownerTeamName) {
            mOwnerTeamName = ownerTeamName ?: ""
        }
    /**
     * Makes the Java getter usesFpts() instead of getUsesFpts().
     */
    @get:JvmName("usesFpts")
    var usesFpts: Boolean
        get() = mUsesFpts
        set(usesFpts) {
            mUsesFpts = usesFpts
        }
    var inLineupMessage: String?
        get() = mInLineupMessage
        set(inLineupMessage) {
            mInLineupMessage = inLineupMessage ?: ""
        }

    companion object {
        const val UNKNOWN_PERIOD = -1
        const val UNKNOWN_DATE = -1L
        const val UNKNOWN_LINEUP_STATUS = -1

        const val NOT_IN_LINEUP = 0
        const val IN_LINEUP = 1
    }
}
