package com.renvivex.sports.fantasy.ui.player.tabs.gamelog

/**
 * One game-log row; stat values are held as display strings.
 */
data class GameLogItem(
  /**
   * The week number or date string
   */
  val weekOrDate: String,

  /**
   * Opponent information
   */
  val opponentInfo: GameLogOpponentInfo,

  /**
   * The list of stat values
   */
  val stats: List<String>,
)
