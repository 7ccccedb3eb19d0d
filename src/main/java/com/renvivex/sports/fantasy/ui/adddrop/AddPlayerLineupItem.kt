/*
 * Wraps an optional player as a lineup item tagged with one integer action code, and reports
 * whether that player can be moved to injured or minors slots.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import androidx.annotation.IntDef
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.model.roster.TeamLineupItem
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class AddPlayerLineupItem(
    playerCommon: PlayerCommon? = null,
    @SecondaryPlayerAction var action: Int = UNKNOWN_ACTION
) : TeamLineupItem(playerCommon) {

    fun canBeMovedToInjured(): Boolean {
        // hasPlayer() short-circuits so the cast runs only when a player is present; a
        // PlayerCommon that is not a Player throws ClassCastException here.
        return hasPlayer() && (getPlayer() as Player).canBeMovedToInjured()
    }

    fun canBeMovedToMinors(): Boolean {
        return hasPlayer() && (getPlayer() as Player).canBeMovedToMinors()
    }

    /**
     * Source retention means lint checks that action gets one of the constants below, while at
     * runtime it stays a plain Int.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(UNKNOWN_ACTION, ACTION_ADD, ACTION_DROP, ACTION_MOVE_TO_IL, ACTION_MOVE_TO_MINORS, ACTION_MOVE_TO_IR)
    annotation class SecondaryPlayerAction

    companion object {
        /**
         * Marks an item with no chosen action and is the default for action.
         */
        const val UNKNOWN_ACTION = -1
        const val ACTION_ADD = 0
        const val ACTION_DROP = 1
        const val ACTION_MOVE_TO_IL = 2
        const val ACTION_MOVE_TO_MINORS = 3
        const val ACTION_MOVE_TO_IR = 4
    }
}
