/*
 * Carries what a game log row shows about its opponent; the rank may be null and has its own cell
 * color.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.gamelog

import com.renvivex.sports.fantasy.data.datatable.CellThemeColor

data class GameLogOpponentInfo(
  val isHomeGame: Boolean,
  val isByeWeek: Boolean,
  val teamLogo: String,
  val teamAbbr: String,
  val rank: String?,
  val rankColor: CellThemeColor,
)
