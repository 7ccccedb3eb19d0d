/*
 * Row types for the reorder list: add/drop cards with a current priority, an original priority and
 * a reorder flag, plus FAB bid section headers, a pending-count header, a FAB message and spacers.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

sealed class ReorderAddDropItem {
    data class AddDrop(val addDropInfo: AddDropInfo,
                       val priority: String?,
                       val originalPriority: String?,
                       val canReorder: Boolean) : ReorderAddDropItem()

    data class FabSectionHeader(val bidAmount: String?, val addDropCountForSection: Int) : ReorderAddDropItem()

    data class PendingHeader(val pendingCount: Int) : ReorderAddDropItem()

    object FabMessage : ReorderAddDropItem()

    object Spacer : ReorderAddDropItem()
}
