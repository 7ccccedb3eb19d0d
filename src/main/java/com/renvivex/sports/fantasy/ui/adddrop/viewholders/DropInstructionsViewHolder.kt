/*
 * Binds the drop instructions header row by setting its title to the item's instructions text.
 */
package com.renvivex.sports.fantasy.ui.adddrop.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemInstructionsHeaderBinding
import com.renvivex.sports.fantasy.ui.adddrop.AddDropViewItem

class DropInstructionsViewHolder(val binding: ListItemInstructionsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AddDropViewItem.AddDropInstructions) {
        binding.title.setText(item.instructions)
    }
}
