package com.renvivex.sports.fantasy.ui.roster.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemAdditionalOptionsHeaderBinding

/**
 * The header above the additional roster options; its layout is static, so nothing is bound.
 */
class RosterAdditionalOptionsHeaderViewHolder(val binding: ListItemAdditionalOptionsHeaderBinding) : RecyclerView.ViewHolder(binding.root)
