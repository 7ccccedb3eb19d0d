/*
 * Shows a roster message row by writing the item's message into the binding's message view. The
 * binding's root serves as the holder's item view.
 */
package com.renvivex.sports.fantasy.ui.roster.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemManageRosterMessageBinding
import com.renvivex.sports.fantasy.ui.roster.RosterViewItem

public class ManageRosterMessageViewHolder(public val binding: ListItemManageRosterMessageBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
  public fun bind(item: RosterViewItem.ManageRosterMessage) {
    binding.message.text = item.message
  }
}
