/*
 * Builds the flat list for the reorder screen from pending add/drops and applies drag moves to it.
 * buildViewData counts cards per bid. It starts the list with a FAB message or a pending header.
 * Under FAB policy it adds a spacer and a section header each time the bid changes, then adds each
 * card. moveItem never changes the instance; it returns a new one with all card priorities
 * renumbered. isDirty compares those priorities with the ones stored on each AddDropInfo.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import com.renvivex.sports.fantasy.util.FantasyDataUtils

data class ReorderAddDropViewData(val reorderItems: List<ReorderAddDropItem>,
                                  val isFabPolicy: Boolean) {

    companion object {
        fun buildViewData(pendingViewData: PendingAddDropsViewData): ReorderAddDropViewData {
            val reorderList = mutableListOf<ReorderAddDropItem>()
            val isFabPolicy = FantasyDataUtils.isFabPolicy(pendingViewData.policy)
            var currentBid: String? = null

            // Counts cards per bid, and a null bid is counted as its own key; for example, bids 5,
            // 5, 3 give {5: 2, 3: 1}.
            val addDropsStatsMap: MutableMap<String?, Int> = mutableMapOf()
            pendingViewData.pendingAddDrops.forEach {
                val bid = it.bid
                val value = addDropsStatsMap[it.bid]
                if (value != null) {
                    addDropsStatsMap[bid] = value + 1
                } else {
                    addDropsStatsMap[bid] = 1
                }
            }


            if (isFabPolicy) {
                reorderList.add(ReorderAddDropItem.FabMessage)
            } else {
                reorderList.add(ReorderAddDropItem.PendingHeader(pendingViewData.pendingAddDrops.size))
            }
            pendingViewData.pendingAddDrops.forEachIndexed { index, addDropInfo ->
                if (isFabPolicy && addDropInfo.bid != currentBid) {
                    reorderList.add(ReorderAddDropItem.Spacer)
                    reorderList.add(ReorderAddDropItem.FabSectionHeader(addDropInfo.bid, addDropsStatsMap[addDropInfo.bid]
                            ?: 0))
                    currentBid = addDropInfo.bid

                }
                // Priority is the card's 1-based position among all pending add/drops, not within
                // its bid section. It fills both the current and the original priority.
                val priority = (index + 1).toString()
                // if group only one, no need for re-ordering
                val canReorder = if (isFabPolicy)
                    // This parses as (count ?: 0) > 1, because the elvis operator binds tighter
                    // than the comparison. A bid with a single card therefore cannot be dragged.
                    addDropsStatsMap[addDropInfo.bid] ?: 0 > 1
                else
                    true

                reorderList.add(ReorderAddDropItem.AddDrop(addDropInfo,
                        priority,
                        priority,
                        canReorder))
            }
            return ReorderAddDropViewData(reorderList, isFabPolicy)
        }
    }

    fun moveItem(fromPosition: Int, toPosition: Int): ReorderAddDropViewData {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), return the data unchanged.
        if (fromPosition < 0 || toPosition < 0) {
            return this
        }
        val fromItem = reorderItems[fromPosition]
        val toItem = reorderItems[toPosition]
        if (fromItem is ReorderAddDropItem.AddDrop && toItem is ReorderAddDropItem.AddDrop) {
            // Under FAB policy a card can only move onto a card with the same bid. A move between
            // bid sections is ignored.
            if (isFabPolicy && fromItem.addDropInfo.bid != toItem.addDropInfo.bid) {
                return this
            } else {
                var newPriority = 0
                val newItems = reorderItems
                        .toMutableList()
                        .apply {
                            // Removing the card and then inserting it at toPosition shifts every
                            // row between the two positions by one.
                            removeAt(fromPosition)
                            add(toPosition, fromItem)
                        }.map {
                            if (it is ReorderAddDropItem.AddDrop) {
                                // Numbers the cards 1..n in list order and skips headers and
                                // spacers. For example, if the card at priority 3 is dragged above
                                // priority 1, it becomes 1 and the other two become 2 and 3.
                                newPriority++
                                it.copy(priority = newPriority.toString())
                            } else {
                                it
                            }
                        }

                return copy(reorderItems = newItems)
            }
        }
        return this
    }


    /**
     * Returns true as soon as any card's displayed priority differs from the priority on its
     * AddDropInfo. Reordering back to the stored order makes it false again.
     */
    fun isDirty(): Boolean {
        reorderItems.forEach {
            if (it is ReorderAddDropItem.AddDrop) {
                if (it.priority != it.addDropInfo.priority) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns ids in the current display order. Cards whose id is null are dropped.
     */
    fun getTransactionIds(): List<String> {
        return reorderItems.filterIsInstance<ReorderAddDropItem.AddDrop>()
                .map { it.addDropInfo.id }
                .filterNotNull()
    }
}
