/*
 * Defines the events the add/drop list reports; every method has a default, so implementers
 * override only the events they need. Losing focus on the offer field dismisses the keyboard by
 * default.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.view.filters.FilterItem

import android.view.View
import com.renvivex.sports.fantasy.util.FantasyViewUtils

interface AddDropAdapterCallbacks {
    fun onPlayerClicked(playerRow: AddDropViewItem.AddDropPlayerRow) {}
    fun onPlayerSelected(playerRow: AddDropViewItem.AddDropPlayerRow, view: View) {}
    fun onOfferAmountChanged(newOffer: Int?) {}
    fun onWaiverOrderClicked() {}
    fun onViewFilterChanged(sectionIndex: Int, itemIndex: Int, filterItem: FilterItem) {}

    fun onOfferAmountFocusChanged(view: View, hasFocus: Boolean) {
        // when focus is cleared, just dismiss the keyboard
        if (!hasFocus) {
            FantasyViewUtils.dismissKeyboard(view)
        }
    }
}
