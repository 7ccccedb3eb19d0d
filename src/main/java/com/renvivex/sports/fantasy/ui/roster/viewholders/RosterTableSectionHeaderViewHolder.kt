/*
 * Binds a roster section header row with its title and projected points.
 */
package com.renvivex.sports.fantasy.ui.roster.viewholders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemRosterSectionHeaderBinding
import com.renvivex.sports.fantasy.ui.roster.RosterViewItem

class RosterTableSectionHeaderViewHolder(
    val binding: ListItemRosterSectionHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RosterViewItem.RosterSectionHeader) {
        binding.sectionTitle.text = item.title
        binding.projPoints.text = item.projectedPoints
        // The points text is always set, but it is shown only when showProjectedPoints is true.
        binding.projPoints.isVisible = item.showProjectedPoints
    }
}
