/*
 * Room queries that fill, empty and update draft_team. Each update is limited to one sport and
 * league; the list-taking updates also match on team ids.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftTeamEntity

/**
 * Writes to draft_team. The presence and autopilot flags are 1 or 0: the "In" calls set the flag
 * for the listed teams, the "NOT IN" calls clear it for every other team of the league.
 */
@Dao
interface DraftTeamDao {
    /**
     * REPLACE removes any row that clashes on a key and inserts the new one, so inserting a team
     * again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTeams(teams: List<DraftTeamEntity>)

    @Query("DELETE FROM draft_team")
    suspend fun deleteAll()

    /**
     * Clears every row of the league, including any whose team_id is NULL, which the NOT IN form
     * with a non-empty list leaves untouched.
     */
    @Query("UPDATE draft_team SET team_present = 0 WHERE sport = :sport AND league_id = :leagueId")
    suspend fun setAllTeamsAbsent(sport: String, leagueId: String)

    @Query("UPDATE draft_team SET team_present = 1 WHERE team_id IN (:teamIds) AND sport = :sport AND league_id = :leagueId")
    suspend fun setTeamsPresent(teamIds: List<String>, sport: String, leagueId: String)

    /**
     * An empty teamIds gives NOT IN (), which SQLite treats as true, so every team of the league
     * is cleared; the IN form with an empty list matches nothing.
     */
    @Query("UPDATE draft_team SET team_present = 0 WHERE team_id NOT IN (:teamIds) AND sport = :sport AND league_id = :leagueId")
    suspend fun setTeamsAbsent(teamIds: List<String>, sport: String, leagueId: String)

    @Query("UPDATE draft_team SET team_auto_pilot = 0 WHERE sport = :sport AND league_id = :leagueId")
    suspend fun setAllTeamsAutoPilotOff(sport: String, leagueId: String)

    @Query("UPDATE draft_team SET team_auto_pilot = 1 WHERE team_id IN (:teamIds) AND sport = :sport AND league_id = :leagueId")
    suspend fun setTeamsAutoPilotOn(teamIds: List<String>, sport: String, leagueId: String)

    @Query("UPDATE draft_team SET team_auto_pilot = 0 WHERE team_id NOT IN (:teamIds) AND sport = :sport AND league_id = :leagueId")
    suspend fun setTeamsAutoPilotOff(teamIds: List<String>, sport: String, leagueId: String)
}
