/*
 * Binds an add/drop section header row: it sets the title text and hides the row when the caller
 * asks for an empty row.
 */
package com.renvivex.sports.fantasy.ui.adddrop.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemTradeSectionHeaderBinding
import com.renvivex.sports.fantasy.ui.adddrop.AddDropViewItem

class AddDropSectionHeaderViewHolder(val binding: ListItemTradeSectionHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AddDropViewItem.AddDropSectionHeader, showEmptyRow: Boolean) {
        // INVISIBLE, unlike GONE, keeps the header's height in the layout while hiding its
        // content.
        binding.root.visibility = if (showEmptyRow) View.INVISIBLE else View.VISIBLE
        binding.sectionTitle.setText(item.title)
    }
}
