package com.renvivex.sports.fantasy.ui.roster.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemRosterSportlineBinding

/**
 * The Sportsline attribution row; its layout is static, so nothing is bound.
 */
class RosterSportslineViewHolder(val binding: ListItemRosterSportlineBinding) : RecyclerView.ViewHolder(binding.root)
