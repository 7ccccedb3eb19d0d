/*
 * Models each draft-queue entry as either a concrete player result or a best-available slot. It
 * also parses best-available tokens into a position, a rank source and a queue-order flag. The
 * parse result keeps the raw source in one case, since two inputs map to the same key.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import com.renvivex.sports.fantasy.db.draftroom.result.DraftQueueItemResult
import com.renvivex.sports.fantasy.db.draftroom.result.RankedPlayerResult

sealed interface QueueItem {
    data class Player(val result: DraftQueueItemResult) : QueueItem

    data class BestAvailable(
        val queuePos: Int?,
        val queueId: String,
        val position: String,
        val rankSourceKey: String,
        val rankSourceLabel: String?,
        val topPlayer: RankedPlayerResult?,
        val title: String?,
    ) : QueueItem

    data class BestAvailableToken(
        val position: String,
        val rankSource: String,
        val preferQueueOrder: Boolean = false,
    )

    companion object {
        private const val BEST_PREFIX = "Best_"

        fun isBestAvailableId(playerId: String?): Boolean =
            playerId?.startsWith(BEST_PREFIX) == true

        fun parseBestAvailable(token: String): BestAvailableToken? {
            val parts = token.split("_")
            // A token needs at least four underscore-separated parts, the first being "Best"; the
            // second part is never read.
            if (parts.size < 4 || parts[0] != "Best") return null
            val position = parts[2]
            // The later parts are rejoined, so the source may hold underscores: "Best_x_RB_a_b"
            // gives "a_b".
            val rankSource = parts.drop(3).joinToString("_")
            if (position.isEmpty() || rankSource.isEmpty()) return null
            return BestAvailableToken(
                position = position,
                rankSource = canonicalRankSource(rankSource),
                preferQueueOrder = rankSource == "queueranklist",
            )
        }

        private fun canonicalRankSource(rankSource: String): String =
            when (rankSource) {
                "queueranklist", "myranklist" -> "my_rank"
                "defranklist" -> "default_rank"
                else -> rankSource.replace("0", "_")
            }
    }
}
