package com.renvivex.sports.fantasy.ui.myteam

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemMyteamLineupErrorMessageBinding

/** The lineup's validation message row (view type 4): LineupRecyclerAdapter sets its message text. */
class LineupValidationErrorMessageViewHolder(val binding: ListItemMyteamLineupErrorMessageBinding) :
    RecyclerView.ViewHolder(binding.root)
