/*
 * Shows a keeper selection row with a sport-colored icon background, the deadline and a
 * selected-of-limit count, and passes both counts to keepersSelected when the row is tapped.
 */
package com.renvivex.sports.fantasy.ui.roster.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewKeeperSelectionListItemTwoLineBinding
import com.renvivex.sports.fantasy.ui.roster.RosterAdapterCallbacks
import com.renvivex.sports.fantasy.ui.roster.RosterViewItem

class RosterKeeperSelectionViewHolder(
    val binding: ViewKeeperSelectionListItemTwoLineBinding,
    val callbacks: RosterAdapterCallbacks,
    val sport: String?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RosterViewItem.KeeperSelection) {
        val context = itemView.context
        // A null or unrecognized sport falls back to the football gradient, the same as football
        // itself.
        val iconRes =
            when (sport) {
                "baseball" -> R.drawable.gradient_rounded_square_baseball
                "hockey" -> R.drawable.gradient_rounded_square_hockey
                "basketball" -> R.drawable.gradient_rounded_square_basketball
                "football" -> R.drawable.gradient_rounded_square_football
                else -> R.drawable.gradient_rounded_square_football
            }

        binding.iconContainer.setBackgroundResource(iconRes)
        binding.listItemDescription.text = item.deadline
        binding.keeperTotals.text = context.getString(R.string.roster_keepers_totals, item.selected, item.limit)
        // orEmpty gives the callback a non-null value even when selected or limit is null, whereas
        // the totals text above receives the raw values.
        binding.root.setOnClickListener { callbacks.keepersSelected(item.selected.orEmpty(), item.limit.orEmpty()) }
    }
}
