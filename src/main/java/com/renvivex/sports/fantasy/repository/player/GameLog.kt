/*
 * Holds one game log table: its column settings, title and games.
 */
package com.renvivex.sports.fantasy.repository.player

data class GameLog(
	val column_settings : List<PlayerProfileColumnSettings>? = emptyList(),
	val title : String? = null,
	val games : List<GameLogGame>? = emptyList(),
)
