/*
 * Shows the roster warnings list and keeps its expanded state outside the holder. bind applies the
 * state it is given, and each expand or collapse by the user is forwarded to
 * warningExpandedStateChanged so the owner can supply it on the next bind.
 */
package com.renvivex.sports.fantasy.ui.roster.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemRosterWarningsBinding
import com.renvivex.sports.fantasy.ui.roster.RosterViewItem

class RosterTableWarningsViewHolder(
    val binding: ListItemRosterWarningsBinding,
    val warningExpandedStateChanged: (Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RosterViewItem.RosterWarnings, warningExpanded: Boolean) {
        binding.rosterWarningsView.setWarnings(item.warnings)
        binding.rosterWarningsView.expanded = warningExpanded
        binding.rosterWarningsView.onExpandValueChanged = {
            warningExpandedStateChanged(it)
        }
    }
}
