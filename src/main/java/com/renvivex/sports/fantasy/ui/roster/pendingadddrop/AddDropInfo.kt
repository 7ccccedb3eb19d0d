/*
 * Holds one add/drop request with its status, priority, optional bid and extra info, the menu
 * options shown for it, and its player entries.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

data class AddDropInfo(
    val id: String?,
    val priority: String?,
    val status: AddDropStatus,
    val additionalInfo: String?,
    val additionalInfoLabel: String?,
    val bid: String?,
    val menuOptions: List<PendingAddDropMenuOption>,
    val addDropItems: List<AddDropItem>,
)
