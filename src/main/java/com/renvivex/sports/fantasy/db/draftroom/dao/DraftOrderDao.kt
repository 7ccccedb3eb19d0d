/*
 * Streams one sport and league's pick order, with each pick joined to its team's details.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.Dao
import androidx.room.Query
import com.renvivex.sports.fantasy.db.draftroom.result.DraftOrderWithTeamResult
import kotlinx.coroutines.flow.Flow

@Dao
interface DraftOrderDao {
    /**
     * An inner join, so picks whose team_id matches no draft_team row are left out; rows come in
     * ascending _id order.
     */
    @Query(
        """
        SELECT
            draft_order._id,
            draft_order.pick_num,
            draft_order.round_num,
            draft_order.team_id,
            draft_team.team_name,
            draft_team.team_logo,
            draft_team.team_auto_pilot,
            draft_team.team_present
        FROM draft_team
        JOIN draft_order ON (draft_order.team_id = draft_team.team_id)
        WHERE draft_order.sport = :sport AND draft_order.league_id = :leagueId
        ORDER BY draft_order._id
    """
    )
    /**
     * The Flow re-runs the query whenever draft_team or draft_order changes, and emits a fresh
     * full list each time.
     */
    fun observeUpcomingDraftOrder(
        sport: String,
        leagueId: String
    ): Flow<List<DraftOrderWithTeamResult>>
}
