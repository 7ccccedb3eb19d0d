/*
 * Streams one league's draft queue in queue_order, each entry joined with player pool details and
 * an overall rank. It uses a single Room query whose Flow re-emits when Room sees any of the three
 * tables change.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.Dao
import androidx.room.Query
import com.renvivex.sports.fantasy.db.draftroom.result.DraftQueueItemResult
import kotlinx.coroutines.flow.Flow

@Dao
interface DraftQueueDao {

    /**
     * The INNER JOIN drops queue entries whose player has no draft_player_pool row. The overall
     * rank always comes from ranking_key 'default', whichever source the player lists use, and is
     * null when that row is absent.
     */
    @Query("""
        SELECT q.queue_order AS queueOrder, p.player_id AS playerId, p.full_name AS fullName,
               p.first_name AS firstName, p.last_name AS lastName, p.pro_pos AS proPos,
               p.pro_team AS proTeam, p.fpts AS fpts, p.bye_week AS byeWeek, p.adp AS adp,
               p.eligible_pos AS eligiblePos, p.eligible_pos_display AS eligiblePosDisplay,
               o.overall_rank AS overallRank
        FROM draft_queue q
        INNER JOIN draft_player_pool p ON q.sport = p.sport AND q.league_id = p.league_id AND q.player_id = p.player_id
        LEFT JOIN draft_overall_player_ranking o ON q.sport = o.sport AND q.league_id = o.league_id AND q.player_id = o.player_id AND o.ranking_key = 'default'
        WHERE q.sport = :sport AND q.league_id = :leagueId
        ORDER BY q.queue_order ASC
    """)
    fun observeQueue(sport: String, leagueId: String): Flow<List<DraftQueueItemResult>>
}
