@file:JvmName("LobbyMyTeamsAdapterKt")

package com.renvivex.sports.fantasy.ui.lobby

import androidx.recyclerview.widget.DiffUtil
import com.renvivex.sports.fantasy.data.team.FantasyTeam

// Lobby Team Card
val lobbyMyTeamDiffUtil = object : DiffUtil.ItemCallback<FantasyTeam>() {
    // The sport and league_id pair identifies an item.
    override fun areItemsTheSame(oldItem: FantasyTeam, newItem: FantasyTeam): Boolean =
        oldItem.sport == newItem.sport && oldItem.league_id == newItem.league_id

    // Compares the whole item, so changes to the name, logo or flags cause a rebind.
    override fun areContentsTheSame(oldItem: FantasyTeam, newItem: FantasyTeam): Boolean =
        oldItem == newItem
}
