package com.renvivex.sports.fantasy.ui.placeholder

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.databinding.PlaceholderRecyclerViewItemBinding

/**
 * One placeholder row; the adapter writes the title through [binding].
 */
class PlaceholderViewHolder(val binding: PlaceholderRecyclerViewItemBinding) : RecyclerView.ViewHolder(binding.root)
