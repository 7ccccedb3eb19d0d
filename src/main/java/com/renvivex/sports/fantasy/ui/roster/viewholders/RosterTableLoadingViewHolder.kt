package com.renvivex.sports.fantasy.ui.roster.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ViewRosterTableLoadingBinding

/**
 * The loading row shown while roster players load; nothing is bound.
 */
class RosterTableLoadingViewHolder(val binding: ViewRosterTableLoadingBinding) : RecyclerView.ViewHolder(binding.root)
