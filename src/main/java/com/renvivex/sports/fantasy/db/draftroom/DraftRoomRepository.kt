/*
 * Gives the draft-room screens one injected singleton through which every draft table is read and
 * written. Reads come back as Flows straight from the DAOs, and writes are suspend functions that
 * mostly pass their arguments through unchanged. A few methods add their own rules: the player
 * pool query is chosen by position and by the kind of ranking source, replace and update methods
 * branch on an empty list, and clearAllTables wipes every table. The only state kept in memory is
 * the best-at map, which is held in a StateFlow and reset by clearAllTables.
 */
package com.renvivex.sports.fantasy.db.draftroom

import com.renvivex.sports.fantasy.db.draftroom.dao.DraftLeagueRulesDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftOrderDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftOrderWriteDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftPickDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftPlayerPoolDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftPlayerPoolWriteDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftQueueDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftQueueWriteDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftRosterOrderingDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftSummaryDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftTeamDao
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftLeagueRulesEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftOrderEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftOverallPlayerRankingEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftPickEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftPlayerPoolEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftPositionPlayerRankingEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftQueueEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftRankingSourceEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftRosterOrderingEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftTeamEntity
import com.renvivex.sports.fantasy.db.draftroom.result.DraftBoardPicksResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftOrderWithTeamResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftQueueItemResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftSummaryByRoundResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftSummaryByTeamWithRosterOrderingResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftVacancyResult
import com.renvivex.sports.fantasy.db.draftroom.result.PlayerPoolInfoResult
import com.renvivex.sports.fantasy.db.draftroom.result.RankedPlayerResult

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Repository for draft-room data access.
 *
 * Most public functions delegate to the appropriate DAO.
 */
@Singleton
class DraftRoomRepository @Inject constructor(
    private val queueDao: DraftQueueDao,
    private val summaryDao: DraftSummaryDao,
    private val orderDao: DraftOrderDao,
    private val poolDao: DraftPlayerPoolDao,
    private val pickWriteDao: DraftPickDao,
    private val teamWriteDao: DraftTeamDao,
    private val queueWriteDao: DraftQueueWriteDao,
    private val orderWriteDao: DraftOrderWriteDao,
    private val poolWriteDao: DraftPlayerPoolWriteDao,
    private val rosterOrderingDao: DraftRosterOrderingDao,
    private val leagueRulesDao: DraftLeagueRulesDao
) {

    // ── Best-At map ──────────────────────────────────────────────────────

    private val _bestAtMap = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Read-only view of the best-at map. Collectors get the current map at once and then each new
     * one; an assignment equal to the current map emits nothing, because StateFlow drops equal
     * values.
     */
    val bestAtMap: StateFlow<Map<String, String>> = _bestAtMap.asStateFlow()

    /**
     * Replaces the whole map rather than merging into it; the new value stays until the next call
     * or until clearAllTables empties it.
     */
    fun setBestAtMap(map: Map<String, String>) {
        _bestAtMap.value = map
    }

    // ── Queue ────────────────────────────────────────────────────────────

    fun observeQueue(sport: String, leagueId: String): Flow<List<DraftQueueItemResult>> =
        queueDao.observeQueue(sport, leagueId)

    // ── Summary observers ────────────────────────────────────────────────

    fun observeDraftBoardPicks(sport: String, leagueId: String): Flow<List<DraftBoardPicksResult>> =
        summaryDao.observeDraftBoardSummary(sport, leagueId)

    /**
     * This and the other observers return the DAO Flow as it is, so any filtering, ordering or
     * re-emission comes from the DAO query.
     */
    fun observeSummaryByRound(sport: String, leagueId: String): Flow<List<DraftSummaryByRoundResult>> =
        summaryDao.observeSummaryByRound(sport, leagueId)

    /**
     * Same source as the round summary but narrowed to one teamId; each row also carries
     * roster-ordering data, as the result type shows.
     */
    fun observeSummaryByTeam(
        sport: String,
        leagueId: String,
        teamId: String
    ): Flow<List<DraftSummaryByTeamWithRosterOrderingResult>> =
        summaryDao.observeSummaryByTeam(sport, leagueId, teamId)

    fun observeTeamList(sport: String, leagueId: String): Flow<List<DraftTeamEntity>> =
        summaryDao.observeTeamList(sport, leagueId)

    /**
     * Vacancies are scoped to one team; updateVacancies below writes the values this reads.
     */
    fun observeVacancies(
        sport: String,
        leagueId: String,
        teamId: String
    ): Flow<List<DraftVacancyResult>> =
        summaryDao.observeVacancies(sport, leagueId, teamId)

    // ── Upcoming draft order ─────────────────────────────────────────────

    fun observeUpcomingDraftOrder(
        sport: String,
        leagueId: String
    ): Flow<List<DraftOrderWithTeamResult>> =
        orderDao.observeUpcomingDraftOrder(sport, leagueId)

    // ── Player pool helpers ──────────────────────────────────────────────

    fun observeRosterPositions(
        sport: String,
        leagueId: String,
        reserveAbbr: String
    ): Flow<List<DraftLeagueRulesEntity>> =
        poolDao.observeRosterPositions(sport, leagueId, reserveAbbr)

    /**
     * Ranking sources listed here supply the rankingKey that getPlayerPoolFlow expects in its
     * filter.
     */
    fun observeRankingSources(
        sport: String,
        leagueId: String
    ): Flow<List<DraftRankingSourceEntity>> =
        poolDao.observeRankingSources(sport, leagueId)

    /**
     * The DAO returns a list and only its first row is used; no match gives null, and any further
     * rows are ignored.
     */
    suspend fun getPlayerPoolInfo(
        sport: String,
        leagueId: String,
        playerId: String
    ): PlayerPoolInfoResult? =
        poolDao.getPlayerPoolInfo(sport, leagueId, playerId).firstOrNull()

    // ── Multi-source ranking pool ─────────────────────────────────────────

    companion object {
        // Position strings compared against filter.position in getPlayerPoolFlow. MI, CI and OF
        // have dedicated old-style queries, so callers must pass these exact values to reach them.
        const val POS_MIDDLE_INFIELDERS = "MI"
        const val POS_CORNER_INFIELDERS = "CI"
        const val POS_OUTFIELDERS = "OF"
        // Pitchers, Batters and All Players always go to overall queries, whatever the ranking
        // source.
        const val POS_PITCHERS = "Pitchers"
        const val POS_BATTERS = "Batters"
        const val POS_ALL_PLAYERS = "All Players"
    }

    /** Ranking keys that are queried with the old-style position queries. */
    private fun isOldRankingSource(rankingKey: String) = when (rankingKey) {
        "my_rank", "default_rank", "adp" -> true
        else -> false
    }

    /**
     * Picks one DAO query from the filter. A missing position and the All Players group both use
     * the all-positions query. Pitchers and Batters have their own queries. For MI, CI, OF or any
     * single position, old-style keys use position-specific queries and every other key uses
     * observePositionNewStyle. Example: position "CI" with key "adp" calls observeCornersOldStyle;
     * the same position with any other key calls observePositionNewStyle with "CI".
     */
    fun getPlayerPoolFlow(sport: String, leagueId: String, filter: PlayerPoolFilter): Flow<List<RankedPlayerResult>> {
        val rk = filter.rankingKey
        // An empty string is treated like null, so "" gives the all-positions result rather than a
        // query for an empty position.
        val pos = filter.position?.takeIf { it.isNotEmpty() }
        // The two booleans become 1 or 0 because the DAO queries take them as integer parameters.
        val drafted = if (filter.includeDrafted) 1 else 0
        val rookie = if (filter.rookiesOnly) 1 else 0
        val old = isOldRankingSource(rk)
        // Early return for no position; within the when, only an explicit "All Players" reaches
        // the same query.
        if (pos == null) return poolDao.observeAllPositionsOverall(sport, leagueId, rk, drafted, rookie)
        return when (pos) {
            POS_ALL_PLAYERS -> poolDao.observeAllPositionsOverall(sport, leagueId, rk, drafted, rookie)
            POS_PITCHERS -> poolDao.observePitchersOverall(sport, leagueId, rk, drafted, rookie)
            POS_BATTERS -> poolDao.observeBattersOverall(sport, leagueId, rk, drafted, rookie)
            POS_CORNER_INFIELDERS -> if (old) poolDao.observeCornersOldStyle(sport, leagueId, rk, drafted, rookie) else poolDao.observePositionNewStyle(sport, leagueId, rk, POS_CORNER_INFIELDERS, drafted, rookie)
            POS_MIDDLE_INFIELDERS -> if (old) poolDao.observeMiddleInfieldersOldStyle(sport, leagueId, rk, drafted, rookie) else poolDao.observePositionNewStyle(sport, leagueId, rk, POS_MIDDLE_INFIELDERS, drafted, rookie)
            // For any other position under an old-style key, the exact position is passed with
            // three patterns that put it at the end, in the middle or at the start of a
            // comma-joined list. For "SS" these are "%,SS", "%,SS,%" and "SS,%".
            POS_OUTFIELDERS -> if (old) poolDao.observeOutfieldersOldStyle(sport, leagueId, rk, drafted, rookie) else poolDao.observePositionNewStyle(sport, leagueId, rk, POS_OUTFIELDERS, drafted, rookie)
            else -> if (old) poolDao.observePositionOldStyle(sport, leagueId, rk, pos, "%,$pos", "%,$pos,%", "$pos,%", drafted, rookie)
                     else poolDao.observePositionNewStyle(sport, leagueId, rk, pos, drafted, rookie)
        }
    }

    // ── Clear ────────────────────────────────────────────────────────────

    suspend fun clearAllTables() {
        // Deletes the rows behind every DAO this class holds, then resets the in-memory map. None
        // of these calls take a sport or league.
        rosterOrderingDao.deleteAll()
        pickWriteDao.clearAllPicks()
        orderWriteDao.deleteAll()
        poolWriteDao.deleteAllOverallRankings()
        poolWriteDao.deleteAllPositionRankings()
        poolWriteDao.deleteAllRankingSources()
        poolWriteDao.deleteAllPlayers()
        teamWriteDao.deleteAll()
        leagueRulesDao.deleteAll()
        queueWriteDao.deleteAll()
        // The best-at map is not stored in a table, so it has to be emptied here or it would
        // survive into the next league.
        _bestAtMap.value = emptyMap()
    }

    // ── Insert batches ───────────────────────────────────────────────────

    suspend fun insertTeams(teams: List<DraftTeamEntity>) { teamWriteDao.insertTeams(teams) }
    /**
     * Each insert method hands the whole list to one DAO call; how conflicting rows are handled is
     * up to the DAO.
     */
    suspend fun insertLeagueRules(rules: List<DraftLeagueRulesEntity>) { leagueRulesDao.insertRules(rules) }
    suspend fun insertRosterOrdering(ordering: List<DraftRosterOrderingEntity>) { rosterOrderingDao.insertOrdering(ordering) }
    suspend fun insertPicks(picks: List<DraftPickEntity>) { pickWriteDao.insertPicks(picks) }
    suspend fun insertPlayerPool(
        players: List<DraftPlayerPoolEntity>,
        rankingSources: List<DraftRankingSourceEntity>,
        overallRankings: List<DraftOverallPlayerRankingEntity>,
        positionRankings: List<DraftPositionPlayerRankingEntity>
    ) {
        // Players go in first, then sources, then overall and position rankings. clearAllTables
        // deletes these in the reverse group order: rankings, then sources, then players.
        poolWriteDao.insertPlayers(players)
        poolWriteDao.insertRankingSources(rankingSources)
        poolWriteDao.insertOverallRankings(overallRankings)
        poolWriteDao.insertPositionRankings(positionRankings)
    }
    /**
     * Deletes every queue row before inserting, with no sport or league filter. An empty list
     * leaves the queue empty and skips the insert call.
     */
    suspend fun replaceQueue(entities: List<DraftQueueEntity>) {
        queueWriteDao.deleteAll()
        if (entities.isNotEmpty()) queueWriteDao.insertAll(entities)
    }

    // ── Easy writes ──────────────────────────────────────────────────────

    suspend fun deleteQueuedPlayers(playerIds: List<String>, sport: String, leagueId: String) { queueWriteDao.deletePlayers(playerIds, sport, leagueId) }
    /**
     * Picks are addressed by their pick numbers within the given sport and league.
     */
    suspend fun deletePicksByPickNums(pickNums: List<Int>, sport: String, leagueId: String) { pickWriteDao.deletePicksByPickNums(pickNums, sport, leagueId) }

    suspend fun clearRealPicks() {
        // Passes two fixed values and no sport or league, so what gets cleared is decided entirely
        // by the DAO query.
        pickWriteDao.clearRealPicks(9999997, 9999998)
    }

    /**
     * Removes keeper picks for the given players only; other picks of those players are left to
     * the DAO's filter.
     */
    suspend fun deleteKeeperPicksByPlayerIds(playerIds: List<String>, sport: String, leagueId: String) { pickWriteDao.deleteKeeperPicksByPlayerIds(playerIds, sport, leagueId) }

    /**
     * An empty list marks every team in the league absent with one call. Otherwise two calls are
     * made with the same list: first the listed teams are set present, then setTeamsAbsent is
     * given that same present list.
     */
    suspend fun updateTeamPresence(presentTeamIds: List<String>, sport: String, leagueId: String) {
        if (presentTeamIds.isEmpty()) {
            teamWriteDao.setAllTeamsAbsent(sport, leagueId)
        } else {
            teamWriteDao.setTeamsPresent(presentTeamIds, sport, leagueId)
            teamWriteDao.setTeamsAbsent(presentTeamIds, sport, leagueId)
        }
    }

    /**
     * Same shape as updateTeamPresence. An empty list switches autopilot off for the whole league;
     * otherwise the listed teams are switched on, and setTeamsAutoPilotOff is given that same
     * list.
     */
    suspend fun updateTeamAutopilot(autopilotTeamIds: List<String>, sport: String, leagueId: String) {
        if (autopilotTeamIds.isEmpty()) {
            teamWriteDao.setAllTeamsAutoPilotOff(sport, leagueId)
        } else {
            teamWriteDao.setTeamsAutoPilotOn(autopilotTeamIds, sport, leagueId)
            teamWriteDao.setTeamsAutoPilotOff(autopilotTeamIds, sport, leagueId)
        }
    }

    /**
     * Looks the pick up by playerId within the sport and league and sets both the position and the
     * roster position.
     */
    suspend fun updatePickLineup(playerId: String, pos: String, rosterPos: String, sport: String, leagueId: String) { pickWriteDao.updatePickLineup(playerId, pos, rosterPos, sport, leagueId) }
    suspend fun updateVacancies(sport: String, leagueId: String, teamId: String, vacantPositions: List<String>) { pickWriteDao.updateVacancies(sport, leagueId, teamId, vacantPositions) }
    /**
     * Same delete-then-insert pattern as replaceQueue. Every order row is removed first, and an
     * empty list skips the insert.
     */
    suspend fun replaceOrder(orders: List<DraftOrderEntity>) {
        orderWriteDao.deleteAll()
        if (orders.isNotEmpty()) orderWriteDao.insertOrders(orders)
    }
    suspend fun enqueuePlayer(sport: String, leagueId: String, playerId: String) { queueWriteDao.enqueuePlayer(sport, leagueId, playerId) }
    /**
     * Calls the same DAO method as deleteQueuedPlayers, so dequeuing and deleting queued players
     * have the same effect.
     */
    suspend fun dequeuePlayer(playerIds: List<String>, sport: String, leagueId: String) { queueWriteDao.deletePlayers(playerIds, sport, leagueId) }
    suspend fun updateQueuePos(playerId: String, pos: Int, sport: String, leagueId: String) { queueWriteDao.updateQueuePos(playerId, pos, sport, leagueId) }
    /**
     * The return type is taken from the DAO method, so it changes if that method's return type
     * changes.
     */
    suspend fun getLastPick(sport: String, leagueId: String) = pickWriteDao.getLastPick(sport, leagueId)
    /**
     * Narrower than getAllRankingSources: only sources that have an overall rank, as the name of
     * the DAO query states.
     */
    suspend fun getRankingSourcesWithOverallRank(sport: String, leagueId: String): List<String> =
        poolDao.getRankingSourcesWithOverallRank(sport, leagueId)

    /** Returns all ranking sources for the league. */
    suspend fun getAllRankingSources(sport: String, leagueId: String): List<String> =
        poolDao.getAllRankingSources(sport, leagueId)

    /** Positions ranked by the given ranking source. */
    suspend fun getPositionsRankedBySource(sport: String, leagueId: String, rankingKey: String): List<String> =
        poolDao.getPositionsRankedBySource(sport, leagueId, rankingKey)

    /** Display label for a ranking key. */
    suspend fun getRankingLabel(sport: String, leagueId: String, rankingKey: String): String =
        poolDao.getRankingLabel(sport, leagueId, rankingKey).orEmpty()
}
