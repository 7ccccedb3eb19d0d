/*
 * Serves the draft room's reads from SQLite through Room: league roster rules, ranking sources,
 * ranked player lists and a single player's pool details, each scoped to one sport and league.
 * Each observe method hands createFlow a block that prepares its SQL, binds parameters by 1-based
 * position, steps the rows into entities or result objects and closes the statement in a finally
 * block. Room reruns that block and emits a new list whenever one of the tables named in the call
 * changes. The eight ranked-player queries share one 22-column select list and three joins, and
 * differ only in their position filter and in which ranking table they join. The suspend getters
 * run the same prepare-bind-step-close pattern once, through performSuspending, as read-only work
 * outside a transaction.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.renvivex.sports.fantasy.db.draftroom.entity.DraftLeagueRulesEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftRankingSourceEntity
import com.renvivex.sports.fantasy.db.draftroom.result.PlayerPoolInfoResult
import com.renvivex.sports.fantasy.db.draftroom.result.RankedPlayerResult

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements DraftPlayerPoolDao over the single RoomDatabase passed to the constructor. That
 * database is its only state, and every method prepares, uses and closes its own statement, so
 * calls share nothing beyond the database connection Room hands them.
 */
public class DraftPlayerPoolDao_Impl(
  __db: RoomDatabase,
) : DraftPlayerPoolDao {
  /**
   * The database handed to createFlow and performSuspending by every query in this class; it is
   * set once in init and never reassigned.
   */
  private val __db: RoomDatabase
  init {
    // On the left, this.__db names the property; on the right, the bare __db resolves to the
    // constructor parameter of the same name.
    this.__db = __db
  }

  /**
   * Emits the draft_league_rules rows for one sport and league, leaving out the row whose abbr
   * equals reserveAbbr. A new list is emitted each time draft_league_rules changes, and only that
   * table is watched.
   */
  override fun observeRosterPositions(
    sport: String,
    leagueId: String,
    reserveAbbr: String,
  ): Flow<List<DraftLeagueRulesEntity>> {
    // abbr != ? is never true when abbr is NULL, so rules rows with no abbr are dropped along with
    // the reserveAbbr row. For example, with abbr values 'A', 'B' and NULL and reserveAbbr 'B',
    // only the 'A' row comes back. There is no ORDER BY, so rows arrive in whatever order SQLite
    // produces them.
    val _sql: String = """
        |
        |        SELECT * FROM draft_league_rules
        |        WHERE sport = ? AND league_id = ? AND abbr != ?
        |    
        """.trimMargin()
    // false means the block does not run inside a transaction. The one-element array is the set of
    // tables Room watches for invalidation, so writes to any other table never trigger a re-query
    // of this flow.
    return createFlow(__db, false, arrayOf("draft_league_rules"), {
      // The block receives a connection from Room on each run; the statement prepared from it
      // lives only for that run.
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // try/finally closes the statement even if binding, a missing column lookup or a row read
      // throws, so a failed run does not leave a prepared statement open.
      try {
        // Bind positions are 1-based and must follow the order of the ? marks in the SQL: sport,
        // then leagueId, then reserveAbbr.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 3
        _stmt.bindText(_argIndex, reserveAbbr)
        // SELECT * leaves column order to the table definition, so each column is found by name.
        // getColumnIndexOrThrow makes the run fail before any row is read if a name is absent, for
        // example after a column rename.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _cursorIndexOfSport: Int = getColumnIndexOrThrow(_stmt, "sport")
        val _cursorIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "league_id")
        val _cursorIndexOfAbbr: Int = getColumnIndexOrThrow(_stmt, "abbr")
        val _cursorIndexOfMaxActive: Int = getColumnIndexOrThrow(_stmt, "max_active")
        // The list starts empty, so when no rows match the flow emits an empty list, not null.
        val _result: MutableList<DraftLeagueRulesEntity> = mutableListOf()
        // step() moves to the next row and returns false once the rows are exhausted, which ends
        // the loop.
        while (_stmt.step()) {
          val _item: DraftLeagueRulesEntity
          val _tmpId: Long
          // _id is read with no null check and becomes a non-null Long, unlike every other column
          // in this row.
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          val _tmpSport: String?
          if (_stmt.isNull(_cursorIndexOfSport)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(_cursorIndexOfSport)
          }
          val _tmpLeagueId: String?
          if (_stmt.isNull(_cursorIndexOfLeagueId)) {
            _tmpLeagueId = null
          } else {
            _tmpLeagueId = _stmt.getText(_cursorIndexOfLeagueId)
          }
          val _tmpAbbr: String?
          if (_stmt.isNull(_cursorIndexOfAbbr)) {
            _tmpAbbr = null
          } else {
            _tmpAbbr = _stmt.getText(_cursorIndexOfAbbr)
          }
          val _tmpMaxActive: Int?
          if (_stmt.isNull(_cursorIndexOfMaxActive)) {
            _tmpMaxActive = null
          } else {
            // max_active is read as a 64-bit integer and narrowed with toInt(), which keeps only
            // the low 32 bits of a value outside the Int range.
            _tmpMaxActive = _stmt.getLong(_cursorIndexOfMaxActive).toInt()
          }
          // Arguments are positional and must stay in the entity constructor's order: id, sport,
          // league id, abbr, max active.
          _item = DraftLeagueRulesEntity(_tmpId,_tmpSport,_tmpLeagueId,_tmpAbbr,_tmpMaxActive)
          _result.add(_item)
        }
        // This list is the block's value, and createFlow emits it as the flow's next element.
        _result
      } finally {
        // Each run prepares its own statement, so it is closed here on every path, including the
        // exception path.
        _stmt.close()
      }
    })
  }

  /**
   * Emits every draft_ranking_source row for the sport and league as whole entities, including the
   * label, and re-queries when that table changes; getAllRankingSources returns only the keys,
   * once, as a snapshot.
   */
  override fun observeRankingSources(sport: String, leagueId: String):
      Flow<List<DraftRankingSourceEntity>> {
    // No ORDER BY and no DISTINCT: rows come back in SQLite's order, and a key stored in two rows
    // appears twice.
    val _sql: String = "SELECT * FROM draft_ranking_source WHERE sport = ? AND league_id = ?"
    // Only draft_ranking_source is watched, so changes to the player ranking tables never re-emit
    // this list.
    return createFlow(__db, false, arrayOf("draft_ranking_source"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Position 1 takes sport and position 2 takes leagueId, matching the WHERE clause from
        // left to right.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        // Looked up by name because of SELECT *; a missing column throws before the first row is
        // read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _cursorIndexOfSport: Int = getColumnIndexOrThrow(_stmt, "sport")
        val _cursorIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "league_id")
        val _cursorIndexOfRankingKey: Int = getColumnIndexOrThrow(_stmt, "ranking_key")
        val _cursorIndexOfRankingLabel: Int = getColumnIndexOrThrow(_stmt, "ranking_label")
        val _result: MutableList<DraftRankingSourceEntity> = mutableListOf()
        // One entity per row; an empty table for this sport and league produces an empty list.
        while (_stmt.step()) {
          val _item: DraftRankingSourceEntity
          val _tmpId: Long
          // _id, like the roster rules id, is read straight into a non-null Long.
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          val _tmpSport: String?
          if (_stmt.isNull(_cursorIndexOfSport)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(_cursorIndexOfSport)
          }
          val _tmpLeagueId: String?
          if (_stmt.isNull(_cursorIndexOfLeagueId)) {
            _tmpLeagueId = null
          } else {
            _tmpLeagueId = _stmt.getText(_cursorIndexOfLeagueId)
          }
          // A NULL ranking_key is kept as a null field; the row is not skipped.
          val _tmpRankingKey: String?
          if (_stmt.isNull(_cursorIndexOfRankingKey)) {
            _tmpRankingKey = null
          } else {
            _tmpRankingKey = _stmt.getText(_cursorIndexOfRankingKey)
          }
          // ranking_label is nullable in the entity just as it is in the row.
          val _tmpRankingLabel: String?
          if (_stmt.isNull(_cursorIndexOfRankingLabel)) {
            _tmpRankingLabel = null
          } else {
            _tmpRankingLabel = _stmt.getText(_cursorIndexOfRankingLabel)
          }
          // Constructor order: id, sport, league id, ranking key, ranking label.
          _item =
              DraftRankingSourceEntity(_tmpId,_tmpSport,_tmpLeagueId,_tmpRankingKey,_tmpRankingLabel)
          _result.add(_item)
        }
        // The completed list is what createFlow emits for this run.
        _result
      } finally {
        // Closed on every path before the run ends.
        _stmt.close()
      }
    })
  }

  /**
   * Emits the ranked list of players at every position for one ranking source, ordered by overall
   * rank, with each player's queue position and pick number attached. includeDrafted and
   * rookiesOnly are bound as 0/1 switches inside the SQL, so the query text stays fixed whatever
   * their values.
   */
  override fun observeAllPositionsOverall(
    sport: String,
    leagueId: String,
    rankingKey: String,
    includeDrafted: Int,
    rookiesOnly: Int,
  ): Flow<List<RankedPlayerResult>> {
    // Three LEFT JOINs on (sport, league_id, player_id) attach queue, pick and overall-ranking
    // data; a player matching several rows in a joined table yields one output row per
    // combination. Because WHERE tests dor.ranking_key = ?, a player with no ranking row for
    // rankingKey has NULL there and is dropped, so only ranked players appear. Rows with player_id
    // '0' are excluded. Sorting is by overall_rank, then adp, then last_name, all ascending, with
    // NULLs first as SQLite orders them.
    val _sql: String = """
        |
        |        SELECT
        |            dp._id AS _id, dp.sport AS sport, dp.player_id AS player_id, dp.league_id AS league_id,
        |            dp.first_name AS first_name, dp.last_name AS last_name, dp.full_name AS full_name,
        |            dp.adp AS adp, dp.my_rank AS my_rank, dp.default_rank AS default_rank,
        |            dp.bye_week AS bye_week, dp.eligible_pos AS eligible_pos, dp.eligible_pos_display AS eligible_pos_display,
        |            dp.fpts AS fpts, dp.fpts_prior_season AS fpts_prior_season, dp.stats AS stats,
        |            dp.pro_team AS pro_team, dp.pro_pos AS pro_pos, dp.is_rookie AS is_rookie,
        |            dq.queue_pos AS queue_pos, dpk.pick_num AS pick_num,
        |            dor.overall_rank AS `rank`
        |        FROM draft_player_pool dp
        |        LEFT JOIN draft_queue dq ON (dp.sport = dq.sport AND dp.league_id = dq.league_id AND dp.player_id = dq.player_id)
        |        LEFT JOIN draft_pick dpk ON (dp.sport = dpk.sport AND dp.league_id = dpk.league_id AND dp.player_id = dpk.player_id)
        |        LEFT JOIN draft_overall_player_ranking dor ON (dp.sport = dor.sport AND dp.league_id = dor.league_id AND dp.player_id = dor.player_id)
        |        WHERE dp.player_id != '0'
        |            AND dp.sport = ?
        |            AND dp.league_id = ?
        |            AND dor.ranking_key = ?
        |            AND (dpk.pick_num IS NULL OR ? = 1)
        |            AND (dp.is_rookie = 1 OR ? = 0)
        |        ORDER BY dor.overall_rank, dp.adp, dp.last_name ASC
        |    
        """.trimMargin()
    // All four tables read by the joins are watched, so queueing, picking or re-ranking a player
    // reruns the query and emits a fresh list.
    return createFlow(__db, false, arrayOf("draft_player_pool", "draft_queue", "draft_pick",
        "draft_overall_player_ranking"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Five parameters in SQL order: sport, leagueId, rankingKey, then the two switches.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 3
        _stmt.bindText(_argIndex, rankingKey)
        _argIndex = 4
        // Feeds (dpk.pick_num IS NULL OR ? = 1). With includeDrafted 1 every player passes. With
        // 0, or any value other than 1, a player whose pick row has pick_num 14 fails both sides
        // and is filtered out, leaving only players with no pick number.
        _stmt.bindLong(_argIndex, includeDrafted.toLong())
        _argIndex = 5
        // Feeds (dp.is_rookie = 1 OR ? = 0). rookiesOnly 0 makes the test true for everyone; 1, or
        // any nonzero value, keeps only rows whose is_rookie is 1, so a NULL is_rookie is dropped
        // too.
        _stmt.bindLong(_argIndex, rookiesOnly.toLong())
        val _result: MutableList<RankedPlayerResult> = mutableListOf()
        // Columns are read by fixed position, 0 through 21, which must match the select list.
        // Reordering, inserting or removing a column in the SQL means shifting every index from
        // that point down.
        while (_stmt.step()) {
          val _item: RankedPlayerResult
          val _tmp_id: Long?
          if (_stmt.isNull(0)) {
            _tmp_id = null
          } else {
            // Column 0 is dp._id, nullable here because the result type allows it, although it
            // comes from the pool row itself.
            _tmp_id = _stmt.getLong(0)
          }
          val _tmpSport: String?
          if (_stmt.isNull(1)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(1)
          }
          val _tmpPlayer_id: String?
          if (_stmt.isNull(2)) {
            _tmpPlayer_id = null
          } else {
            _tmpPlayer_id = _stmt.getText(2)
          }
          val _tmpLeague_id: String?
          if (_stmt.isNull(3)) {
            _tmpLeague_id = null
          } else {
            _tmpLeague_id = _stmt.getText(3)
          }
          val _tmpFirst_name: String?
          if (_stmt.isNull(4)) {
            _tmpFirst_name = null
          } else {
            _tmpFirst_name = _stmt.getText(4)
          }
          val _tmpLast_name: String?
          if (_stmt.isNull(5)) {
            _tmpLast_name = null
          } else {
            _tmpLast_name = _stmt.getText(5)
          }
          val _tmpFull_name: String?
          if (_stmt.isNull(6)) {
            _tmpFull_name = null
          } else {
            _tmpFull_name = _stmt.getText(6)
          }
          val _tmpAdp: Double?
          if (_stmt.isNull(7)) {
            _tmpAdp = null
          } else {
            // adp is read with getDouble, so fractional values survive; the other numeric columns
            // here are integers.
            _tmpAdp = _stmt.getDouble(7)
          }
          val _tmpMy_rank: Int?
          if (_stmt.isNull(8)) {
            _tmpMy_rank = null
          } else {
            // my_rank, like the other integer columns, is narrowed from Long with toInt().
            _tmpMy_rank = _stmt.getLong(8).toInt()
          }
          val _tmpDefault_rank: Int?
          if (_stmt.isNull(9)) {
            _tmpDefault_rank = null
          } else {
            _tmpDefault_rank = _stmt.getLong(9).toInt()
          }
          val _tmpBye_week: String?
          if (_stmt.isNull(10)) {
            _tmpBye_week = null
          } else {
            _tmpBye_week = _stmt.getText(10)
          }
          val _tmpEligible_pos: String?
          if (_stmt.isNull(11)) {
            _tmpEligible_pos = null
          } else {
            _tmpEligible_pos = _stmt.getText(11)
          }
          val _tmpEligible_pos_display: String?
          if (_stmt.isNull(12)) {
            _tmpEligible_pos_display = null
          } else {
            _tmpEligible_pos_display = _stmt.getText(12)
          }
          val _tmpFpts: String?
          if (_stmt.isNull(13)) {
            _tmpFpts = null
          } else {
            // fpts is read as text and passed on unparsed.
            _tmpFpts = _stmt.getText(13)
          }
          val _tmpFpts_prior_season: String?
          if (_stmt.isNull(14)) {
            _tmpFpts_prior_season = null
          } else {
            _tmpFpts_prior_season = _stmt.getText(14)
          }
          val _tmpStats: String?
          if (_stmt.isNull(15)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getText(15)
          }
          val _tmpPro_team: String?
          if (_stmt.isNull(16)) {
            _tmpPro_team = null
          } else {
            _tmpPro_team = _stmt.getText(16)
          }
          val _tmpPro_pos: String?
          if (_stmt.isNull(17)) {
            _tmpPro_pos = null
          } else {
            _tmpPro_pos = _stmt.getText(17)
          }
          val _tmpIs_rookie: Int?
          if (_stmt.isNull(18)) {
            _tmpIs_rookie = null
          } else {
            // is_rookie arrives as its stored integer, not a Boolean; the SQL filter compares it
            // with 1.
            _tmpIs_rookie = _stmt.getLong(18).toInt()
          }
          val _tmpQueue_pos: Int?
          if (_stmt.isNull(19)) {
            _tmpQueue_pos = null
          } else {
            // queue_pos is null for any player with no matching draft_queue row, because the LEFT
            // JOIN supplies NULL there.
            _tmpQueue_pos = _stmt.getLong(19).toInt()
          }
          val _tmpPick_num: Int?
          if (_stmt.isNull(20)) {
            _tmpPick_num = null
          } else {
            // pick_num is null for an unpicked player; a non-null value can reach this point only
            // when includeDrafted is 1.
            _tmpPick_num = _stmt.getLong(20).toInt()
          }
          val _tmp_rank: Int?
          if (_stmt.isNull(21)) {
            _tmp_rank = null
          } else {
            // Column 21 is dor.overall_rank under the alias rank.
            _tmp_rank = _stmt.getLong(21).toInt()
          }
          // RankedPlayerResult takes the 22 values in select-list order, so the field order here
          // and the column order in the SQL must agree.
          _item =
              RankedPlayerResult(_tmp_id,_tmpSport,_tmpPlayer_id,_tmpLeague_id,_tmpFirst_name,_tmpLast_name,_tmpFull_name,_tmpAdp,_tmpMy_rank,_tmpDefault_rank,_tmpBye_week,_tmpEligible_pos,_tmpEligible_pos_display,_tmpFpts,_tmpFpts_prior_season,_tmpStats,_tmpPro_team,_tmpPro_pos,_tmpIs_rookie,_tmpQueue_pos,_tmpPick_num,_tmp_rank)
          _result.add(_item)
        }
        // Emitted as this run's list; the next table change produces a new list.
        _result
      } finally {
        // Released on every path, matching the prepare at the top of the block.
        _stmt.close()
      }
    })
  }

  /**
   * Same overall-ranked list as observeAllPositionsOverall, narrowed to players whose pro_pos is
   * anything other than SP, RP or PS.
   */
  override fun observeBattersOverall(
    sport: String,
    leagueId: String,
    rankingKey: String,
    includeDrafted: Int,
    rookiesOnly: Int,
  ): Flow<List<RankedPlayerResult>> {
    // pro_pos NOT IN ('SP', 'RP', 'PS') tests the primary position only. A NULL pro_pos makes the
    // test NULL and drops the row, and eligible_pos is not consulted, so a player with pro_pos
    // '1B' and 'SP' in eligible_pos appears both here and in the pitcher list. Joins, switches and
    // ordering match the all-positions query.
    val _sql: String = """
        |
        |        SELECT
        |            dp._id AS _id, dp.sport AS sport, dp.player_id AS player_id, dp.league_id AS league_id,
        |            dp.first_name AS first_name, dp.last_name AS last_name, dp.full_name AS full_name,
        |            dp.adp AS adp, dp.my_rank AS my_rank, dp.default_rank AS default_rank,
        |            dp.bye_week AS bye_week, dp.eligible_pos AS eligible_pos, dp.eligible_pos_display AS eligible_pos_display,
        |            dp.fpts AS fpts, dp.fpts_prior_season AS fpts_prior_season, dp.stats AS stats,
        |            dp.pro_team AS pro_team, dp.pro_pos AS pro_pos, dp.is_rookie AS is_rookie,
        |            dq.queue_pos AS queue_pos, dpk.pick_num AS pick_num,
        |            dor.overall_rank AS `rank`
        |        FROM draft_player_pool dp
        |        LEFT JOIN draft_queue dq ON (dp.sport = dq.sport AND dp.league_id = dq.league_id AND dp.player_id = dq.player_id)
        |        LEFT JOIN draft_pick dpk ON (dp.sport = dpk.sport AND dp.league_id = dpk.league_id AND dp.player_id = dpk.player_id)
        |        LEFT JOIN draft_overall_player_ranking dor ON (dp.sport = dor.sport AND dp.league_id = dor.league_id AND dp.player_id = dor.player_id)
        |        WHERE dp.player_id != '0'
        |            AND dp.sport = ?
        |            AND dp.league_id = ?
        |            AND dor.ranking_key = ?
        |            AND dp.pro_pos NOT IN ('SP', 'RP', 'PS')
        |            AND (dpk.pick_num IS NULL OR ? = 1)
        |            AND (dp.is_rookie = 1 OR ? = 0)
        |        ORDER BY dor.overall_rank, dp.adp, dp.last_name ASC
        |    
        """.trimMargin()
    // The same four tables as the other overall queries are watched; the ranking table is
    // draft_overall_player_ranking.
    return createFlow(__db, false, arrayOf("draft_player_pool", "draft_queue", "draft_pick",
        "draft_overall_player_ranking"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind order is sport, leagueId, rankingKey, includeDrafted, rookiesOnly; the batter
        // filter is fixed in the SQL and has no parameter.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 3
        _stmt.bindText(_argIndex, rankingKey)
        _argIndex = 4
        // includeDrafted 1 keeps batters who already have a pick number.
        _stmt.bindLong(_argIndex, includeDrafted.toLong())
        _argIndex = 5
        // rookiesOnly 0 switches the rookie filter off.
        _stmt.bindLong(_argIndex, rookiesOnly.toLong())
        val _result: MutableList<RankedPlayerResult> = mutableListOf()
        // Reads follow the shared 22-column select list by position.
        while (_stmt.step()) {
          val _item: RankedPlayerResult
          val _tmp_id: Long?
          if (_stmt.isNull(0)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getLong(0)
          }
          val _tmpSport: String?
          if (_stmt.isNull(1)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(1)
          }
          val _tmpPlayer_id: String?
          if (_stmt.isNull(2)) {
            _tmpPlayer_id = null
          } else {
            _tmpPlayer_id = _stmt.getText(2)
          }
          val _tmpLeague_id: String?
          if (_stmt.isNull(3)) {
            _tmpLeague_id = null
          } else {
            _tmpLeague_id = _stmt.getText(3)
          }
          val _tmpFirst_name: String?
          if (_stmt.isNull(4)) {
            _tmpFirst_name = null
          } else {
            _tmpFirst_name = _stmt.getText(4)
          }
          val _tmpLast_name: String?
          if (_stmt.isNull(5)) {
            _tmpLast_name = null
          } else {
            _tmpLast_name = _stmt.getText(5)
          }
          val _tmpFull_name: String?
          if (_stmt.isNull(6)) {
            _tmpFull_name = null
          } else {
            _tmpFull_name = _stmt.getText(6)
          }
          val _tmpAdp: Double?
          if (_stmt.isNull(7)) {
            _tmpAdp = null
          } else {
            _tmpAdp = _stmt.getDouble(7)
          }
          val _tmpMy_rank: Int?
          if (_stmt.isNull(8)) {
            _tmpMy_rank = null
          } else {
            _tmpMy_rank = _stmt.getLong(8).toInt()
          }
          val _tmpDefault_rank: Int?
          if (_stmt.isNull(9)) {
            _tmpDefault_rank = null
          } else {
            _tmpDefault_rank = _stmt.getLong(9).toInt()
          }
          val _tmpBye_week: String?
          if (_stmt.isNull(10)) {
            _tmpBye_week = null
          } else {
            _tmpBye_week = _stmt.getText(10)
          }
          val _tmpEligible_pos: String?
          if (_stmt.isNull(11)) {
            _tmpEligible_pos = null
          } else {
            _tmpEligible_pos = _stmt.getText(11)
          }
          val _tmpEligible_pos_display: String?
          if (_stmt.isNull(12)) {
            _tmpEligible_pos_display = null
          } else {
            _tmpEligible_pos_display = _stmt.getText(12)
          }
          val _tmpFpts: String?
          if (_stmt.isNull(13)) {
            _tmpFpts = null
          } else {
            _tmpFpts = _stmt.getText(13)
          }
          val _tmpFpts_prior_season: String?
          if (_stmt.isNull(14)) {
            _tmpFpts_prior_season = null
          } else {
            _tmpFpts_prior_season = _stmt.getText(14)
          }
          val _tmpStats: String?
          if (_stmt.isNull(15)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getText(15)
          }
          val _tmpPro_team: String?
          if (_stmt.isNull(16)) {
            _tmpPro_team = null
          } else {
            _tmpPro_team = _stmt.getText(16)
          }
          val _tmpPro_pos: String?
          if (_stmt.isNull(17)) {
            _tmpPro_pos = null
          } else {
            // pro_pos, the column the batter filter tested, is returned as stored.
            _tmpPro_pos = _stmt.getText(17)
          }
          val _tmpIs_rookie: Int?
          if (_stmt.isNull(18)) {
            _tmpIs_rookie = null
          } else {
            _tmpIs_rookie = _stmt.getLong(18).toInt()
          }
          val _tmpQueue_pos: Int?
          if (_stmt.isNull(19)) {
            _tmpQueue_pos = null
          } else {
            _tmpQueue_pos = _stmt.getLong(19).toInt()
          }
          val _tmpPick_num: Int?
          if (_stmt.isNull(20)) {
            _tmpPick_num = null
          } else {
            _tmpPick_num = _stmt.getLong(20).toInt()
          }
          // Position 21 holds the overall rank from the source named by rankingKey.
          val _tmp_rank: Int?
          if (_stmt.isNull(21)) {
            _tmp_rank = null
          } else {
            _tmp_rank = _stmt.getLong(21).toInt()
          }
          // Built in the same field order as the other ranked queries.
          _item =
              RankedPlayerResult(_tmp_id,_tmpSport,_tmpPlayer_id,_tmpLeague_id,_tmpFirst_name,_tmpLast_name,_tmpFull_name,_tmpAdp,_tmpMy_rank,_tmpDefault_rank,_tmpBye_week,_tmpEligible_pos,_tmpEligible_pos_display,_tmpFpts,_tmpFpts_prior_season,_tmpStats,_tmpPro_team,_tmpPro_pos,_tmpIs_rookie,_tmpQueue_pos,_tmpPick_num,_tmp_rank)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Overall-ranked list of players who are SP, RP or PS by primary position, or whose eligibility
   * string contains any of those codes.
   */
  override fun observePitchersOverall(
    sport: String,
    leagueId: String,
    rankingKey: String,
    includeDrafted: Int,
    rookiesOnly: Int,
  ): Flow<List<RankedPlayerResult>> {
    // The OR group admits a player if pro_pos is exactly SP, RP or PS, or if eligible_pos contains
    // one of them anywhere: LIKE '%SP%' is a substring test and, by SQLite default, ignores ASCII
    // case. A NULL eligible_pos fails all three LIKEs, leaving pro_pos to decide. Ranking join,
    // switches and sort are the same as the other overall queries.
    val _sql: String = """
        |
        |        SELECT
        |            dp._id AS _id, dp.sport AS sport, dp.player_id AS player_id, dp.league_id AS league_id,
        |            dp.first_name AS first_name, dp.last_name AS last_name, dp.full_name AS full_name,
        |            dp.adp AS adp, dp.my_rank AS my_rank, dp.default_rank AS default_rank,
        |            dp.bye_week AS bye_week, dp.eligible_pos AS eligible_pos, dp.eligible_pos_display AS eligible_pos_display,
        |            dp.fpts AS fpts, dp.fpts_prior_season AS fpts_prior_season, dp.stats AS stats,
        |            dp.pro_team AS pro_team, dp.pro_pos AS pro_pos, dp.is_rookie AS is_rookie,
        |            dq.queue_pos AS queue_pos, dpk.pick_num AS pick_num,
        |            dor.overall_rank AS `rank`
        |        FROM draft_player_pool dp
        |        LEFT JOIN draft_queue dq ON (dp.sport = dq.sport AND dp.league_id = dq.league_id AND dp.player_id = dq.player_id)
        |        LEFT JOIN draft_pick dpk ON (dp.sport = dpk.sport AND dp.league_id = dpk.league_id AND dp.player_id = dpk.player_id)
        |        LEFT JOIN draft_overall_player_ranking dor ON (dp.sport = dor.sport AND dp.league_id = dor.league_id AND dp.player_id = dor.player_id)
        |        WHERE dp.player_id != '0'
        |            AND dp.sport = ?
        |            AND dp.league_id = ?
        |            AND dor.ranking_key = ?
        |            AND (
        |                dp.pro_pos IN ('SP', 'RP', 'PS') OR
        |                dp.eligible_pos LIKE '%SP%' OR
        |                dp.eligible_pos LIKE '%RP%' OR
        |                dp.eligible_pos LIKE '%PS%'
        |            )
        |            AND (dpk.pick_num IS NULL OR ? = 1)
        |            AND (dp.is_rookie = 1 OR ? = 0)
        |        ORDER BY dor.overall_rank, dp.adp, dp.last_name ASC
        |    
        """.trimMargin()
    // Watches the same four tables as the batter and all-positions flows.
    return createFlow(__db, false, arrayOf("draft_player_pool", "draft_queue", "draft_pick",
        "draft_overall_player_ranking"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Five parameters; the pitcher filter uses literals only.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 3
        _stmt.bindText(_argIndex, rankingKey)
        _argIndex = 4
        // includeDrafted fills the fourth marker, inside the pick_num test.
        _stmt.bindLong(_argIndex, includeDrafted.toLong())
        _argIndex = 5
        // rookiesOnly fills the fifth marker, inside the is_rookie test.
        _stmt.bindLong(_argIndex, rookiesOnly.toLong())
        val _result: MutableList<RankedPlayerResult> = mutableListOf()
        // One RankedPlayerResult per joined row that passes the filters.
        while (_stmt.step()) {
          val _item: RankedPlayerResult
          val _tmp_id: Long?
          if (_stmt.isNull(0)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getLong(0)
          }
          val _tmpSport: String?
          if (_stmt.isNull(1)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(1)
          }
          val _tmpPlayer_id: String?
          if (_stmt.isNull(2)) {
            _tmpPlayer_id = null
          } else {
            _tmpPlayer_id = _stmt.getText(2)
          }
          val _tmpLeague_id: String?
          if (_stmt.isNull(3)) {
            _tmpLeague_id = null
          } else {
            _tmpLeague_id = _stmt.getText(3)
          }
          val _tmpFirst_name: String?
          if (_stmt.isNull(4)) {
            _tmpFirst_name = null
          } else {
            _tmpFirst_name = _stmt.getText(4)
          }
          val _tmpLast_name: String?
          if (_stmt.isNull(5)) {
            _tmpLast_name = null
          } else {
            _tmpLast_name = _stmt.getText(5)
          }
          val _tmpFull_name: String?
          if (_stmt.isNull(6)) {
            _tmpFull_name = null
          } else {
            _tmpFull_name = _stmt.getText(6)
          }
          val _tmpAdp: Double?
          if (_stmt.isNull(7)) {
            _tmpAdp = null
          } else {
            _tmpAdp = _stmt.getDouble(7)
          }
          val _tmpMy_rank: Int?
          if (_stmt.isNull(8)) {
            _tmpMy_rank = null
          } else {
            _tmpMy_rank = _stmt.getLong(8).toInt()
          }
          val _tmpDefault_rank: Int?
          if (_stmt.isNull(9)) {
            _tmpDefault_rank = null
          } else {
            _tmpDefault_rank = _stmt.getLong(9).toInt()
          }
          val _tmpBye_week: String?
          if (_stmt.isNull(10)) {
            _tmpBye_week = null
          } else {
            _tmpBye_week = _stmt.getText(10)
          }
          val _tmpEligible_pos: String?
          if (_stmt.isNull(11)) {
            _tmpEligible_pos = null
          } else {
            // eligible_pos, the string matched by the LIKE tests, is returned unchanged so callers
            // see why a player qualified.
            _tmpEligible_pos = _stmt.getText(11)
          }
          val _tmpEligible_pos_display: String?
          if (_stmt.isNull(12)) {
            _tmpEligible_pos_display = null
          } else {
            _tmpEligible_pos_display = _stmt.getText(12)
          }
          val _tmpFpts: String?
          if (_stmt.isNull(13)) {
            _tmpFpts = null
          } else {
            _tmpFpts = _stmt.getText(13)
          }
          val _tmpFpts_prior_season: String?
          if (_stmt.isNull(14)) {
            _tmpFpts_prior_season = null
          } else {
            _tmpFpts_prior_season = _stmt.getText(14)
          }
          val _tmpStats: String?
          if (_stmt.isNull(15)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getText(15)
          }
          val _tmpPro_team: String?
          if (_stmt.isNull(16)) {
            _tmpPro_team = null
          } else {
            _tmpPro_team = _stmt.getText(16)
          }
          val _tmpPro_pos: String?
          if (_stmt.isNull(17)) {
            _tmpPro_pos = null
          } else {
            // pro_pos may be a batting position here when eligible_pos was the test that admitted
            // the player.
            _tmpPro_pos = _stmt.getText(17)
          }
          val _tmpIs_rookie: Int?
          if (_stmt.isNull(18)) {
            _tmpIs_rookie = null
          } else {
            _tmpIs_rookie = _stmt.getLong(18).toInt()
          }
          val _tmpQueue_pos: Int?
          if (_stmt.isNull(19)) {
            _tmpQueue_pos = null
          } else {
            _tmpQueue_pos = _stmt.getLong(19).toInt()
          }
          val _tmpPick_num: Int?
          if (_stmt.isNull(20)) {
            _tmpPick_num = null
          } else {
            _tmpPick_num = _stmt.getLong(20).toInt()
          }
          val _tmp_rank: Int?
          if (_stmt.isNull(21)) {
            _tmp_rank = null
          } else {
            _tmp_rank = _stmt.getLong(21).toInt()
          }
          // Same 22 values in the same order as the other overall queries.
          _item =
              RankedPlayerResult(_tmp_id,_tmpSport,_tmpPlayer_id,_tmpLeague_id,_tmpFirst_name,_tmpLast_name,_tmpFull_name,_tmpAdp,_tmpMy_rank,_tmpDefault_rank,_tmpBye_week,_tmpEligible_pos,_tmpEligible_pos_display,_tmpFpts,_tmpFpts_prior_season,_tmpStats,_tmpPro_team,_tmpPro_pos,_tmpIs_rookie,_tmpQueue_pos,_tmpPick_num,_tmp_rank)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Lists the 1B/3B corner group ranked through draft_position_player_ranking instead of the
   * overall table, so rank here is a position rank.
   */
  override fun observeCornersOldStyle(
    sport: String,
    leagueId: String,
    rankingKey: String,
    includeDrafted: Int,
    rookiesOnly: Int,
  ): Flow<List<RankedPlayerResult>> {
    // Admits pro_pos '3B' or '1B', or eligible_pos LIKE 'CI'. That pattern has no % wildcard, so
    // it matches only an eligible_pos equal to CI apart from ASCII case: 'ci' matches, '1B,CI'
    // does not. The ranking join has no position condition, so a player with several
    // position-ranking rows under rankingKey appears once per row. Sorted by position_rank, then
    // adp, then last_name.
    val _sql: String = """
        |
        |        SELECT
        |            dp._id AS _id, dp.sport AS sport, dp.player_id AS player_id, dp.league_id AS league_id,
        |            dp.first_name AS first_name, dp.last_name AS last_name, dp.full_name AS full_name,
        |            dp.adp AS adp, dp.my_rank AS my_rank, dp.default_rank AS default_rank,
        |            dp.bye_week AS bye_week, dp.eligible_pos AS eligible_pos, dp.eligible_pos_display AS eligible_pos_display,
        |            dp.fpts AS fpts, dp.fpts_prior_season AS fpts_prior_season, dp.stats AS stats,
        |            dp.pro_team AS pro_team, dp.pro_pos AS pro_pos, dp.is_rookie AS is_rookie,
        |            dq.queue_pos AS queue_pos, dpk.pick_num AS pick_num,
        |            dpr.position_rank AS `rank`
        |        FROM draft_player_pool dp
        |        LEFT JOIN draft_queue dq ON (dp.sport = dq.sport AND dp.league_id = dq.league_id AND dp.player_id = dq.player_id)
        |        LEFT JOIN draft_pick dpk ON (dp.sport = dpk.sport AND dp.league_id = dpk.league_id AND dp.player_id = dpk.player_id)
        |        LEFT JOIN draft_position_player_ranking dpr ON (dp.sport = dpr.sport AND dp.league_id = dpr.league_id AND dp.player_id = dpr.player_id)
        |        WHERE dp.player_id != '0'
        |            AND dp.sport = ?
        |            AND dp.league_id = ?
        |            AND dpr.ranking_key = ?
        |            AND (dp.pro_pos = '3B' OR dp.pro_pos = '1B' OR dp.eligible_pos LIKE 'CI')
        |            AND (dpk.pick_num IS NULL OR ? = 1)
        |            AND (dp.is_rookie = 1 OR ? = 0)
        |        ORDER BY dpr.position_rank, dp.adp, dp.last_name ASC
        |    
        """.trimMargin()
    // The ranking table watched is draft_position_player_ranking; writes to
    // draft_overall_player_ranking do not rerun this query.
    return createFlow(__db, false, arrayOf("draft_player_pool", "draft_queue", "draft_pick",
        "draft_position_player_ranking"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // sport, leagueId and rankingKey fill positions 1 to 3; rankingKey filters dpr, the
        // position-ranking table.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 3
        _stmt.bindText(_argIndex, rankingKey)
        _argIndex = 4
        // Same includeDrafted switch as the overall queries.
        _stmt.bindLong(_argIndex, includeDrafted.toLong())
        _argIndex = 5
        // Same rookiesOnly switch as the overall queries.
        _stmt.bindLong(_argIndex, rookiesOnly.toLong())
        val _result: MutableList<RankedPlayerResult> = mutableListOf()
        // Each surviving joined row becomes one result, so a corner player with two ranking rows
        // produces two entries.
        while (_stmt.step()) {
          val _item: RankedPlayerResult
          val _tmp_id: Long?
          if (_stmt.isNull(0)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getLong(0)
          }
          val _tmpSport: String?
          if (_stmt.isNull(1)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(1)
          }
          val _tmpPlayer_id: String?
          if (_stmt.isNull(2)) {
            _tmpPlayer_id = null
          } else {
            _tmpPlayer_id = _stmt.getText(2)
          }
          val _tmpLeague_id: String?
          if (_stmt.isNull(3)) {
            _tmpLeague_id = null
          } else {
            _tmpLeague_id = _stmt.getText(3)
          }
          val _tmpFirst_name: String?
          if (_stmt.isNull(4)) {
            _tmpFirst_name = null
          } else {
            _tmpFirst_name = _stmt.getText(4)
          }
          val _tmpLast_name: String?
          if (_stmt.isNull(5)) {
            _tmpLast_name = null
          } else {
            _tmpLast_name = _stmt.getText(5)
          }
          val _tmpFull_name: String?
          if (_stmt.isNull(6)) {
            _tmpFull_name = null
          } else {
            _tmpFull_name = _stmt.getText(6)
          }
          val _tmpAdp: Double?
          if (_stmt.isNull(7)) {
            _tmpAdp = null
          } else {
            _tmpAdp = _stmt.getDouble(7)
          }
          val _tmpMy_rank: Int?
          if (_stmt.isNull(8)) {
            _tmpMy_rank = null
          } else {
            _tmpMy_rank = _stmt.getLong(8).toInt()
          }
          val _tmpDefault_rank: Int?
          if (_stmt.isNull(9)) {
            _tmpDefault_rank = null
          } else {
            _tmpDefault_rank = _stmt.getLong(9).toInt()
          }
          val _tmpBye_week: String?
          if (_stmt.isNull(10)) {
            _tmpBye_week = null
          } else {
            _tmpBye_week = _stmt.getText(10)
          }
          val _tmpEligible_pos: String?
          if (_stmt.isNull(11)) {
            _tmpEligible_pos = null
          } else {
            _tmpEligible_pos = _stmt.getText(11)
          }
          val _tmpEligible_pos_display: String?
          if (_stmt.isNull(12)) {
            _tmpEligible_pos_display = null
          } else {
            _tmpEligible_pos_display = _stmt.getText(12)
          }
          val _tmpFpts: String?
          if (_stmt.isNull(13)) {
            _tmpFpts = null
          } else {
            _tmpFpts = _stmt.getText(13)
          }
          val _tmpFpts_prior_season: String?
          if (_stmt.isNull(14)) {
            _tmpFpts_prior_season = null
          } else {
            _tmpFpts_prior_season = _stmt.getText(14)
          }
          val _tmpStats: String?
          if (_stmt.isNull(15)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getText(15)
          }
          val _tmpPro_team: String?
          if (_stmt.isNull(16)) {
            _tmpPro_team = null
          } else {
            _tmpPro_team = _stmt.getText(16)
          }
          val _tmpPro_pos: String?
          if (_stmt.isNull(17)) {
            _tmpPro_pos = null
          } else {
            _tmpPro_pos = _stmt.getText(17)
          }
          val _tmpIs_rookie: Int?
          if (_stmt.isNull(18)) {
            _tmpIs_rookie = null
          } else {
            _tmpIs_rookie = _stmt.getLong(18).toInt()
          }
          val _tmpQueue_pos: Int?
          if (_stmt.isNull(19)) {
            _tmpQueue_pos = null
          } else {
            _tmpQueue_pos = _stmt.getLong(19).toInt()
          }
          val _tmpPick_num: Int?
          if (_stmt.isNull(20)) {
            _tmpPick_num = null
          } else {
            _tmpPick_num = _stmt.getLong(20).toInt()
          }
          val _tmp_rank: Int?
          if (_stmt.isNull(21)) {
            _tmp_rank = null
          } else {
            // Column 21 here is dpr.position_rank, not an overall rank, though the field is the
            // same.
            _tmp_rank = _stmt.getLong(21).toInt()
          }
          // Built with the shared field order, so overall and position lists share one result
          // type.
          _item =
              RankedPlayerResult(_tmp_id,_tmpSport,_tmpPlayer_id,_tmpLeague_id,_tmpFirst_name,_tmpLast_name,_tmpFull_name,_tmpAdp,_tmpMy_rank,_tmpDefault_rank,_tmpBye_week,_tmpEligible_pos,_tmpEligible_pos_display,_tmpFpts,_tmpFpts_prior_season,_tmpStats,_tmpPro_team,_tmpPro_pos,_tmpIs_rookie,_tmpQueue_pos,_tmpPick_num,_tmp_rank)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Same shape as the corner query, for the SS/2B middle-infield group, ranked by position rank.
   */
  override fun observeMiddleInfieldersOldStyle(
    sport: String,
    leagueId: String,
    rankingKey: String,
    includeDrafted: Int,
    rookiesOnly: Int,
  ): Flow<List<RankedPlayerResult>> {
    // Admits pro_pos 'SS' or '2B', or eligible_pos LIKE 'MI'; with no wildcard that LIKE matches
    // only a whole value of MI in any ASCII case. Everything else, including the position-rank
    // join with no position condition and the sort order, matches the corner query.
    val _sql: String = """
        |
        |        SELECT
        |            dp._id AS _id, dp.sport AS sport, dp.player_id AS player_id, dp.league_id AS league_id,
        |            dp.first_name AS first_name, dp.last_name AS last_name, dp.full_name AS full_name,
        |            dp.adp AS adp, dp.my_rank AS my_rank, dp.default_rank AS default_rank,
        |            dp.bye_week AS bye_week, dp.eligible_pos AS eligible_pos, dp.eligible_pos_display AS eligible_pos_display,
        |            dp.fpts AS fpts, dp.fpts_prior_season AS fpts_prior_season, dp.stats AS stats,
        |            dp.pro_team AS pro_team, dp.pro_pos AS pro_pos, dp.is_rookie AS is_rookie,
        |            dq.queue_pos AS queue_pos, dpk.pick_num AS pick_num,
        |            dpr.position_rank AS `rank`
        |        FROM draft_player_pool dp
        |        LEFT JOIN draft_queue dq ON (dp.sport = dq.sport AND dp.league_id = dq.league_id AND dp.player_id = dq.player_id)
        |        LEFT JOIN draft_pick dpk ON (dp.sport = dpk.sport AND dp.league_id = dpk.league_id AND dp.player_id = dpk.player_id)
        |        LEFT JOIN draft_position_player_ranking dpr ON (dp.sport = dpr.sport AND dp.league_id = dpr.league_id AND dp.player_id = dpr.player_id)
        |        WHERE dp.player_id != '0'
        |            AND dp.sport = ?
        |            AND dp.league_id = ?
        |            AND dpr.ranking_key = ?
        |            AND (dp.pro_pos = 'SS' OR dp.pro_pos = '2B' OR dp.eligible_pos LIKE 'MI')
        |            AND (dpk.pick_num IS NULL OR ? = 1)
        |            AND (dp.is_rookie = 1 OR ? = 0)
        |        ORDER BY dpr.position_rank, dp.adp, dp.last_name ASC
        |    
        """.trimMargin()
    // Watches the position-ranking table along with pool, queue and pick.
    return createFlow(__db, false, arrayOf("draft_player_pool", "draft_queue", "draft_pick",
        "draft_position_player_ranking"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Three text parameters, then the two switches at positions 4 and 5.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 3
        _stmt.bindText(_argIndex, rankingKey)
        _argIndex = 4
        // includeDrafted 0 hides picked middle infielders.
        _stmt.bindLong(_argIndex, includeDrafted.toLong())
        _argIndex = 5
        // rookiesOnly 1 keeps only rookies.
        _stmt.bindLong(_argIndex, rookiesOnly.toLong())
        val _result: MutableList<RankedPlayerResult> = mutableListOf()
        // Ordinal reads, 0 through 21, as in every ranked query.
        while (_stmt.step()) {
          val _item: RankedPlayerResult
          val _tmp_id: Long?
          if (_stmt.isNull(0)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getLong(0)
          }
          val _tmpSport: String?
          if (_stmt.isNull(1)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(1)
          }
          val _tmpPlayer_id: String?
          if (_stmt.isNull(2)) {
            _tmpPlayer_id = null
          } else {
            _tmpPlayer_id = _stmt.getText(2)
          }
          val _tmpLeague_id: String?
          if (_stmt.isNull(3)) {
            _tmpLeague_id = null
          } else {
            _tmpLeague_id = _stmt.getText(3)
          }
          val _tmpFirst_name: String?
          if (_stmt.isNull(4)) {
            _tmpFirst_name = null
          } else {
            _tmpFirst_name = _stmt.getText(4)
          }
          val _tmpLast_name: String?
          if (_stmt.isNull(5)) {
            _tmpLast_name = null
          } else {
            _tmpLast_name = _stmt.getText(5)
          }
          val _tmpFull_name: String?
          if (_stmt.isNull(6)) {
            _tmpFull_name = null
          } else {
            _tmpFull_name = _stmt.getText(6)
          }
          val _tmpAdp: Double?
          if (_stmt.isNull(7)) {
            _tmpAdp = null
          } else {
            _tmpAdp = _stmt.getDouble(7)
          }
          val _tmpMy_rank: Int?
          if (_stmt.isNull(8)) {
            _tmpMy_rank = null
          } else {
            _tmpMy_rank = _stmt.getLong(8).toInt()
          }
          val _tmpDefault_rank: Int?
          if (_stmt.isNull(9)) {
            _tmpDefault_rank = null
          } else {
            _tmpDefault_rank = _stmt.getLong(9).toInt()
          }
          val _tmpBye_week: String?
          if (_stmt.isNull(10)) {
            _tmpBye_week = null
          } else {
            _tmpBye_week = _stmt.getText(10)
          }
          val _tmpEligible_pos: String?
          if (_stmt.isNull(11)) {
            _tmpEligible_pos = null
          } else {
            _tmpEligible_pos = _stmt.getText(11)
          }
          val _tmpEligible_pos_display: String?
          if (_stmt.isNull(12)) {
            _tmpEligible_pos_display = null
          } else {
            _tmpEligible_pos_display = _stmt.getText(12)
          }
          val _tmpFpts: String?
          if (_stmt.isNull(13)) {
            _tmpFpts = null
          } else {
            _tmpFpts = _stmt.getText(13)
          }
          val _tmpFpts_prior_season: String?
          if (_stmt.isNull(14)) {
            _tmpFpts_prior_season = null
          } else {
            _tmpFpts_prior_season = _stmt.getText(14)
          }
          val _tmpStats: String?
          if (_stmt.isNull(15)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getText(15)
          }
          val _tmpPro_team: String?
          if (_stmt.isNull(16)) {
            _tmpPro_team = null
          } else {
            _tmpPro_team = _stmt.getText(16)
          }
          val _tmpPro_pos: String?
          if (_stmt.isNull(17)) {
            _tmpPro_pos = null
          } else {
            _tmpPro_pos = _stmt.getText(17)
          }
          val _tmpIs_rookie: Int?
          if (_stmt.isNull(18)) {
            _tmpIs_rookie = null
          } else {
            _tmpIs_rookie = _stmt.getLong(18).toInt()
          }
          val _tmpQueue_pos: Int?
          if (_stmt.isNull(19)) {
            _tmpQueue_pos = null
          } else {
            _tmpQueue_pos = _stmt.getLong(19).toInt()
          }
          val _tmpPick_num: Int?
          if (_stmt.isNull(20)) {
            _tmpPick_num = null
          } else {
            _tmpPick_num = _stmt.getLong(20).toInt()
          }
          val _tmp_rank: Int?
          if (_stmt.isNull(21)) {
            _tmp_rank = null
          } else {
            // Position rank of the joined ranking row.
            _tmp_rank = _stmt.getLong(21).toInt()
          }
          // Same result construction as the other ranked lists.
          _item =
              RankedPlayerResult(_tmp_id,_tmpSport,_tmpPlayer_id,_tmpLeague_id,_tmpFirst_name,_tmpLast_name,_tmpFull_name,_tmpAdp,_tmpMy_rank,_tmpDefault_rank,_tmpBye_week,_tmpEligible_pos,_tmpEligible_pos_display,_tmpFpts,_tmpFpts_prior_season,_tmpStats,_tmpPro_team,_tmpPro_pos,_tmpIs_rookie,_tmpQueue_pos,_tmpPick_num,_tmp_rank)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Lists LF, CF and RF players, plus those whose eligible_pos matches OF, ranked by position
   * rank.
   */
  override fun observeOutfieldersOldStyle(
    sport: String,
    leagueId: String,
    rankingKey: String,
    includeDrafted: Int,
    rookiesOnly: Int,
  ): Flow<List<RankedPlayerResult>> {
    // Three exact pro_pos tests and eligible_pos LIKE 'OF'. Without wildcards that LIKE acts as a
    // case-insensitive equality, so 'of' matches and 'LF,OF' does not. A row with both pro_pos and
    // eligible_pos NULL fails every test and is dropped.
    val _sql: String = """
        |
        |        SELECT
        |            dp._id AS _id, dp.sport AS sport, dp.player_id AS player_id, dp.league_id AS league_id,
        |            dp.first_name AS first_name, dp.last_name AS last_name, dp.full_name AS full_name,
        |            dp.adp AS adp, dp.my_rank AS my_rank, dp.default_rank AS default_rank,
        |            dp.bye_week AS bye_week, dp.eligible_pos AS eligible_pos, dp.eligible_pos_display AS eligible_pos_display,
        |            dp.fpts AS fpts, dp.fpts_prior_season AS fpts_prior_season, dp.stats AS stats,
        |            dp.pro_team AS pro_team, dp.pro_pos AS pro_pos, dp.is_rookie AS is_rookie,
        |            dq.queue_pos AS queue_pos, dpk.pick_num AS pick_num,
        |            dpr.position_rank AS `rank`
        |        FROM draft_player_pool dp
        |        LEFT JOIN draft_queue dq ON (dp.sport = dq.sport AND dp.league_id = dq.league_id AND dp.player_id = dq.player_id)
        |        LEFT JOIN draft_pick dpk ON (dp.sport = dpk.sport AND dp.league_id = dpk.league_id AND dp.player_id = dpk.player_id)
        |        LEFT JOIN draft_position_player_ranking dpr ON (dp.sport = dpr.sport AND dp.league_id = dpr.league_id AND dp.player_id = dpr.player_id)
        |        WHERE dp.player_id != '0'
        |            AND dp.sport = ?
        |            AND dp.league_id = ?
        |            AND dpr.ranking_key = ?
        |            AND (dp.pro_pos = 'LF' OR dp.pro_pos = 'CF' OR dp.pro_pos = 'RF' OR dp.eligible_pos LIKE 'OF')
        |            AND (dpk.pick_num IS NULL OR ? = 1)
        |            AND (dp.is_rookie = 1 OR ? = 0)
        |        ORDER BY dpr.position_rank, dp.adp, dp.last_name ASC
        |    
        """.trimMargin()
    // Watched tables match the corner and middle-infield flows.
    return createFlow(__db, false, arrayOf("draft_player_pool", "draft_queue", "draft_pick",
        "draft_position_player_ranking"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Same five-parameter layout as the other fixed-group queries.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 3
        _stmt.bindText(_argIndex, rankingKey)
        _argIndex = 4
        // includeDrafted 1 keeps outfielders who have a pick number.
        _stmt.bindLong(_argIndex, includeDrafted.toLong())
        _argIndex = 5
        // rookiesOnly 0 keeps veterans and rookies alike.
        _stmt.bindLong(_argIndex, rookiesOnly.toLong())
        val _result: MutableList<RankedPlayerResult> = mutableListOf()
        // Rows already arrive in position-rank order; the list keeps that order.
        while (_stmt.step()) {
          val _item: RankedPlayerResult
          val _tmp_id: Long?
          if (_stmt.isNull(0)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getLong(0)
          }
          val _tmpSport: String?
          if (_stmt.isNull(1)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(1)
          }
          val _tmpPlayer_id: String?
          if (_stmt.isNull(2)) {
            _tmpPlayer_id = null
          } else {
            _tmpPlayer_id = _stmt.getText(2)
          }
          val _tmpLeague_id: String?
          if (_stmt.isNull(3)) {
            _tmpLeague_id = null
          } else {
            _tmpLeague_id = _stmt.getText(3)
          }
          val _tmpFirst_name: String?
          if (_stmt.isNull(4)) {
            _tmpFirst_name = null
          } else {
            _tmpFirst_name = _stmt.getText(4)
          }
          val _tmpLast_name: String?
          if (_stmt.isNull(5)) {
            _tmpLast_name = null
          } else {
            _tmpLast_name = _stmt.getText(5)
          }
          val _tmpFull_name: String?
          if (_stmt.isNull(6)) {
            _tmpFull_name = null
          } else {
            _tmpFull_name = _stmt.getText(6)
          }
          val _tmpAdp: Double?
          if (_stmt.isNull(7)) {
            _tmpAdp = null
          } else {
            _tmpAdp = _stmt.getDouble(7)
          }
          val _tmpMy_rank: Int?
          if (_stmt.isNull(8)) {
            _tmpMy_rank = null
          } else {
            _tmpMy_rank = _stmt.getLong(8).toInt()
          }
          val _tmpDefault_rank: Int?
          if (_stmt.isNull(9)) {
            _tmpDefault_rank = null
          } else {
            _tmpDefault_rank = _stmt.getLong(9).toInt()
          }
          val _tmpBye_week: String?
          if (_stmt.isNull(10)) {
            _tmpBye_week = null
          } else {
            _tmpBye_week = _stmt.getText(10)
          }
          val _tmpEligible_pos: String?
          if (_stmt.isNull(11)) {
            _tmpEligible_pos = null
          } else {
            _tmpEligible_pos = _stmt.getText(11)
          }
          val _tmpEligible_pos_display: String?
          if (_stmt.isNull(12)) {
            _tmpEligible_pos_display = null
          } else {
            _tmpEligible_pos_display = _stmt.getText(12)
          }
          val _tmpFpts: String?
          if (_stmt.isNull(13)) {
            _tmpFpts = null
          } else {
            _tmpFpts = _stmt.getText(13)
          }
          val _tmpFpts_prior_season: String?
          if (_stmt.isNull(14)) {
            _tmpFpts_prior_season = null
          } else {
            _tmpFpts_prior_season = _stmt.getText(14)
          }
          val _tmpStats: String?
          if (_stmt.isNull(15)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getText(15)
          }
          val _tmpPro_team: String?
          if (_stmt.isNull(16)) {
            _tmpPro_team = null
          } else {
            _tmpPro_team = _stmt.getText(16)
          }
          val _tmpPro_pos: String?
          if (_stmt.isNull(17)) {
            _tmpPro_pos = null
          } else {
            _tmpPro_pos = _stmt.getText(17)
          }
          val _tmpIs_rookie: Int?
          if (_stmt.isNull(18)) {
            _tmpIs_rookie = null
          } else {
            _tmpIs_rookie = _stmt.getLong(18).toInt()
          }
          val _tmpQueue_pos: Int?
          if (_stmt.isNull(19)) {
            _tmpQueue_pos = null
          } else {
            _tmpQueue_pos = _stmt.getLong(19).toInt()
          }
          val _tmpPick_num: Int?
          if (_stmt.isNull(20)) {
            _tmpPick_num = null
          } else {
            _tmpPick_num = _stmt.getLong(20).toInt()
          }
          val _tmp_rank: Int?
          if (_stmt.isNull(21)) {
            _tmp_rank = null
          } else {
            // Position rank from draft_position_player_ranking.
            _tmp_rank = _stmt.getLong(21).toInt()
          }
          // Same constructor call as every ranked query.
          _item =
              RankedPlayerResult(_tmp_id,_tmpSport,_tmpPlayer_id,_tmpLeague_id,_tmpFirst_name,_tmpLast_name,_tmpFull_name,_tmpAdp,_tmpMy_rank,_tmpDefault_rank,_tmpBye_week,_tmpEligible_pos,_tmpEligible_pos_display,_tmpFpts,_tmpFpts_prior_season,_tmpStats,_tmpPro_team,_tmpPro_pos,_tmpIs_rookie,_tmpQueue_pos,_tmpPick_num,_tmp_rank)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * General form of the fixed-group queries: the caller passes a position code for exact matches
   * and three ready-made LIKE patterns, and rows are ranked by position rank.
   */
  override fun observePositionOldStyle(
    sport: String,
    leagueId: String,
    rankingKey: String,
    position: String,
    likeEnd: String,
    likeMiddle: String,
    likeStart: String,
    includeDrafted: Int,
    rookiesOnly: Int,
  ): Flow<List<RankedPlayerResult>> {
    // A player passes the position group if pro_pos or eligible_pos equals position, or
    // eligible_pos matches any of the three patterns. The patterns are used exactly as bound, so
    // any % or _ wildcards must already be in likeEnd, likeMiddle and likeStart; a pattern without
    // them acts as a case-insensitive equality. As in the fixed-group queries, the ranking join
    // has no position condition.
    val _sql: String = """
        |
        |        SELECT
        |            dp._id AS _id, dp.sport AS sport, dp.player_id AS player_id, dp.league_id AS league_id,
        |            dp.first_name AS first_name, dp.last_name AS last_name, dp.full_name AS full_name,
        |            dp.adp AS adp, dp.my_rank AS my_rank, dp.default_rank AS default_rank,
        |            dp.bye_week AS bye_week, dp.eligible_pos AS eligible_pos, dp.eligible_pos_display AS eligible_pos_display,
        |            dp.fpts AS fpts, dp.fpts_prior_season AS fpts_prior_season, dp.stats AS stats,
        |            dp.pro_team AS pro_team, dp.pro_pos AS pro_pos, dp.is_rookie AS is_rookie,
        |            dq.queue_pos AS queue_pos, dpk.pick_num AS pick_num,
        |            dpr.position_rank AS `rank`
        |        FROM draft_player_pool dp
        |        LEFT JOIN draft_queue dq ON (dp.sport = dq.sport AND dp.league_id = dq.league_id AND dp.player_id = dq.player_id)
        |        LEFT JOIN draft_pick dpk ON (dp.sport = dpk.sport AND dp.league_id = dpk.league_id AND dp.player_id = dpk.player_id)
        |        LEFT JOIN draft_position_player_ranking dpr ON (dp.sport = dpr.sport AND dp.league_id = dpr.league_id AND dp.player_id = dpr.player_id)
        |        WHERE dp.player_id != '0'
        |            AND dp.sport = ?
        |            AND dp.league_id = ?
        |            AND dpr.ranking_key = ?
        |            AND (
        |                dp.pro_pos = ? OR
        |                dp.eligible_pos = ? OR
        |                dp.eligible_pos LIKE ? OR
        |                dp.eligible_pos LIKE ? OR
        |                dp.eligible_pos LIKE ?
        |            )
        |            AND (dpk.pick_num IS NULL OR ? = 1)
        |            AND (dp.is_rookie = 1 OR ? = 0)
        |        ORDER BY dpr.position_rank, dp.adp, dp.last_name ASC
        |    
        """.trimMargin()
    // Same four watched tables as the other position-rank flows.
    return createFlow(__db, false, arrayOf("draft_player_pool", "draft_queue", "draft_pick",
        "draft_position_player_ranking"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Ten parameters here; their positions must follow the ten ? marks in order.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 3
        _stmt.bindText(_argIndex, rankingKey)
        _argIndex = 4
        // position fills both ?4, the pro_pos test, and ?5, the eligible_pos equality, so it is
        // bound twice.
        _stmt.bindText(_argIndex, position)
        _argIndex = 5
        _stmt.bindText(_argIndex, position)
        _argIndex = 6
        // The patterns go to ?6, ?7 and ?8 in the order likeEnd, likeMiddle, likeStart; since the
        // three tests are joined by OR, swapping the patterns does not change which rows match.
        _stmt.bindText(_argIndex, likeEnd)
        _argIndex = 7
        _stmt.bindText(_argIndex, likeMiddle)
        _argIndex = 8
        _stmt.bindText(_argIndex, likeStart)
        _argIndex = 9
        // The switches move to positions 9 and 10 here, unlike the five-parameter queries.
        _stmt.bindLong(_argIndex, includeDrafted.toLong())
        _argIndex = 10
        _stmt.bindLong(_argIndex, rookiesOnly.toLong())
        val _result: MutableList<RankedPlayerResult> = mutableListOf()
        // One result per joined row; a player matching several patterns still appears once per
        // ranking row, since the OR group is a single test.
        while (_stmt.step()) {
          val _item: RankedPlayerResult
          val _tmp_id: Long?
          if (_stmt.isNull(0)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getLong(0)
          }
          val _tmpSport: String?
          if (_stmt.isNull(1)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(1)
          }
          val _tmpPlayer_id: String?
          if (_stmt.isNull(2)) {
            _tmpPlayer_id = null
          } else {
            _tmpPlayer_id = _stmt.getText(2)
          }
          val _tmpLeague_id: String?
          if (_stmt.isNull(3)) {
            _tmpLeague_id = null
          } else {
            _tmpLeague_id = _stmt.getText(3)
          }
          val _tmpFirst_name: String?
          if (_stmt.isNull(4)) {
            _tmpFirst_name = null
          } else {
            _tmpFirst_name = _stmt.getText(4)
          }
          val _tmpLast_name: String?
          if (_stmt.isNull(5)) {
            _tmpLast_name = null
          } else {
            _tmpLast_name = _stmt.getText(5)
          }
          val _tmpFull_name: String?
          if (_stmt.isNull(6)) {
            _tmpFull_name = null
          } else {
            _tmpFull_name = _stmt.getText(6)
          }
          val _tmpAdp: Double?
          if (_stmt.isNull(7)) {
            _tmpAdp = null
          } else {
            _tmpAdp = _stmt.getDouble(7)
          }
          val _tmpMy_rank: Int?
          if (_stmt.isNull(8)) {
            _tmpMy_rank = null
          } else {
            _tmpMy_rank = _stmt.getLong(8).toInt()
          }
          val _tmpDefault_rank: Int?
          if (_stmt.isNull(9)) {
            _tmpDefault_rank = null
          } else {
            _tmpDefault_rank = _stmt.getLong(9).toInt()
          }
          val _tmpBye_week: String?
          if (_stmt.isNull(10)) {
            _tmpBye_week = null
          } else {
            _tmpBye_week = _stmt.getText(10)
          }
          val _tmpEligible_pos: String?
          if (_stmt.isNull(11)) {
            _tmpEligible_pos = null
          } else {
            // eligible_pos is returned as stored, the same string the patterns were tested
            // against.
            _tmpEligible_pos = _stmt.getText(11)
          }
          val _tmpEligible_pos_display: String?
          if (_stmt.isNull(12)) {
            _tmpEligible_pos_display = null
          } else {
            _tmpEligible_pos_display = _stmt.getText(12)
          }
          val _tmpFpts: String?
          if (_stmt.isNull(13)) {
            _tmpFpts = null
          } else {
            _tmpFpts = _stmt.getText(13)
          }
          val _tmpFpts_prior_season: String?
          if (_stmt.isNull(14)) {
            _tmpFpts_prior_season = null
          } else {
            _tmpFpts_prior_season = _stmt.getText(14)
          }
          val _tmpStats: String?
          if (_stmt.isNull(15)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getText(15)
          }
          val _tmpPro_team: String?
          if (_stmt.isNull(16)) {
            _tmpPro_team = null
          } else {
            _tmpPro_team = _stmt.getText(16)
          }
          val _tmpPro_pos: String?
          if (_stmt.isNull(17)) {
            _tmpPro_pos = null
          } else {
            _tmpPro_pos = _stmt.getText(17)
          }
          val _tmpIs_rookie: Int?
          if (_stmt.isNull(18)) {
            _tmpIs_rookie = null
          } else {
            _tmpIs_rookie = _stmt.getLong(18).toInt()
          }
          val _tmpQueue_pos: Int?
          if (_stmt.isNull(19)) {
            _tmpQueue_pos = null
          } else {
            _tmpQueue_pos = _stmt.getLong(19).toInt()
          }
          val _tmpPick_num: Int?
          if (_stmt.isNull(20)) {
            _tmpPick_num = null
          } else {
            _tmpPick_num = _stmt.getLong(20).toInt()
          }
          val _tmp_rank: Int?
          if (_stmt.isNull(21)) {
            _tmp_rank = null
          } else {
            // Position rank from the joined ranking row.
            _tmp_rank = _stmt.getLong(21).toInt()
          }
          // Same 22-field construction as the other ranked queries.
          _item =
              RankedPlayerResult(_tmp_id,_tmpSport,_tmpPlayer_id,_tmpLeague_id,_tmpFirst_name,_tmpLast_name,_tmpFull_name,_tmpAdp,_tmpMy_rank,_tmpDefault_rank,_tmpBye_week,_tmpEligible_pos,_tmpEligible_pos_display,_tmpFpts,_tmpFpts_prior_season,_tmpStats,_tmpPro_team,_tmpPro_pos,_tmpIs_rookie,_tmpQueue_pos,_tmpPick_num,_tmp_rank)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Ranks players for one position by taking the position from draft_position_player_ranking
   * itself rather than from the player's pro_pos or eligible_pos.
   */
  override fun observePositionNewStyle(
    sport: String,
    leagueId: String,
    rankingKey: String,
    position: String,
    includeDrafted: Int,
    rookiesOnly: Int,
  ): Flow<List<RankedPlayerResult>> {
    // dpr.position = ? selects ranking rows for that position under rankingKey, so a player shows
    // up only if a ranking row names that position, and the rank shown is that row's
    // position_rank. A player with no such row has NULLs in the dpr columns and is dropped by the
    // WHERE tests. Queue, pick and rookie handling and the sort match the other queries.
    val _sql: String = """
        |
        |        SELECT
        |            dp._id AS _id, dp.sport AS sport, dp.player_id AS player_id, dp.league_id AS league_id,
        |            dp.first_name AS first_name, dp.last_name AS last_name, dp.full_name AS full_name,
        |            dp.adp AS adp, dp.my_rank AS my_rank, dp.default_rank AS default_rank,
        |            dp.bye_week AS bye_week, dp.eligible_pos AS eligible_pos, dp.eligible_pos_display AS eligible_pos_display,
        |            dp.fpts AS fpts, dp.fpts_prior_season AS fpts_prior_season, dp.stats AS stats,
        |            dp.pro_team AS pro_team, dp.pro_pos AS pro_pos, dp.is_rookie AS is_rookie,
        |            dq.queue_pos AS queue_pos, dpk.pick_num AS pick_num,
        |            dpr.position_rank AS `rank`
        |        FROM draft_player_pool dp
        |        LEFT JOIN draft_queue dq ON (dp.sport = dq.sport AND dp.league_id = dq.league_id AND dp.player_id = dq.player_id)
        |        LEFT JOIN draft_pick dpk ON (dp.sport = dpk.sport AND dp.league_id = dpk.league_id AND dp.player_id = dpk.player_id)
        |        LEFT JOIN draft_position_player_ranking dpr ON (dp.sport = dpr.sport AND dp.league_id = dpr.league_id AND dp.player_id = dpr.player_id)
        |        WHERE dp.player_id != '0'
        |            AND dp.sport = ?
        |            AND dp.league_id = ?
        |            AND dpr.ranking_key = ?
        |            AND dpr.position = ?
        |            AND (dpk.pick_num IS NULL OR ? = 1)
        |            AND (dp.is_rookie = 1 OR ? = 0)
        |        ORDER BY dpr.position_rank, dp.adp, dp.last_name ASC
        |    
        """.trimMargin()
    // Watches the position-ranking table, so a changed position assignment reruns the query.
    return createFlow(__db, false, arrayOf("draft_player_pool", "draft_queue", "draft_pick",
        "draft_position_player_ranking"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Six parameters: sport, leagueId, rankingKey, position, then the two switches.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 3
        _stmt.bindText(_argIndex, rankingKey)
        _argIndex = 4
        // position is bound once, against dpr.position only.
        _stmt.bindText(_argIndex, position)
        _argIndex = 5
        // includeDrafted sits at position 5 in this query.
        _stmt.bindLong(_argIndex, includeDrafted.toLong())
        _argIndex = 6
        // rookiesOnly sits at position 6.
        _stmt.bindLong(_argIndex, rookiesOnly.toLong())
        val _result: MutableList<RankedPlayerResult> = mutableListOf()
        // Reads use the same ordinals as every other ranked list.
        while (_stmt.step()) {
          val _item: RankedPlayerResult
          val _tmp_id: Long?
          if (_stmt.isNull(0)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getLong(0)
          }
          val _tmpSport: String?
          if (_stmt.isNull(1)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(1)
          }
          val _tmpPlayer_id: String?
          if (_stmt.isNull(2)) {
            _tmpPlayer_id = null
          } else {
            _tmpPlayer_id = _stmt.getText(2)
          }
          val _tmpLeague_id: String?
          if (_stmt.isNull(3)) {
            _tmpLeague_id = null
          } else {
            _tmpLeague_id = _stmt.getText(3)
          }
          val _tmpFirst_name: String?
          if (_stmt.isNull(4)) {
            _tmpFirst_name = null
          } else {
            _tmpFirst_name = _stmt.getText(4)
          }
          val _tmpLast_name: String?
          if (_stmt.isNull(5)) {
            _tmpLast_name = null
          } else {
            _tmpLast_name = _stmt.getText(5)
          }
          val _tmpFull_name: String?
          if (_stmt.isNull(6)) {
            _tmpFull_name = null
          } else {
            _tmpFull_name = _stmt.getText(6)
          }
          val _tmpAdp: Double?
          if (_stmt.isNull(7)) {
            _tmpAdp = null
          } else {
            _tmpAdp = _stmt.getDouble(7)
          }
          val _tmpMy_rank: Int?
          if (_stmt.isNull(8)) {
            _tmpMy_rank = null
          } else {
            _tmpMy_rank = _stmt.getLong(8).toInt()
          }
          val _tmpDefault_rank: Int?
          if (_stmt.isNull(9)) {
            _tmpDefault_rank = null
          } else {
            _tmpDefault_rank = _stmt.getLong(9).toInt()
          }
          val _tmpBye_week: String?
          if (_stmt.isNull(10)) {
            _tmpBye_week = null
          } else {
            _tmpBye_week = _stmt.getText(10)
          }
          val _tmpEligible_pos: String?
          if (_stmt.isNull(11)) {
            _tmpEligible_pos = null
          } else {
            _tmpEligible_pos = _stmt.getText(11)
          }
          val _tmpEligible_pos_display: String?
          if (_stmt.isNull(12)) {
            _tmpEligible_pos_display = null
          } else {
            _tmpEligible_pos_display = _stmt.getText(12)
          }
          val _tmpFpts: String?
          if (_stmt.isNull(13)) {
            _tmpFpts = null
          } else {
            _tmpFpts = _stmt.getText(13)
          }
          val _tmpFpts_prior_season: String?
          if (_stmt.isNull(14)) {
            _tmpFpts_prior_season = null
          } else {
            _tmpFpts_prior_season = _stmt.getText(14)
          }
          val _tmpStats: String?
          if (_stmt.isNull(15)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getText(15)
          }
          val _tmpPro_team: String?
          if (_stmt.isNull(16)) {
            _tmpPro_team = null
          } else {
            _tmpPro_team = _stmt.getText(16)
          }
          val _tmpPro_pos: String?
          if (_stmt.isNull(17)) {
            _tmpPro_pos = null
          } else {
            _tmpPro_pos = _stmt.getText(17)
          }
          val _tmpIs_rookie: Int?
          if (_stmt.isNull(18)) {
            _tmpIs_rookie = null
          } else {
            _tmpIs_rookie = _stmt.getLong(18).toInt()
          }
          val _tmpQueue_pos: Int?
          if (_stmt.isNull(19)) {
            _tmpQueue_pos = null
          } else {
            _tmpQueue_pos = _stmt.getLong(19).toInt()
          }
          val _tmpPick_num: Int?
          if (_stmt.isNull(20)) {
            _tmpPick_num = null
          } else {
            _tmpPick_num = _stmt.getLong(20).toInt()
          }
          val _tmp_rank: Int?
          if (_stmt.isNull(21)) {
            _tmp_rank = null
          } else {
            // position_rank from the ranking row whose position matched.
            _tmp_rank = _stmt.getLong(21).toInt()
          }
          // Same constructor order as the other ranked lists.
          _item =
              RankedPlayerResult(_tmp_id,_tmpSport,_tmpPlayer_id,_tmpLeague_id,_tmpFirst_name,_tmpLast_name,_tmpFull_name,_tmpAdp,_tmpMy_rank,_tmpDefault_rank,_tmpBye_week,_tmpEligible_pos,_tmpEligible_pos_display,_tmpFpts,_tmpFpts_prior_season,_tmpStats,_tmpPro_team,_tmpPro_pos,_tmpIs_rookie,_tmpQueue_pos,_tmpPick_num,_tmp_rank)
          _result.add(_item)
        }
        // Emitted as this run's list.
        _result
      } finally {
        // Closed before the block returns or throws.
        _stmt.close()
      }
    })
  }

  /**
   * Loads one player's pool row with picked and queued flags in a single suspend call rather than
   * a flow; the result is a list and is empty when no row matches.
   */
  override suspend fun getPlayerPoolInfo(sport: String, leagueId: String, playerId: String):
      List<PlayerPoolInfoResult> {
    // The EXISTS subqueries yield 0 or 1 and correlate on player_id alone, so a draft_pick or
    // draft_queue row with the same player_id under any sport or league sets the flag. The *
    // appends every draft_player_pool column after the two flags.
    val _sql: String = """
        |
        |        SELECT
        |            EXISTS (SELECT 1 FROM draft_pick WHERE player_id = draft_player_pool.player_id) AS isPicked,
        |            EXISTS (SELECT 1 FROM draft_queue WHERE player_id = draft_player_pool.player_id) AS isQueued,
        |            *
        |        FROM draft_player_pool
        |        WHERE league_id = ? AND sport = ? AND player_id = ?
        |    
        """.trimMargin()
    // The arguments true and false mean read-only and not in a transaction; the caller suspends
    // while Room runs the block on a connection.
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind order differs from the other methods: leagueId first, then sport, then playerId,
        // matching league_id = ? AND sport = ? in this WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 2
        _stmt.bindText(_argIndex, sport)
        _argIndex = 3
        _stmt.bindText(_argIndex, playerId)
        // Named lookups because * makes positions depend on the table definition; all twenty names
        // must exist or the call throws before any row is read.
        val _cursorIndexOfIsPicked: Int = getColumnIndexOrThrow(_stmt, "isPicked")
        val _cursorIndexOfIsQueued: Int = getColumnIndexOrThrow(_stmt, "isQueued")
        val _cursorIndexOfSport: Int = getColumnIndexOrThrow(_stmt, "sport")
        val _cursorIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "league_id")
        val _cursorIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "player_id")
        val _cursorIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "full_name")
        val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _cursorIndexOfProPos: Int = getColumnIndexOrThrow(_stmt, "pro_pos")
        val _cursorIndexOfProTeam: Int = getColumnIndexOrThrow(_stmt, "pro_team")
        val _cursorIndexOfFpts: Int = getColumnIndexOrThrow(_stmt, "fpts")
        val _cursorIndexOfFptsPriorSeason: Int = getColumnIndexOrThrow(_stmt, "fpts_prior_season")
        val _cursorIndexOfByeWeek: Int = getColumnIndexOrThrow(_stmt, "bye_week")
        val _cursorIndexOfEligiblePos: Int = getColumnIndexOrThrow(_stmt, "eligible_pos")
        val _cursorIndexOfEligiblePosDisplay: Int =
            getColumnIndexOrThrow(_stmt, "eligible_pos_display")
        val _cursorIndexOfMyRank: Int = getColumnIndexOrThrow(_stmt, "my_rank")
        val _cursorIndexOfDefaultRank: Int = getColumnIndexOrThrow(_stmt, "default_rank")
        val _cursorIndexOfAdp: Int = getColumnIndexOrThrow(_stmt, "adp")
        val _cursorIndexOfStats: Int = getColumnIndexOrThrow(_stmt, "stats")
        val _cursorIndexOfIsRookie: Int = getColumnIndexOrThrow(_stmt, "is_rookie")
        val _result: MutableList<PlayerPoolInfoResult> = mutableListOf()
        // Every matching pool row becomes an entry; the loop does not stop after the first.
        while (_stmt.step()) {
          val _item: PlayerPoolInfoResult
          val _tmpIsPicked: Int?
          if (_stmt.isNull(_cursorIndexOfIsPicked)) {
            _tmpIsPicked = null
          } else {
            // EXISTS never returns NULL, so in practice isPicked and isQueued hold 0 or 1.
            _tmpIsPicked = _stmt.getLong(_cursorIndexOfIsPicked).toInt()
          }
          val _tmpIsQueued: Int?
          if (_stmt.isNull(_cursorIndexOfIsQueued)) {
            _tmpIsQueued = null
          } else {
            _tmpIsQueued = _stmt.getLong(_cursorIndexOfIsQueued).toInt()
          }
          val _tmpSport: String?
          if (_stmt.isNull(_cursorIndexOfSport)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(_cursorIndexOfSport)
          }
          val _tmpLeagueId: String?
          if (_stmt.isNull(_cursorIndexOfLeagueId)) {
            _tmpLeagueId = null
          } else {
            _tmpLeagueId = _stmt.getText(_cursorIndexOfLeagueId)
          }
          val _tmpPlayerId: String?
          if (_stmt.isNull(_cursorIndexOfPlayerId)) {
            _tmpPlayerId = null
          } else {
            _tmpPlayerId = _stmt.getText(_cursorIndexOfPlayerId)
          }
          val _tmpFullName: String?
          if (_stmt.isNull(_cursorIndexOfFullName)) {
            _tmpFullName = null
          } else {
            _tmpFullName = _stmt.getText(_cursorIndexOfFullName)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_cursorIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_cursorIndexOfLastName)
          }
          val _tmpProPos: String?
          if (_stmt.isNull(_cursorIndexOfProPos)) {
            _tmpProPos = null
          } else {
            _tmpProPos = _stmt.getText(_cursorIndexOfProPos)
          }
          val _tmpProTeam: String?
          if (_stmt.isNull(_cursorIndexOfProTeam)) {
            _tmpProTeam = null
          } else {
            _tmpProTeam = _stmt.getText(_cursorIndexOfProTeam)
          }
          val _tmpFpts: String?
          if (_stmt.isNull(_cursorIndexOfFpts)) {
            _tmpFpts = null
          } else {
            _tmpFpts = _stmt.getText(_cursorIndexOfFpts)
          }
          val _tmpFptsPriorSeason: String?
          if (_stmt.isNull(_cursorIndexOfFptsPriorSeason)) {
            _tmpFptsPriorSeason = null
          } else {
            _tmpFptsPriorSeason = _stmt.getText(_cursorIndexOfFptsPriorSeason)
          }
          val _tmpByeWeek: String?
          if (_stmt.isNull(_cursorIndexOfByeWeek)) {
            _tmpByeWeek = null
          } else {
            _tmpByeWeek = _stmt.getText(_cursorIndexOfByeWeek)
          }
          val _tmpEligiblePos: String?
          if (_stmt.isNull(_cursorIndexOfEligiblePos)) {
            _tmpEligiblePos = null
          } else {
            _tmpEligiblePos = _stmt.getText(_cursorIndexOfEligiblePos)
          }
          val _tmpEligiblePosDisplay: String?
          if (_stmt.isNull(_cursorIndexOfEligiblePosDisplay)) {
            _tmpEligiblePosDisplay = null
          } else {
            _tmpEligiblePosDisplay = _stmt.getText(_cursorIndexOfEligiblePosDisplay)
          }
          val _tmpMyRank: Int?
          if (_stmt.isNull(_cursorIndexOfMyRank)) {
            _tmpMyRank = null
          } else {
            // my_rank and default_rank are narrowed from Long with toInt().
            _tmpMyRank = _stmt.getLong(_cursorIndexOfMyRank).toInt()
          }
          val _tmpDefaultRank: Int?
          if (_stmt.isNull(_cursorIndexOfDefaultRank)) {
            _tmpDefaultRank = null
          } else {
            _tmpDefaultRank = _stmt.getLong(_cursorIndexOfDefaultRank).toInt()
          }
          val _tmpAdp: Double?
          if (_stmt.isNull(_cursorIndexOfAdp)) {
            _tmpAdp = null
          } else {
            // adp is the only column read with getDouble.
            _tmpAdp = _stmt.getDouble(_cursorIndexOfAdp)
          }
          val _tmpStats: String?
          if (_stmt.isNull(_cursorIndexOfStats)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getText(_cursorIndexOfStats)
          }
          val _tmpIsRookie: Int?
          if (_stmt.isNull(_cursorIndexOfIsRookie)) {
            _tmpIsRookie = null
          } else {
            _tmpIsRookie = _stmt.getLong(_cursorIndexOfIsRookie).toInt()
          }
          // Constructor order puts the two flags first, then the pool fields in the lookup order
          // above; _id is selected by * but not read.
          _item =
              PlayerPoolInfoResult(_tmpIsPicked,_tmpIsQueued,_tmpSport,_tmpLeagueId,_tmpPlayerId,_tmpFullName,_tmpFirstName,_tmpLastName,_tmpProPos,_tmpProTeam,_tmpFpts,_tmpFptsPriorSeason,_tmpByeWeek,_tmpEligiblePos,_tmpEligiblePosDisplay,_tmpMyRank,_tmpDefaultRank,_tmpAdp,_tmpStats,_tmpIsRookie)
          _result.add(_item)
        }
        // Returned to the suspended caller as a one-time snapshot.
        _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    })
  }

  /**
   * Returns each ranking key that has at least one overall rank inside the accepted range for the
   * sport and league; keys whose ranks are all outside it are left out.
   */
  override suspend fun getRankingSourcesWithOverallRank(sport: String, leagueId: String):
      List<String> {
    // overall_rank must be strictly between 0 and 9999: 1 and 9998 count, while 0, negatives, 9999
    // and NULL do not. DISTINCT returns each key once, and with no ORDER BY the order is
    // unspecified.
    val _sql: String = """
        |
        |        SELECT DISTINCT ranking_key FROM draft_overall_player_ranking
        |        WHERE sport = ? AND league_id = ?
        |          AND overall_rank > 0 AND overall_rank < 9999
        |    
        """.trimMargin()
    // A one-time read-only query; later changes to the ranking table are not reflected in the
    // returned list.
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // sport then leagueId, matching the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        val _result: MutableList<String> = mutableListOf()
        // Column 0, the only selected column, is read as text for each row.
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Returns every ranking key stored in draft_ranking_source for the sport and league, whether or
   * not any player ranks exist for it; getRankingSourcesWithOverallRank applies the rank filter
   * instead.
   */
  override suspend fun getAllRankingSources(sport: String, leagueId: String): List<String> {
    // Without DISTINCT, a key stored in two rows is returned twice; the order is unspecified.
    val _sql: String = "SELECT ranking_key FROM draft_ranking_source WHERE sport = ? AND league_id = ?"
    // Read-only, no transaction, run once.
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        val _result: MutableList<String> = mutableListOf()
        // Each row contributes its single ranking_key column as text.
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Returns the label of one draft_ranking_source row matching the sport, league and key, or null.
   */
  override suspend fun getRankingLabel(
    sport: String,
    leagueId: String,
    rankingKey: String,
  ): String? {
    // LIMIT 1 stops at one row if several share the key; with no ORDER BY, which one is
    // unspecified.
    val _sql: String = """
        |
        |        SELECT ranking_label FROM draft_ranking_source
        |        WHERE sport = ? AND league_id = ? AND ranking_key = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Three parameters: sport, leagueId, rankingKey.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 3
        _stmt.bindText(_argIndex, rankingKey)
        // null results either from no matching row or from a row whose ranking_label is NULL, and
        // the caller cannot tell the two apart.
        val _result: String?
        if (_stmt.step()) {
          // Only one step is taken, so at most the first row is read.
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          // No row: the label is null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Lists the distinct positions for which rankingKey has at least one position rank in range;
   * each value, passed as position to observePositionNewStyle with the same key, matches ranking
   * rows there.
   */
  override suspend fun getPositionsRankedBySource(
    sport: String,
    leagueId: String,
    rankingKey: String,
  ): List<String> {
    // position_rank must be strictly between 0 and 9999, as in the overall-rank query, and
    // position != '' drops both empty positions and NULL ones, since a comparison with NULL is not
    // true.
    val _sql: String = """
        |
        |        SELECT DISTINCT position FROM draft_position_player_ranking
        |        WHERE sport = ? AND league_id = ? AND ranking_key = ?
        |          AND position_rank > 0 AND position_rank < 9999 AND position != ''
        |    
        """.trimMargin()
    // One-time read-only query.
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // sport, leagueId, rankingKey fill positions 1 to 3.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 3
        _stmt.bindText(_argIndex, rankingKey)
        val _result: MutableList<String> = mutableListOf()
        // One string per distinct position; no ORDER BY, so the order is unspecified.
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Holds the converter list that Room asks of each DAO implementation.
   */
  public companion object {
    /**
     * The list is empty, and every column read in this class maps directly to String, Long, Int or
     * Double.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
