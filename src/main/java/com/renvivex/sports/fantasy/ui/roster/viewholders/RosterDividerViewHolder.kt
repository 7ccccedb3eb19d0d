package com.renvivex.sports.fantasy.ui.roster.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemDividerBinding

/**
 * A divider line between roster rows; nothing is bound.
 */
class RosterDividerViewHolder(val binding: ListItemDividerBinding) : RecyclerView.ViewHolder(binding.root)
