/*
 * Holds what is needed to edit a pending add/drop. It is built from an AddDropInfo by taking the
 * first ADD item as the add and the first non-ADD item as the drop. The bid, either player id or
 * the drop type may end up null.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import com.renvivex.sports.fantasy.ui.adddrop.DropType

data class EditAddDropInfo(
    val transactionId: String?,
    val isWaiversOrFab: Boolean = false,
    val bid: String?,
    val addPlayerId: String?,
    val dropPlayerId: String?,
    val dropType: DropType?
) {
    companion object {
        fun fromAddDropInfo(info: AddDropInfo, isWaiversOrFab: Boolean): EditAddDropInfo {
            val addItem = info.addDropItems.find { it.action == AddDropAction.ADD }
            // Any action other than ADD counts as the drop, so that item's action is also mapped
            // to the DropType.
            val dropItem = info.addDropItems.find { it.action != AddDropAction.ADD }
            return EditAddDropInfo(
                info.id,
                isWaiversOrFab,
                info.bid,
                addItem?.playerId,
                dropItem?.playerId,
                dropItem?.action?.let { DropType.fromAddDropAction(it) })
        }
    }
}
