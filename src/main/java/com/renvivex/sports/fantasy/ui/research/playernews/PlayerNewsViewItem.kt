/*
 * One news entry ready for display: the built news view, its player, and league, sport and
 * opponent flags copied from the team and the response.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.ui.player.NewsViewItem

data class PlayerNewsViewItem(val news: NewsViewItem,
                              val player: DataTablePlayer,
                              val isDummyLeague: Boolean?,
                              val sport: String?,
                              val showOpponent: Boolean)
