/*
 * Describes an acquired player: it holds the team it came from plus every field that PlayerCommon
 * requires. Most members are plain nullable properties with null or false defaults. Several
 * overrides have private setters that nothing in this class calls, so from outside they always
 * read as null or false. proTeam only reads pro_team, photo is always null, and setStat and
 * getWildcard ignore their input.
 */
package com.renvivex.sports.fantasy.data.league

import com.renvivex.sports.fantasy.data.common.Icons
import com.renvivex.sports.fantasy.data.common.Injury
import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.data.common.OwnedByTeam
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.common.PlayerStats

class AcquiredPlayer : PlayerCommon {
    var acquired_from_team: Team? = null
    override var firstname: String? = null
    override var lastname: String? = null
    override var position: String? = null
    override var eligiblePositionsDisplay: String? = null
    /**
     * This is the only storage behind proTeam, so a pro team value must be written here, because
     * writes through proTeam are dropped.
     */
    var pro_team: String? = null
    override var id: String? = null
    override var fullname: String? = null

    // Backed by pro_team; assignments through the common interface are ignored
    override var proTeam: String?
        get() = pro_team
        set(value) {}
    /**
     * Setters from here through stats are private and never called in this class, so these values
     * keep their null or false defaults.
     */
    override var ownedByTeamId: String? = null
        private set
    override var proStatus: String? = null
        private set
    override var headline: String? = null
        private set
    override var inLineup: String? = null
        private set
    override var inLineupText: String? = null
        private set
    override var rosterPos: String? = null
    override var rosterStatus: String? = null
    override var projectedPoints: String? = null
    override var icons: Icons? = null
    override var injury: Injury? = null
    override var isLocked: Boolean = false
        private set
    override var isOnWaivers: Boolean = false
        private set
    override var isFreeAgent: Boolean = false
        private set
    override var ownedByTeam: OwnedByTeam? = null
        private set
    override var opponents: List<Opponent>? = null
    override var eligiblePositions: List<String>? = null
    override var isNoLongerEligibleForIL: Boolean = false
        private set
    override var isNoLongerEligibleForML: Boolean = false
        private set
    override var previousPeriodPoints: String? = null
    override var avgPoints: String? = null
    override var percentowned: String? = null
    override var percentstarted: String? = null
    override var byeWeek: String? = null
        private set
    override var oppRk: String? = null
        private set
    override var yesterdayPoints: String? = null
        private set
    override var ytdPoints: String? = null
    override var stats: PlayerStats? = null
        private set
    override var opponent: String? = null
    override var gametime: String? = null
    override var age: String? = null
    override var jersey: String? = null
    override var seasonProjectedPoints: String? = null
    /**
     * Drops every key and value, so stats cannot be filled through this method.
     */
    override fun setStat(key: String, value: String?) {}
    override var wildcards: Map<String, String>? = null
    /**
     * Returns null for any name, even when wildcards holds a matching entry.
     */
    override fun getWildcard(wildcard: String?): String? = null
    /**
     * The photo is never stored: reading always returns null and a write is ignored.
     */
    override var photo: String?
        get() = null
        set(value) {}
}
