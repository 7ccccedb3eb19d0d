/*
 * Renders one extra roster move option as a row with a short position badge and a title, and
 * reports taps to the roster callbacks. bind picks both texts from the option variant: active and
 * position-change moves use the option's own posLabel and pos, and the other moves use fixed
 * string resources. It then clears the badge selection and installs a click handler that marks the
 * badge selected before notifying the callbacks.
 */
package com.renvivex.sports.fantasy.ui.roster.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemManageRosterAdditionalOptionBinding
import com.renvivex.sports.fantasy.ui.roster.AdditionalRosterOption
import com.renvivex.sports.fantasy.ui.roster.RosterAdapterCallbacks
import com.renvivex.sports.fantasy.ui.roster.RosterViewItem

class RosterAdditionalOptionViewHolder(
    val binding: ListItemManageRosterAdditionalOptionBinding,
    val sport: String?,
    val callbacks: RosterAdapterCallbacks
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs on every bind, including on a recycled holder, so each branch sets both rosterPos and
     * title to avoid leaving text from the previous item.
     */
    fun bind(item: RosterViewItem.AdditionalOption) {
        val context = binding.root.context
        when (item.option) {
            is AdditionalRosterOption.SendToActive -> {
                binding.rosterPos.text = item.option.posLabel
                // The badge shows posLabel, while pos is formatted into the title's placeholder.
                binding.title.text = context.getString(R.string.manage_roster_move_to_active, item.option.pos)
            }
            AdditionalRosterOption.SendToBench -> {
                binding.rosterPos.text = context.getString(R.string.manage_roster_move_to_reserve_abbr)
                binding.title.text = context.getString(R.string.manage_roster_move_to_reserve)
            }
            AdditionalRosterOption.SendToInjured -> {
                // Only the exact string "baseball" selects the injured list wording; null or any
                // other sport gets the injured reserve wording.
                if (sport == "baseball") {
                    binding.rosterPos.text = context.getString(R.string.manage_roster_move_to_injured_list_abbr)
                    binding.title.text = context.getString(R.string.manage_roster_move_to_injured_list)
                } else {
                    binding.rosterPos.text = context.getString(R.string.manage_roster_move_to_injured_reserve_abbr)
                    binding.title.text = context.getString(R.string.manage_roster_move_to_injured_reserve)
                }
            }
            AdditionalRosterOption.SendToMinors -> {
                binding.rosterPos.text = context.getString(R.string.manage_roster_move_to_minors_abbr)
                binding.title.text = context.getString(R.string.manage_roster_move_to_minors)
            }
            AdditionalRosterOption.SendToPractice -> {
                binding.rosterPos.text = context.getString(R.string.manage_roster_move_to_practice_abbr)
                binding.title.text = context.getString(R.string.manage_roster_move_to_practice)
            }
            is AdditionalRosterOption.ChangePositionTo -> {
                binding.rosterPos.text = item.option.posLabel
                binding.title.text = context.getString(R.string.manage_roster_change_position_to, item.option.pos)
            }
        }

        // Cleared on every bind so a recycled row does not keep the highlight from an earlier tap.
        binding.rosterPos.isSelected = false
        binding.buttonContainer.setOnClickListener {
            // Set before the callback runs, so the row shows as selected as soon as it is tapped.
            binding.rosterPos.isSelected = true
            callbacks.onAdditionalOptionSelected(item)
        }
    }
}
