/*
 * Groups the event types for player clicks, lineup row clicks and lineup optimize requests.
 */
package com.renvivex.sports.fantasy.ui.myteam

class Events {

    class OnPlayerClickEvent(val playerId: String)

    class OnTeamLineupItemClickEvent(var clickType: Int, var position: Int, var isFromDialog: Boolean) {

        /**
         * True only when clickType equals ITEM_CLICK, so a long click yields false.
         */
        val isItemClick: Boolean
            get() = clickType == ITEM_CLICK

        companion object {
            const val ITEM_CLICK = 0
            const val ITEM_LONG_CLICK = 1
        }
    }

    class OnOptimizeLineupEvent
}
