package com.renvivex.sports.fantasy.model.trade

import com.renvivex.sports.fantasy.data.team.assets.DraftPickInventory
import com.renvivex.sports.fantasy.model.roster.Lineup

class TradeInventory {

    // The player inventory for the team sending players away.
    private var mOfferingTeamLineup: Lineup? = null

    // The player inventory of the team being acquired from
    private var mAcquiringFromTeamLineup: Lineup? = null

    // The draft picks for the team sending players away
    private var mOfferingTeamDraftPicks: DraftPickInventory? = null

    private var mAcquiringFromDraftPicks: DraftPickInventory? = null

    /**
     * The getter never returns null: when unset it gives a new empty Lineup, so the !! calls below
     * cannot throw. That default is not stored, so any change made to it is lost.
     */
    var offeringTeamLineup: Lineup?
        get() = mOfferingTeamLineup ?: Lineup()
        set(lineup) {
            mOfferingTeamLineup = lineup
        }

    var acquiringFromTeamLineup: Lineup?
        get() = mAcquiringFromTeamLineup ?: Lineup()
        set(lineup) {
            mAcquiringFromTeamLineup = lineup
        }

    fun hasPlayersToOffer(): Boolean {
        // We need to check if we have players to offer
        val inventory = offeringTeamLineup!!.lineupWithNoEmptySlots

        // Returns true if we are offering players
        return inventory.isNotEmpty()
    }

    //
    // INBOUND DATA
    //

    fun hasPlayersToAcquire(): Boolean {
        // We need to check if we have players to acquire
        val inventory = acquiringFromTeamLineup!!.lineupWithNoEmptySlots

        // Returns true if we want to acquire players
        return inventory.isNotEmpty()
    }

    /**
     * When unset, this returns a fresh, unstored DraftPickInventory on every read.
     */
    var offeringTeamDraftPicks: DraftPickInventory
        get() = mOfferingTeamDraftPicks ?: DraftPickInventory()
        set(inventory) {
            mOfferingTeamDraftPicks = inventory
        }

    var acquiringFromDraftPicks: DraftPickInventory
        get() = mAcquiringFromDraftPicks ?: DraftPickInventory()
        set(picks) {
            mAcquiringFromDraftPicks = picks
        }

    fun hasDraftPicksToAcquire(): Boolean {
        // Is our inventory for picks valid?
        val inventory = mAcquiringFromDraftPicks ?: return false
        val picks = inventory.draftYears ?: return false

        // Returns true if we want to acquire picks
        return picks.isNotEmpty()
    }

    fun hasDraftPicksToOffer(): Boolean {
        // Is our inventory for picks valid?
        val inventory = mOfferingTeamDraftPicks ?: return false
        val picks = inventory.draftYears ?: return false

        // Returns true if we are offering picks
        return picks.isNotEmpty()
    }

    fun hasAcquiringTeam(): Boolean {
        // This is true only when both values were set explicitly; the defaults made by the getters
        // do not count.
        return (mAcquiringFromTeamLineup != null) && (mAcquiringFromDraftPicks != null)
    }
}
