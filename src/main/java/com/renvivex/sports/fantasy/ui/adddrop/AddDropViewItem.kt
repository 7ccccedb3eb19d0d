/*
 * Defines the kinds of list items as subtypes of one sealed class, so a when over them can cover
 * every case, and each item carries the base isVisible flag.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.ui.tradeflow.ViewFilterViewData

import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer

/**
 * isVisible defaults to true; only the divider, section header and player row pass their own
 * visible value, so every other item stays visible.
 */
sealed class AddDropViewItem(val isVisible: Boolean = true) {
    data class AddDropInstructions(val instructions: String?) : AddDropViewItem()
    /**
     * Objects hold no data, so one shared instance stands for each such item.
     */
    object AddDropLimitsCardTitle : AddDropViewItem()
    object AddDropSpacer : AddDropViewItem()
    data class AddDropDivider(val visible: Boolean = true) : AddDropViewItem(visible)
    object AddDropWaiverCardTitle : AddDropViewItem()
    data class AddDropWaiverInput(val minimumBidAmount: String, val minimumBidString: String, val remainingBudgetString: String) : AddDropViewItem()
    data class AddDropSectionHeader(val title: String?, val visible: Boolean = true) : AddDropViewItem(visible)
    data class AddDropViewFilter(val subtitle: String?, val data: ViewFilterViewData) : AddDropViewItem()
    /**
     * Section type and drop type may be left null, but isDaily and showNextGame must always be
     * given.
     */
    data class AddDropPlayerRow(val rosterPlayer: RosterTablePlayer,
                                val addDropSectionType: AddDropSectionType? = null,
                                val isDaily: Boolean,
                                val showNextGame: Boolean,
                                val dropType: DropType? = null,
                                val visible: Boolean = true) : AddDropViewItem(visible)
}
