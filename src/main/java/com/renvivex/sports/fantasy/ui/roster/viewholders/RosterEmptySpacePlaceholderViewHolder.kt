package com.renvivex.sports.fantasy.ui.roster.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemRosterEmptySpaceBinding

/**
 * Empty space at the end of the roster list; nothing is bound.
 */
class RosterEmptySpacePlaceholderViewHolder(val binding: ListItemRosterEmptySpaceBinding) : RecyclerView.ViewHolder(binding.root)
