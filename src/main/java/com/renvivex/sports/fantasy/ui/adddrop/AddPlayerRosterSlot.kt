package com.renvivex.sports.fantasy.ui.adddrop

import androidx.annotation.IntDef
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import kotlin.annotation.AnnotationRetention

/**
 * Defaults to UNKNOWN_ACTION (-1); the constructor argument is applied in init.
 */
class AddPlayerRosterSlot(player: PlayerCommon? = null, action: Int = UNKNOWN_ACTION) : RosterSlot(player) {

    /**
     * Returns the currently selected action for this player.
     *
     * @see AddPlayerRosterSlot.UNKNOWN_ACTION
     * @see AddPlayerRosterSlot.ACTION_ADD
     * @see AddPlayerRosterSlot.ACTION_DROP
     * @return the selected action.
     */
    var action = UNKNOWN_ACTION

    /**
     * Only the injured and minors moves are allowed here; ACTION_MOVE_TO_IR is not part of this
     * set.
     */
    @IntDef(ACTION_MOVE_TO_IL, ACTION_MOVE_TO_MINORS)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SecondaryPlayerAction


    fun canBeMovedToInjured(): Boolean {
        // An empty slot returns false. A player that is not a Player throws on the cast.
        if (hasPlayer() && (player as Player).canBeMovedToInjured()) {
            return true
        }
        return false
    }

    fun canBeMovedToMinors(): Boolean {
        if (hasPlayer() && (player as Player).canBeMovedToMinors()) {
            return true
        }
        return false
    }

    companion object {
        const val UNKNOWN_ACTION = -1

        /**
         * This player is available from the free agent pool to be added.
         */
        const val ACTION_ADD = 0

        /**
         * This player is on my roster and is being dropped.
         */
        const val ACTION_DROP = 1

        /**
         * This player is on my roster and is being moved to my injured reserve.
         */
        const val ACTION_MOVE_TO_IL = 2

        /**
         * This player is on my roster and is being moved to my minor leagues.
         */
        const val ACTION_MOVE_TO_MINORS = 3


        /**
         * This player is on my roster and is being moved to my ir.
         */
        const val ACTION_MOVE_TO_IR = 4
    }

    /**
     * This runs after the property initializer, so the constructor argument replaces the -1
     * default.
     */
    init {
        this.action = action
    }
}
