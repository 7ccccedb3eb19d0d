/*
 * Room DAO over draft_pick, a table that holds both real picks and each team's vacancy rows, which
 * are told apart by pick_num, player_id and round_num. updateVacancies runs the marking queries
 * inside one transaction. It then reads countPicksPerPosition to mark vacancies that picks already
 * cover, so a vacancy's final round_num comes from the last statement that touched it. The delete
 * and key-based update calls filter only by sport and league, not by team.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftPickEntity
import com.renvivex.sports.fantasy.db.draftroom.result.PicksPerPositionResult

/**
 * Picks of the draft, including the open vacancy rows of each team (pick_num 0, player_id '0').
 * A vacancy row's round_num tells whether the slot still fits (9999998) or not (9999997).
 */
@Dao
interface DraftPickDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPicks(picks: List<DraftPickEntity>)

    /**
     * Updates the open vacancy rows of a team. With no listed positions every vacancy is marked as
     * not fitting; otherwise the listed positions still fit and the others do not. Then, for every
     * position with an active limit, as many vacancies as the team has filled picks there are
     * marked as not fitting.
     */
    @Transaction
    suspend fun updateVacancies(
        sport: String,
        leagueId: String,
        teamId: String,
        vacantPositions: List<String>,
    ) {
        // With an empty list every vacancy of the team ends up as not fitting and none is
        // re-enabled; the per-position pass below still runs.
        if (vacantPositions.isEmpty()) {
            clearAllVacancies(Constants.DUMMY_ROUND_DOES_NOT_FIT, sport, leagueId, teamId, 0, "0")
        } else {
            // The two updates select disjoint rows, pos NOT IN versus pos IN the list; a vacancy
            // whose pos is NULL matches neither and keeps its round_num.
            clearVacanciesNotIn(Constants.DUMMY_ROUND_DOES_NOT_FIT, vacantPositions, sport, leagueId, teamId, 0, "0")
            enableVacanciesIn(Constants.DUMMY_ROUND_STILL_FITS, vacantPositions, sport, leagueId, teamId, 0, "0")
        }
        // max_active of -1 means no limit
        for (used in countPicksPerPosition(sport, leagueId, teamId)) {
            // Runs after the enable step and overrides it. With total 2 for a limited position,
            // the two lowest-_id vacancies of that pos go back to not fitting, even if that pos
            // was listed. The row limit is the count of filled picks, not maxActive.
            if (used.maxActive != -1) {
                markExcessVacanciesDoesNotFit(Constants.DUMMY_ROUND_DOES_NOT_FIT, sport, leagueId, teamId, used.pos, used.total)
            }
        }
    }

    /**
     * Highest pick_num across all teams of the league. Vacancy rows carry pick_num 0, so one comes
     * back only if no row has a higher number; null when the league has no rows.
     */
    @Query("SELECT * FROM draft_pick WHERE sport = :sport AND league_id = :leagueId ORDER BY pick_num DESC LIMIT 1")
    suspend fun getLastPick(sport: String, leagueId: String): DraftPickEntity?

    @Query(
        """
        SELECT dp.pos, dlr.max_active, count(dp.pos) AS total
        FROM draft_pick dp
        JOIN draft_league_rules dlr ON (dlr.abbr = dp.pos)
        WHERE dp.sport = :sport AND dp.league_id = :leagueId AND dp.team_id = :teamId
          AND dp.pick_num != 0
        GROUP BY dp.pos
    """
    )
    /**
     * Skips vacancy rows (pick_num 0) and counts filled picks per pos for one team. A pos with no
     * draft_league_rules row of the same abbr drops out, so the loop in updateVacancies never
     * limits it.
     */
    suspend fun countPicksPerPosition(sport: String, leagueId: String, teamId: String): List<PicksPerPositionResult>

    /**
     * Keeps only the vacancy rows (the two given round numbers).
     */
    @Query("DELETE FROM draft_pick WHERE round_num != :doesNotFit AND round_num != :stillFits")
    suspend fun clearRealPicks(doesNotFit: Int, stillFits: Int)

    @Query("DELETE FROM draft_pick")
    suspend fun clearAllPicks()

    @Query("DELETE FROM draft_pick WHERE player_id IN (:playerIds) AND sport = :sport AND league_id = :leagueId")
    suspend fun deleteKeeperPicksByPlayerIds(playerIds: List<String>, sport: String, leagueId: String)

    /**
     * A pick number of 0 in the list would match the vacancy rows of every team in the league.
     */
    @Query("DELETE FROM draft_pick WHERE pick_num IN (:pickNums) AND sport = :sport AND league_id = :leagueId")
    suspend fun deletePicksByPickNums(pickNums: List<Int>, sport: String, leagueId: String)

    @Query("UPDATE draft_pick SET pos = :pos, roster_pos = :rosterPos WHERE player_id = :playerId AND sport = :sport AND league_id = :leagueId")
    suspend fun updatePickLineup(playerId: String, pos: String, rosterPos: String, sport: String, leagueId: String)

    @Query(
        """
        UPDATE draft_pick SET round_num = :doesNotFit
        WHERE pos NOT IN (:positions)
          AND sport = :sport AND league_id = :leagueId AND team_id = :teamId
          AND pick_num = :noPick AND player_id = :playerIdNone
    """
    )
    suspend fun clearVacanciesNotIn(
        doesNotFit: Int,
        positions: List<String>,
        sport: String,
        leagueId: String,
        teamId: String,
        noPick: Int,
        playerIdNone: String,
    )

    @Query(
        """
        UPDATE draft_pick SET round_num = :stillFits
        WHERE pos IN (:positions)
          AND sport = :sport AND league_id = :leagueId AND team_id = :teamId
          AND pick_num = :noPick AND player_id = :playerIdNone
    """
    )
    suspend fun enableVacanciesIn(
        stillFits: Int,
        positions: List<String>,
        sport: String,
        leagueId: String,
        teamId: String,
        noPick: Int,
        playerIdNone: String,
    )

    @Query(
        """
        UPDATE draft_pick SET round_num = :doesNotFit
        WHERE sport = :sport AND league_id = :leagueId AND team_id = :teamId
          AND pick_num = :noPick AND player_id = :playerIdNone
    """
    )
    suspend fun clearAllVacancies(
        doesNotFit: Int,
        sport: String,
        leagueId: String,
        teamId: String,
        noPick: Int,
        playerIdNone: String,
    )

    /**
     * Takes the team's vacancies of one pos in ascending _id order and marks the first :limit of
     * them: vacancies _id 5, 8 and 11 with limit 2 mark 5 and 8 and leave 11. It matches vacancies
     * by the literal 0 and '0' rather than parameters.
     */
    @Query(
        """
        UPDATE draft_pick SET round_num = :doesNotFit
        WHERE _id IN (
            SELECT _id FROM draft_pick
            WHERE sport = :sport AND league_id = :leagueId AND team_id = :teamId
              AND pick_num = 0 AND player_id = '0' AND pos = :pos
            ORDER BY _id ASC
            LIMIT :limit
        )
    """
    )
    suspend fun markExcessVacanciesDoesNotFit(
        doesNotFit: Int,
        sport: String,
        leagueId: String,
        teamId: String,
        pos: String,
        limit: Int,
    )
}
