/*
 * Declares the callbacks a lineup editor relies on: reading slots by slot number, listing eligible
 * players, moving players between slots or roster statuses, and supplying opponent and extra-info
 * formatters.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.os.Bundle

import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.util.format.OpponentStringFormatter

interface EditLineupListener {

    fun isLineupAvailable(): Boolean

    fun isLineupDirty(): Boolean

    /**
     * The nullable result lets callers handle a slot number that has no slot.
     */
    fun getRosterSlot(slotNum: Int): RosterSlot?

    fun getEligiblePlayersForPosition(slotNum: Int): List<RosterSlot>?

    fun swapPlayer(srcSlot: Int, dstSlot: Int)

    fun setPlayerRosterPos(slotNum: Int, rosterPosition: String)

    fun sendPlayerToBench(slotNum: Int)

    fun sendPlayerToActive(slotNum: Int)

    fun sendPlayerToInjured(slotNum: Int)

    fun sendPlayerToPractice(slotNum: Int)

    fun sendPlayerToMinors(slotNum: Int)

    fun getEligibleRosterStatusForPlayer(slotNum: Int): Bundle?

    fun startMoveSelectedPlayer(slotNum: Int, playerId: String)

    fun getOpponentFormat(): OpponentStringFormatter?

    fun getExtraInfoFormat(): OpponentStringFormatter?

    fun showPlayerLockedDialog()
}
