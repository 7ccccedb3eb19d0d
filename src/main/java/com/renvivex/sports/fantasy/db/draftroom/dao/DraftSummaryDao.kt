/*
 * Every query here joins draft_pick to draft_team and draft_player_pool, or to
 * draft_roster_ordering, for one sport and league. Vacancy rows are filtered out by round_num:
 * rounds 0, 9999997 and 9999998 are excluded, except that observeSummaryByTeam lets 9999998 rows
 * through and observeVacancies reads only those. Because all joins are inner, a pick whose team,
 * player or roster position has no matching row is left out of the result. No method here writes;
 * callers only collect the Flows.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.Dao
import androidx.room.Query
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftTeamEntity
import com.renvivex.sports.fantasy.db.draftroom.result.DraftBoardPicksResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftSummaryByRoundResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftSummaryByTeamWithRosterOrderingResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftVacancyResult
import kotlinx.coroutines.flow.Flow

/**
 * Read-only views of the draft summary: by round, by team, the draft board, the teams and a team's
 * vacancies. Each Flow re-emits when one of the tables it reads changes.
 */
@Dao
interface DraftSummaryDao {
    /**
     * Two SELECTs over the same joins are combined with UNION ALL. The first groups by round_num
     * and gives one row per round; its non-aggregated columns come from a single row of that round
     * chosen by SQLite. Its pick_num is the constant 9999999, and its _id is the player's _id
     * times 1000000, so for a nonzero _id it differs from that player's _id in the second branch.
     * The second branch gives every real pick.
     */
    @Query(
        """
        SELECT
            9999999 AS pick_num,
            draft_pick.round_num,
            draft_pick.roster_pos,
            draft_pick.auto_pick,
            draft_team.team_id AS team_id,
            draft_team.team_name,
            draft_team.team_logo,
            draft_team.team_present,
            draft_team.team_auto_pilot,
            draft_player_pool.adp,
            draft_player_pool.bye_week,
            draft_player_pool.default_rank,
            draft_player_pool.eligible_pos,
            draft_player_pool.eligible_pos_display,
            draft_player_pool.first_name,
            draft_player_pool.fpts,
            draft_player_pool.fpts_prior_season,
            draft_player_pool.full_name,
            draft_player_pool.is_rookie,
            draft_player_pool.last_name,
            draft_player_pool.my_rank,
            draft_player_pool.player_id AS player_id,
            draft_player_pool.pro_pos,
            draft_player_pool.pro_team,
            draft_player_pool.stats,
            draft_player_pool._id * 1000000 AS _id,
            draft_player_pool.league_id AS league_id,
            draft_player_pool.sport AS sport
        FROM draft_pick
        JOIN draft_team ON (
            draft_pick.sport = draft_team.sport AND
            draft_pick.league_id = draft_team.league_id AND
            draft_pick.team_id = draft_team.team_id
        )
        JOIN draft_player_pool ON (
            draft_pick.sport = :sport AND
            draft_pick.league_id = :leagueId AND
            draft_pick.sport = draft_player_pool.sport AND
            draft_pick.league_id = draft_player_pool.league_id AND
            draft_pick.player_id = draft_player_pool.player_id AND
            draft_pick.round_num != 0 AND
            draft_pick.round_num != 9999997 AND
            draft_pick.round_num != 9999998
        )
        GROUP BY draft_pick.round_num

        UNION ALL

        SELECT
            draft_pick.pick_num AS pick_num,
            draft_pick.round_num,
            draft_pick.roster_pos,
            draft_pick.auto_pick,
            draft_team.team_id AS team_id,
            draft_team.team_name,
            draft_team.team_logo,
            draft_team.team_present,
            draft_team.team_auto_pilot,
            draft_player_pool.adp,
            draft_player_pool.bye_week,
            draft_player_pool.default_rank,
            draft_player_pool.eligible_pos,
            draft_player_pool.eligible_pos_display,
            draft_player_pool.first_name,
            draft_player_pool.fpts,
            draft_player_pool.fpts_prior_season,
            draft_player_pool.full_name,
            draft_player_pool.is_rookie,
            draft_player_pool.last_name,
            draft_player_pool.my_rank,
            draft_player_pool.player_id AS player_id,
            draft_player_pool.pro_pos,
            draft_player_pool.pro_team,
            draft_player_pool.stats,
            draft_player_pool._id,
            draft_player_pool.league_id AS league_id,
            draft_player_pool.sport AS sport
        FROM draft_pick
        JOIN draft_team ON (
            draft_pick.sport = draft_team.sport AND
            draft_pick.league_id = draft_team.league_id AND
            draft_pick.team_id = draft_team.team_id
        )
        JOIN draft_player_pool ON (
            draft_pick.sport = :sport AND
            draft_pick.league_id = :leagueId AND
            draft_pick.sport = draft_player_pool.sport AND
            draft_pick.league_id = draft_player_pool.league_id AND
            draft_pick.player_id = draft_player_pool.player_id AND
            draft_pick.round_num != 0 AND
            draft_pick.round_num != 9999997 AND
            draft_pick.round_num != 9999998
        )

        ORDER BY draft_pick.round_num DESC, draft_pick.pick_num DESC
    """
    )
    /**
     * The final ORDER BY sorts the combined rows by result columns: rounds from highest to lowest,
     * and within a round pick_num descending, so the 9999999 row comes before any lower pick
     * number of that round. With picks 1 to 10 in round 1 and 11 to 20 in round 2, the order is
     * round 2's 9999999 row, then 20 down to 11, then round 1's 9999999 row, then 10 down to 1.
     */
    fun observeSummaryByRound(sport: String, leagueId: String): Flow<List<DraftSummaryByRoundResult>>

    /**
     * Selects every pool column plus the pick's round, pos, roster_pos and team for one team. It
     * also takes, as roster_order, the draft_roster_ordering _id matched by the pick's pos, not
     * its roster_pos. Rows with roster_pos 'NO_ROSTER_POS' or round 9999997 are dropped. Rows with
     * round 9999998 pass the WHERE but still need the pool and ordering joins to match.
     */
    @Query(
        """
        SELECT
            draft_player_pool.*,
            draft_pick.round_num,
            draft_pick.pos,
            draft_pick.roster_pos,
            draft_pick.team_id,
            draft_roster_ordering._id AS roster_order
        FROM draft_player_pool
        JOIN draft_pick ON (
            draft_pick.sport = :sport AND
            draft_pick.league_id = :leagueId AND
            draft_pick.team_id = :teamId AND
            draft_pick.sport = draft_player_pool.sport AND
            draft_pick.league_id = draft_player_pool.league_id AND
            draft_pick.player_id = draft_player_pool.player_id
        )
        JOIN draft_roster_ordering ON (
            draft_pick.sport = draft_roster_ordering.sport AND
            draft_pick.league_id = draft_roster_ordering.league_id AND
            draft_pick.pos = draft_roster_ordering.roster_pos
        )
        WHERE (
            draft_pick.roster_pos != 'NO_ROSTER_POS' AND
            draft_pick.round_num != 9999997
        )
        ORDER BY roster_order, draft_pick.round_num
    """
    )
    /**
     * Sorted by roster_order first and round second, so all picks of one position stay together in
     * roster order, with earlier rounds first.
     */
    fun observeSummaryByTeam(
        sport: String,
        leagueId: String,
        teamId: String
    ): Flow<List<DraftSummaryByTeamWithRosterOrderingResult>>

    /**
     * Uses the same joins and round filters as the second branch of observeSummaryByRound, adds
     * keeper, and sorts ascending, so round 1 pick 1 comes first.
     */
    @Query(
        """
        SELECT
            draft_pick.pick_num AS pick_num,
            draft_pick.round_num,
            draft_pick.roster_pos,
            draft_pick.auto_pick,
            draft_pick.keeper,
            draft_team.team_id AS team_id,
            draft_team.team_name,
            draft_team.team_logo,
            draft_team.team_present,
            draft_team.team_auto_pilot,
            draft_player_pool.adp,
            draft_player_pool.bye_week,
            draft_player_pool.default_rank,
            draft_player_pool.eligible_pos,
            draft_player_pool.eligible_pos_display,
            draft_player_pool.first_name,
            draft_player_pool.fpts,
            draft_player_pool.fpts_prior_season,
            draft_player_pool.full_name,
            draft_player_pool.is_rookie,
            draft_player_pool.last_name,
            draft_player_pool.my_rank,
            draft_player_pool.player_id AS player_id,
            draft_player_pool.pro_pos,
            draft_player_pool.pro_team,
            draft_player_pool.stats,
            draft_player_pool._id,
            draft_player_pool.league_id AS league_id,
            draft_player_pool.sport AS sport
        FROM draft_pick
        JOIN draft_team ON (
            draft_pick.sport = draft_team.sport AND
            draft_pick.league_id = draft_team.league_id AND
            draft_pick.team_id = draft_team.team_id
        )
        JOIN draft_player_pool ON (
            draft_pick.sport = :sport AND
            draft_pick.league_id = :leagueId AND
            draft_pick.sport = draft_player_pool.sport AND
            draft_pick.league_id = draft_player_pool.league_id AND
            draft_pick.player_id = draft_player_pool.player_id AND
            draft_pick.round_num != 0 AND
            draft_pick.round_num != 9999997 AND
            draft_pick.round_num != 9999998
        )

        ORDER BY draft_pick.round_num ASC, draft_pick.pick_num ASC
    """
    )
    fun observeDraftBoardSummary(sport: String, leagueId: String): Flow<List<DraftBoardPicksResult>>

    /**
     * Covers every team of the league, whatever its team_present or team_auto_pilot value.
     */
    @Query("SELECT * FROM draft_team WHERE sport = :sport AND league_id = :leagueId")
    fun observeTeamList(sport: String, leagueId: String): Flow<List<DraftTeamEntity>>

    /**
     * Reads only the still-fitting vacancies (pick_num 0, round 9999998) of one team and, through
     * GROUP BY, returns each roster_pos once. A vacancy whose roster_pos has no
     * draft_roster_ordering row is dropped. Results follow the ordering table's _id: with ordering
     * QB=1, RB=2 and vacancies RB, RB, QB, the result is QB, RB.
     */
    @Query(
        """
        SELECT draft_pick.roster_pos
        FROM draft_pick, draft_roster_ordering
        WHERE
            draft_pick.sport = :sport AND
            draft_pick.league_id = :leagueId AND
            draft_pick.team_id = :teamId AND
            draft_pick.pick_num = 0 AND
            draft_pick.round_num = 9999998 AND
            draft_pick.sport = draft_roster_ordering.sport AND
            draft_pick.league_id = draft_roster_ordering.league_id AND
            draft_pick.roster_pos = draft_roster_ordering.roster_pos
        GROUP BY draft_pick.roster_pos
        ORDER BY draft_roster_ordering._id
    """
    )
    /**
     * Emits an empty list when the team has no still-fitting vacancy.
     */
    fun observeVacancies(
        sport: String,
        leagueId: String,
        teamId: String
    ): Flow<List<DraftVacancyResult>>
}
