/*
 * Declares the events a roster list can raise: option and player selection, player clicks, warning
 * expansion, keeper choices, action clicks, filter choices and lineup editing.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.view.filters.FilterItem

/**
 * Every method has an empty default body, so an implementer overrides only the events it handles.
 */
interface RosterAdapterCallbacks {
    fun onAdditionalOptionSelected(optionItem: RosterViewItem.AdditionalOption) {
    }

    fun onPlayerSelected(playerRow: RosterViewItem.RosterPlayerRow) {
    }

    fun onPlayerClicked(playerRow: RosterViewItem.RosterPlayerRow) {
    }

    fun warningExpandedStateChanged(expanded: Boolean) {
    }

    fun keepersSelected(selected: String, limit: String) {
    }

    /**
     * action may be null, so a handler must accept a click type without a RosterAction.
     */
    fun onActionClicked(type: RosterActionClickedType, action: RosterAction?) {
    }

    fun viewFilterSelected(sectionIndex: Int, itemIndex: Int, filterItem: FilterItem) {
    }

    fun periodFilterSelected(sectionIndex: Int, itemIndex: Int, filterItem: FilterItem) {
    }

    fun openEditLineup(playerRow: RosterViewItem.RosterPlayerRow) {
    }
}
