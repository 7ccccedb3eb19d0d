/*
 * Carries one player news entry with all fields nullable; toString prints only author and title
 * under a tag.
 */
package com.renvivex.sports.fantasy.data.playerupdates

import com.renvivex.sports.fantasy.data.common.Author
import com.renvivex.sports.fantasy.data.common.Player

data class PlayerUpdate(
    val timestamp: String? = null,
    val players: List<Player>? = emptyList(),
    val author: Author? = null,
    val player: Player? = null,
    val news: String? = null,
    val type: Any? = null,
    val id: String? = null,
    val title: String? = null,
) {

    override fun toString(): String {
        val result = StringBuilder("[PLAYER NEWS]\n\t").apply {
            // A null author or title is written as the text null; author uses its own toString.
            append(author)
            append("\n\t")
            append(title)
            append("\n")
        }

        return result.toString()
    }
}
