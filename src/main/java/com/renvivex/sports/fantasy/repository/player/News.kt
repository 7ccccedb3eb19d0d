/*
 * Holds one news item with its author and related Player; all seven fields are nullable and none
 * has a default.
 */
package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.common.Player

data class News(
        val id: String?,
        val title: String?,
        val news: String?,
        val analysis: String?,
        val timestamp: String?,
        val author: PlayerNewsAuthor?,
        val player: Player?
)
