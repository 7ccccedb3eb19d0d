package com.renvivex.sports.fantasy.ui.roster.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemDataTableSpacerRowBinding

/**
 * A spacer row between roster sections; nothing is bound.
 */
class RosterSpacerViewHolder(val binding: ListItemDataTableSpacerRowBinding) : RecyclerView.ViewHolder(binding.root)
