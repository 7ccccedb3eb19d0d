/*
 * Reads one sport and league's draft player pool, joined with ranking, pick and queue tables. Flow
 * methods re-emit when Room sees a table they read change, and suspend methods read once. Most
 * player lists follow one pattern. Drafted players are dropped unless includeDrafted is exactly 1,
 * and only is_rookie = 1 rows remain when rookiesOnly is anything but 0. Rows are ordered by the
 * chosen source's overall rank, falling back to default_rank, then by full name. The distinct-key
 * lookups return values that callers can pass back as rankingKey and position.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.Dao
import androidx.room.Query
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftLeagueRulesEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftRankingSourceEntity
import com.renvivex.sports.fantasy.db.draftroom.result.PlayerPoolInfoResult
import com.renvivex.sports.fantasy.db.draftroom.result.RankedPlayerResult
import kotlinx.coroutines.flow.Flow

@Suppress("FunctionName")
@Dao
interface DraftPlayerPoolDao {

    // ── Reactive queries (Flow) — observe player pool changes ──

    @Query("""
        SELECT p.player_id AS playerId, p.full_name AS fullName, p.last_name AS lastName,
               p.pro_pos AS proPos, p.pro_team AS proTeam, p.fpts AS fpts,
               p.fpts_prior_season AS fptsPriorSeason, p.bye_week AS byeWeek, p.adp AS adp,
               p.default_rank AS defaultRank, r.overall_rank AS overallRank, p.is_rookie AS isRookie
        FROM draft_player_pool p
        LEFT JOIN draft_overall_player_ranking r ON p.player_id = r.player_id AND r.sport = :sport AND r.league_id = :leagueId AND r.ranking_key = :rankingKey
        WHERE p.sport = :sport AND p.league_id = :leagueId
        AND (:includeDrafted = 1 OR p.player_id NOT IN (SELECT d.player_id FROM draft_pick d WHERE d.sport = :sport AND d.league_id = :leagueId))
        AND (:rookiesOnly = 0 OR p.is_rookie = 1)
        AND p.pro_pos NOT IN ('SP', 'RP', 'PS')
        ORDER BY COALESCE(r.overall_rank, p.default_rank) ASC, p.full_name ASC
    """)
    /**
     * The LEFT JOIN keeps players with no overall row for rankingKey; their overallRank is null
     * and they sort by default_rank. For example, an unranked player with default_rank 4 lands
     * between ranked players 3 and 5. Batters are picked by pro_pos alone. A pro_pos of SP, RP, PS
     * or NULL is dropped, because NOT IN never yields true on NULL. Since eligible_pos is not
     * checked, a player may also appear in observePitchersOverall.
     */
    fun observeBattersOverall(sport: String, leagueId: String, rankingKey: String, includeDrafted: Int, rookiesOnly: Int): Flow<List<RankedPlayerResult>>

    /**
     * This has the same shape and LEFT JOIN as the batter list. The eligible_pos checks are
     * substring matches, so 'SP/RP' and 'OF/SP' both qualify. SQLite's LIKE ignores ASCII case by
     * default, so 'sp' matches too.
     */
    @Query("""
        SELECT p.player_id AS playerId, p.full_name AS fullName, p.last_name AS lastName,
               p.pro_pos AS proPos, p.pro_team AS proTeam, p.fpts AS fpts,
               p.fpts_prior_season AS fptsPriorSeason, p.bye_week AS byeWeek, p.adp AS adp,
               p.default_rank AS defaultRank, r.overall_rank AS overallRank, p.is_rookie AS isRookie
        FROM draft_player_pool p
        LEFT JOIN draft_overall_player_ranking r ON p.player_id = r.player_id AND r.sport = :sport AND r.league_id = :leagueId AND r.ranking_key = :rankingKey
        WHERE p.sport = :sport AND p.league_id = :leagueId
        AND (:includeDrafted = 1 OR p.player_id NOT IN (SELECT d.player_id FROM draft_pick d WHERE d.sport = :sport AND d.league_id = :leagueId))
        AND (:rookiesOnly = 0 OR p.is_rookie = 1)
        AND (
            p.pro_pos IN ('SP', 'RP', 'PS')
            OR p.eligible_pos LIKE '%SP%'
            OR p.eligible_pos LIKE '%RP%'
            OR p.eligible_pos LIKE '%PS%'
        )
        ORDER BY COALESCE(r.overall_rank, p.default_rank) ASC, p.full_name ASC
    """)
    /**
     * Keeps players whose pro_pos is SP, RP or PS, or whose eligible_pos contains one of those
     * codes.
     */
    fun observePitchersOverall(sport: String, leagueId: String, rankingKey: String, includeDrafted: Int, rookiesOnly: Int): Flow<List<RankedPlayerResult>>

    @Query("""
        SELECT p.player_id AS playerId, p.full_name AS fullName, p.last_name AS lastName,
               p.pro_pos AS proPos, p.pro_team AS proTeam, p.fpts AS fpts,
               p.fpts_prior_season AS fptsPriorSeason, p.bye_week AS byeWeek, p.adp AS adp,
               p.default_rank AS defaultRank, r.overall_rank AS overallRank, p.is_rookie AS isRookie
        FROM draft_player_pool p
        INNER JOIN draft_overall_player_ranking r ON p.player_id = r.player_id AND r.sport = :sport AND r.league_id = :leagueId AND r.ranking_key = :rankingKey
        WHERE p.sport = :sport AND p.league_id = :leagueId
        AND (:includeDrafted = 1 OR p.player_id NOT IN (SELECT d.player_id FROM draft_pick d WHERE d.sport = :sport AND d.league_id = :leagueId))
        AND (:rookiesOnly = 0 OR p.is_rookie = 1)
        ORDER BY COALESCE(r.overall_rank, p.default_rank) ASC, p.full_name ASC
    """)
    /**
     * The INNER JOIN returns only players with an overall row for rankingKey, so a source with no
     * rows yields an empty list. The COALESCE fallback applies only where overall_rank itself was
     * stored NULL. No position filter is applied, so batters and pitchers are mixed.
     */
    fun observeAllPositionsOverall(sport: String, leagueId: String, rankingKey: String, includeDrafted: Int, rookiesOnly: Int): Flow<List<RankedPlayerResult>>

    @Query("""
        SELECT p.player_id AS playerId, p.full_name AS fullName, p.last_name AS lastName,
               p.pro_pos AS proPos, p.pro_team AS proTeam, p.fpts AS fpts,
               p.fpts_prior_season AS fptsPriorSeason, p.bye_week AS byeWeek, p.adp AS adp,
               p.default_rank AS defaultRank, r.overall_rank AS overallRank, p.is_rookie AS isRookie
        FROM draft_player_pool p
        LEFT JOIN draft_overall_player_ranking r ON p.player_id = r.player_id AND r.sport = :sport AND r.league_id = :leagueId AND r.ranking_key = :rankingKey
        WHERE p.sport = :sport AND p.league_id = :leagueId
        AND (:includeDrafted = 1 OR p.player_id NOT IN (SELECT d.player_id FROM draft_pick d WHERE d.sport = :sport AND d.league_id = :leagueId))
        AND (:rookiesOnly = 0 OR p.is_rookie = 1)
        AND (
            UPPER(p.eligible_pos) = UPPER(:position)
            OR UPPER(p.eligible_pos) LIKE :likeStart
            OR UPPER(p.eligible_pos) LIKE :likeMiddle
            OR UPPER(p.eligible_pos) LIKE :likeEnd
        )
        ORDER BY COALESCE(r.overall_rank, p.default_rank) ASC, p.full_name ASC
    """)
    /**
     * Room binds parameters by name, so the signature's order of likeEnd, likeMiddle and likeStart
     * need not follow the SQL. The three patterns are used exactly as passed, with no wildcards
     * added, so any % must already be in them. The equality test uppercases both sides, while LIKE
     * relies on SQLite's default ASCII case-insensitivity.
     */
    fun observePositionOldStyle(sport: String, leagueId: String, rankingKey: String, position: String, likeEnd: String, likeMiddle: String, likeStart: String, includeDrafted: Int, rookiesOnly: Int): Flow<List<RankedPlayerResult>>

    /**
     * Drafted players are hidden by joining draft_pick and requiring pick_num IS NULL. With
     * includeDrafted 0, a player picked at 12 is hidden; with 1 it stays and carries pick_num 12.
     * The dpr tests in WHERE make the ranking join effectively inner. Rows are ordered by
     * position_rank, then adp, then last_name, and ascending order puts a NULL position_rank
     * first. Rows whose player_id is the text '0' are never returned.
     */
    @Query("""
        SELECT
            dp._id AS _id, dp.sport AS sport, dp.player_id AS player_id, dp.league_id AS league_id,
            dp.first_name AS first_name, dp.last_name AS last_name, dp.full_name AS full_name,
            dp.adp AS adp, dp.my_rank AS my_rank, dp.default_rank AS default_rank,
            dp.bye_week AS bye_week, dp.eligible_pos AS eligible_pos, dp.eligible_pos_display AS eligible_pos_display,
            dp.fpts AS fpts, dp.fpts_prior_season AS fpts_prior_season, dp.stats AS stats,
            dp.pro_team AS pro_team, dp.pro_pos AS pro_pos, dp.is_rookie AS is_rookie,
            dq.queue_pos AS queue_pos, dpk.pick_num AS pick_num,
            dpr.position_rank AS `rank`
        FROM draft_player_pool dp
        LEFT JOIN draft_queue dq ON (dp.sport = dq.sport AND dp.league_id = dq.league_id AND dp.player_id = dq.player_id)
        LEFT JOIN draft_pick dpk ON (dp.sport = dpk.sport AND dp.league_id = dpk.league_id AND dp.player_id = dpk.player_id)
        LEFT JOIN draft_position_player_ranking dpr ON (dp.sport = dpr.sport AND dp.league_id = dpr.league_id AND dp.player_id = dpr.player_id)
        WHERE dp.player_id != '0'
            AND dp.sport = :sport
            AND dp.league_id = :leagueId
            AND dpr.ranking_key = :rankingKey
            AND dpr.position = :position
            AND (dpk.pick_num IS NULL OR :includeDrafted = 1)
            AND (dp.is_rookie = 1 OR :rookiesOnly = 0)
        ORDER BY dpr.position_rank, dp.adp, dp.last_name ASC
    """)
    /**
     * Ranks players by their position rank for the given source; a player with no ranking row
     * for that position is left out.
     */
    fun observePositionNewStyle(sport: String, leagueId: String, rankingKey: String, position: String, includeDrafted: Int, rookiesOnly: Int): Flow<List<RankedPlayerResult>>

    /** Old-style: split eligible_pos by "/" */
    @Query("""
        SELECT p.player_id AS playerId, p.full_name AS fullName, p.last_name AS lastName,
               p.pro_pos AS proPos, p.pro_team AS proTeam, p.fpts AS fpts,
               p.fpts_prior_season AS fptsPriorSeason, p.bye_week AS byeWeek, p.adp AS adp,
               p.default_rank AS defaultRank, r.overall_rank AS overallRank, p.is_rookie AS isRookie
        FROM draft_player_pool p
        INNER JOIN draft_overall_player_ranking r ON p.player_id = r.player_id AND r.sport = :sport AND r.league_id = :leagueId AND r.ranking_key = :rankingKey
        WHERE p.sport = :sport AND p.league_id = :leagueId
        AND (:includeDrafted = 1 OR p.player_id NOT IN (SELECT d.player_id FROM draft_pick d WHERE d.sport = :sport AND d.league_id = :leagueId))
        AND (:rookiesOnly = 0 OR p.is_rookie = 1)
        AND (
            ',' || REPLACE(UPPER(p.eligible_pos), '/', ',') || ',' LIKE '%,2B,%'
            OR ',' || REPLACE(UPPER(p.eligible_pos), '/', ',') || ',' LIKE '%,SS,%'
        )
        ORDER BY COALESCE(r.overall_rank, p.default_rank) ASC, p.full_name ASC
    """)
    /**
     * Each '/' becomes ',' and the value is wrapped in commas, so whole tokens are matched. For
     * example, '2B/SS' becomes ',2B,SS,' and matches '%,SS,%', while a longer token that merely
     * contains SS does not. Spaces are not stripped, so '2B / SS' becomes ',2B , SS,' and matches
     * neither pattern. The INNER JOIN keeps only players ranked by rankingKey.
     */
    fun observeMiddleInfieldersOldStyle(sport: String, leagueId: String, rankingKey: String, includeDrafted: Int, rookiesOnly: Int): Flow<List<RankedPlayerResult>>

    @Query("""
        SELECT p.player_id AS playerId, p.full_name AS fullName, p.last_name AS lastName,
               p.pro_pos AS proPos, p.pro_team AS proTeam, p.fpts AS fpts,
               p.fpts_prior_season AS fptsPriorSeason, p.bye_week AS byeWeek, p.adp AS adp,
               p.default_rank AS defaultRank, r.overall_rank AS overallRank, p.is_rookie AS isRookie
        FROM draft_player_pool p
        INNER JOIN draft_overall_player_ranking r ON p.player_id = r.player_id AND r.sport = :sport AND r.league_id = :leagueId AND r.ranking_key = :rankingKey
        WHERE p.sport = :sport AND p.league_id = :leagueId
        AND (:includeDrafted = 1 OR p.player_id NOT IN (SELECT d.player_id FROM draft_pick d WHERE d.sport = :sport AND d.league_id = :leagueId))
        AND (:rookiesOnly = 0 OR p.is_rookie = 1)
        AND (
            UPPER(p.eligible_pos) LIKE '%/1B%'
            OR (
                UPPER(p.eligible_pos) = '3B/CI'
                OR UPPER(p.eligible_pos) = 'CI/3B'
            )
        )
        ORDER BY COALESCE(r.overall_rank, p.default_rank) ASC, p.full_name ASC
    """)
    /**
     * Matching here is literal, not token-based. eligible_pos qualifies when '/1B' appears
     * anywhere after uppercasing, as in '3B/1B', or when it is exactly '3B/CI' or 'CI/3B'. The
     * INNER JOIN keeps only players ranked by rankingKey.
     */
    fun observeCornersOldStyle(sport: String, leagueId: String, rankingKey: String, includeDrafted: Int, rookiesOnly: Int): Flow<List<RankedPlayerResult>>

    @Query("""
        SELECT p.player_id AS playerId, p.full_name AS fullName, p.last_name AS lastName,
               p.pro_pos AS proPos, p.pro_team AS proTeam, p.fpts AS fpts,
               p.fpts_prior_season AS fptsPriorSeason, p.bye_week AS byeWeek, p.adp AS adp,
               p.default_rank AS defaultRank, r.overall_rank AS overallRank, p.is_rookie AS isRookie
        FROM draft_player_pool p
        INNER JOIN draft_overall_player_ranking r ON p.player_id = r.player_id AND r.sport = :sport AND r.league_id = :leagueId AND r.ranking_key = :rankingKey
        WHERE p.sport = :sport AND p.league_id = :leagueId
        AND (:includeDrafted = 1 OR p.player_id NOT IN (SELECT d.player_id FROM draft_pick d WHERE d.sport = :sport AND d.league_id = :leagueId))
        AND (:rookiesOnly = 0 OR p.is_rookie = 1)
        AND (
            ',' || REPLACE(UPPER(p.eligible_pos), '/', ',') || ',' LIKE '%,LF,%'
            OR ',' || REPLACE(UPPER(p.eligible_pos), '/', ',') || ',' LIKE '%,CF,%'
            OR ',' || REPLACE(UPPER(p.eligible_pos), '/', ',') || ',' LIKE '%,RF,%'
        )
        ORDER BY COALESCE(r.overall_rank, p.default_rank) ASC, p.full_name ASC
    """)
    /**
     * This uses the same whole-token test as the middle-infield query: 'LF/RF' becomes ',LF,RF,'
     * and matches on ',LF,'. Any one of LF, CF or RF is enough.
     */
    fun observeOutfieldersOldStyle(sport: String, leagueId: String, rankingKey: String, includeDrafted: Int, rookiesOnly: Int): Flow<List<RankedPlayerResult>>

    // ── One-shot queries (suspend) — read-once lookups ──

    @Query("SELECT * FROM draft_player_pool WHERE sport = :sport AND league_id = :leagueId AND player_id = :playerId")
    suspend fun getPlayerPoolInfo(sport: String, leagueId: String, playerId: String): List<PlayerPoolInfoResult>

    /**
     * Returns the distinct position codes, in alphabetical order, that have at least one
     * position-ranking row for the source. observePositionNewStyle compares its position exactly
     * against these values.
     */
    @Query("SELECT DISTINCT position FROM draft_position_player_ranking WHERE sport = :sport AND league_id = :leagueId AND ranking_key = :rankingKey ORDER BY position")
    suspend fun getPositionsRankedBySource(sport: String, leagueId: String, rankingKey: String): List<String>

    /**
     * Lists only sources that have overall rows. getAllRankingSources reads
     * draft_position_player_ranking instead, so a source with only overall rows appears here but
     * not there.
     */
    @Query("SELECT DISTINCT ranking_key FROM draft_overall_player_ranking WHERE sport = :sport AND league_id = :leagueId ORDER BY ranking_key")
    suspend fun getRankingSourcesWithOverallRank(sport: String, leagueId: String): List<String>

    @Query("SELECT DISTINCT ranking_key FROM draft_position_player_ranking WHERE sport = :sport AND league_id = :leagueId ORDER BY ranking_key")
    suspend fun getAllRankingSources(sport: String, leagueId: String): List<String>

    /**
     * Returns null when no draft_ranking_source row matches, and also when the matching row's
     * ranking_label is NULL.
     */
    @Query("SELECT ranking_label FROM draft_ranking_source WHERE sport = :sport AND league_id = :leagueId AND ranking_key = :rankingKey")
    suspend fun getRankingLabel(sport: String, leagueId: String, rankingKey: String): String?

    /**
     * Roster positions of the league, excluding the reserve abbreviation.
     */
    @Query("""
        SELECT * FROM draft_league_rules
        WHERE sport = :sport AND league_id = :leagueId
        AND UPPER(abbr) != UPPER(:reserveAbbr)
        ORDER BY sort_order, abbr
    """)
    /**
     * Both sides are uppercased, so 'xy' and 'XY' are treated alike. A row with NULL abbr is
     * dropped too, because the comparison yields NULL. Ties on sort_order are broken by abbr.
     */
    fun observeRosterPositions(sport: String, leagueId: String, reserveAbbr: String): Flow<List<DraftLeagueRulesEntity>>

    /** Ordered by insertion. */
    @Query("SELECT * FROM draft_ranking_source WHERE sport = :sport AND league_id = :leagueId ORDER BY _id")
    fun observeRankingSources(sport: String, leagueId: String): Flow<List<DraftRankingSourceEntity>>
}
