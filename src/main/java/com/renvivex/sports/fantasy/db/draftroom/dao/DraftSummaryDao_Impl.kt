/*
 * Reads fantasy draft-room data for one sport and league from a Room database and exposes each
 * query as a Flow that re-runs when any table it reads changes. Each observe method holds a fixed
 * SQL string and hands a block to createFlow. On every run the block prepares a statement on the
 * supplied connection, binds the string arguments by position, steps through the rows, converts
 * each column into a nullable Kotlin value and collects one result object per row. The statement
 * is closed in a finally block. The database handle is the only state the methods share, and the
 * flows do not depend on one another or on any call order.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftTeamEntity
import com.renvivex.sports.fantasy.db.draftroom.result.DraftBoardPicksResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftSummaryByRoundResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftSummaryByTeamWithRosterOrderingResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftVacancyResult
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The suppressed names only silence warnings about unchecked casts, redundant projections and
 * deprecated or removed API use; the annotation has no effect on what the class does at runtime.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DraftSummaryDao_Impl(
  __db: RoomDatabase,
) : DraftSummaryDao {
  /**
   * The database handle is the only field. Every observe method passes it to createFlow, which
   * takes connections from it and listens to it for table changes.
   */
  private val __db: RoomDatabase
  init {
    // The constructor parameter and the field share a name, so the explicit this is what makes the
    // assignment reach the field instead of the parameter.
    this.__db = __db
  }

  /**
   * Emits, for one sport and league, one summary row per round followed by every pick in that
   * round, newest round first. It emits a new list each time draft_pick, draft_team or
   * draft_player_pool changes.
   */
  public override fun observeSummaryByRound(
    sport: String,
    leagueId: String,
  ): Flow<List<DraftSummaryByRoundResult>> {
    // Two SELECTs with the same 28 columns in the same order are joined by UNION ALL, so positions
    // line up across both. The first groups by round_num and gives one row per round: pick_num is
    // the constant 9999999, and _id is multiplied by 1000000, so 7 becomes 7000000. Its other
    // columns are bare columns, which SQLite takes from one picked row of that round. The second
    // returns every pick unchanged. UNION ALL keeps both, so a round with three matching picks
    // yields four rows. ORDER BY applies to the combined result, while GROUP BY applies only to
    // the first branch.
    val _sql: String = """
        |
        |        SELECT
        |            9999999 AS pick_num,
        |            draft_pick.round_num,
        |            draft_pick.roster_pos,
        |            draft_pick.auto_pick,
        |            draft_team.team_id AS team_id,
        |            draft_team.team_name,
        |            draft_team.team_logo,
        |            draft_team.team_present,
        |            draft_team.team_auto_pilot,
        |            draft_player_pool.adp,
        |            draft_player_pool.bye_week,
        |            draft_player_pool.default_rank,
        |            draft_player_pool.eligible_pos,
        |            draft_player_pool.eligible_pos_display,
        |            draft_player_pool.first_name,
        |            draft_player_pool.fpts,
        |            draft_player_pool.fpts_prior_season,
        |            draft_player_pool.full_name,
        |            draft_player_pool.is_rookie,
        |            draft_player_pool.last_name,
        |            draft_player_pool.my_rank,
        |            draft_player_pool.player_id AS player_id,
        |            draft_player_pool.pro_pos,
        |            draft_player_pool.pro_team,
        |            draft_player_pool.stats,
        |            draft_player_pool._id * 1000000 AS _id,
        |            draft_player_pool.league_id AS league_id,
        |            draft_player_pool.sport AS sport
        |        FROM draft_pick
        |        JOIN draft_team ON (
        |            draft_pick.sport = draft_team.sport AND
        |            draft_pick.league_id = draft_team.league_id AND
        |            draft_pick.team_id = draft_team.team_id
        |        )
        |        JOIN draft_player_pool ON (
        |            draft_pick.sport = ? AND
        |            draft_pick.league_id = ? AND
        |            draft_pick.sport = draft_player_pool.sport AND
        |            draft_pick.league_id = draft_player_pool.league_id AND
        |            draft_pick.player_id = draft_player_pool.player_id AND
        |            draft_pick.round_num != 0 AND
        |            draft_pick.round_num != 9999997 AND
        |            draft_pick.round_num != 9999998
        |        )
        |        GROUP BY draft_pick.round_num
        |
        |        UNION ALL
        |
        |        SELECT
        |            draft_pick.pick_num AS pick_num,
        |            draft_pick.round_num,
        |            draft_pick.roster_pos,
        |            draft_pick.auto_pick,
        |            draft_team.team_id AS team_id,
        |            draft_team.team_name,
        |            draft_team.team_logo,
        |            draft_team.team_present,
        |            draft_team.team_auto_pilot,
        |            draft_player_pool.adp,
        |            draft_player_pool.bye_week,
        |            draft_player_pool.default_rank,
        |            draft_player_pool.eligible_pos,
        |            draft_player_pool.eligible_pos_display,
        |            draft_player_pool.first_name,
        |            draft_player_pool.fpts,
        |            draft_player_pool.fpts_prior_season,
        |            draft_player_pool.full_name,
        |            draft_player_pool.is_rookie,
        |            draft_player_pool.last_name,
        |            draft_player_pool.my_rank,
        |            draft_player_pool.player_id AS player_id,
        |            draft_player_pool.pro_pos,
        |            draft_player_pool.pro_team,
        |            draft_player_pool.stats,
        |            draft_player_pool._id,
        |            draft_player_pool.league_id AS league_id,
        |            draft_player_pool.sport AS sport
        |        FROM draft_pick
        |        JOIN draft_team ON (
        |            draft_pick.sport = draft_team.sport AND
        |            draft_pick.league_id = draft_team.league_id AND
        |            draft_pick.team_id = draft_team.team_id
        |        )
        |        JOIN draft_player_pool ON (
        |            draft_pick.sport = ? AND
        |            draft_pick.league_id = ? AND
        |            draft_pick.sport = draft_player_pool.sport AND
        |            draft_pick.league_id = draft_player_pool.league_id AND
        |            draft_pick.player_id = draft_player_pool.player_id AND
        |            draft_pick.round_num != 0 AND
        |            draft_pick.round_num != 9999997 AND
        |            draft_pick.round_num != 9999998
        |        )
        |
        |        ORDER BY draft_pick.round_num DESC, draft_pick.pick_num DESC
        |    
        """.trimMargin()
    // The false argument runs the block outside a transaction. The array lists the tables whose
    // changes trigger a re-run, so a table joined in the SQL but left out here would not refresh
    // the flow when it changes.
    return createFlow(__db, false, arrayOf("draft_pick", "draft_team", "draft_player_pool")) {
        // The block runs once per emission on a connection Room supplies, and its last expression
        // is the list that gets emitted.
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when binding, stepping or a column read
      // throws, so a failed run does not keep the prepared statement open.
      try {
        // Placeholders are numbered from 1 in the order they appear in the text. Slots 1 and 2
        // belong to the first branch and slots 3 and 4 to the second, so sport and leagueId are
        // bound twice. If only slots 1 and 2 were bound, slots 3 and 4 would stay NULL,
        // draft_pick.sport = NULL would never be true, and the second branch would return no rows.
        val _argIndex_1: Int = 1
        _stmt.bindText(_argIndex_1, sport)
        val _argIndex_2: Int = 2
        _stmt.bindText(_argIndex_2, leagueId)
        val _argIndex_3: Int = 3
        _stmt.bindText(_argIndex_3, sport)
        val _argIndex_4: Int = 4
        _stmt.bindText(_argIndex_4, leagueId)
        // These positions are fixed and follow the SELECT list, 0 for pick_num through 27 for
        // sport. Nothing checks them by name, so reordering the SQL columns without updating these
        // numbers would silently read the wrong column instead of failing.
        val _columnIndexOfPickNum: Int = 0
        val _columnIndexOfRoundNum: Int = 1
        val _columnIndexOfRosterPos: Int = 2
        val _columnIndexOfAutoPick: Int = 3
        val _columnIndexOfTeamId: Int = 4
        val _columnIndexOfTeamName: Int = 5
        val _columnIndexOfTeamLogo: Int = 6
        val _columnIndexOfTeamPresent: Int = 7
        val _columnIndexOfTeamAutoPilot: Int = 8
        val _columnIndexOfAdp: Int = 9
        val _columnIndexOfByeWeek: Int = 10
        val _columnIndexOfDefaultRank: Int = 11
        val _columnIndexOfEligiblePos: Int = 12
        val _columnIndexOfEligiblePosDisplay: Int = 13
        val _columnIndexOfFirstName: Int = 14
        val _columnIndexOfFpts: Int = 15
        val _columnIndexOfFptsPriorSeason: Int = 16
        val _columnIndexOfFullName: Int = 17
        val _columnIndexOfIsRookie: Int = 18
        val _columnIndexOfLastName: Int = 19
        val _columnIndexOfMyRank: Int = 20
        val _columnIndexOfPlayerId: Int = 21
        val _columnIndexOfProPos: Int = 22
        val _columnIndexOfProTeam: Int = 23
        val _columnIndexOfStats: Int = 24
        val _columnIndexOfId: Int = 25
        val _columnIndexOfLeagueId: Int = 26
        val _columnIndexOfSport: Int = 27
        // The list starts empty, so a league with no matching picks emits an empty list, not null.
        val _result: MutableList<DraftSummaryByRoundResult> = mutableListOf()
        // step returns true while a row is available and false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: DraftSummaryByRoundResult
          // Each column is checked with isNull before it is read, so an SQL NULL becomes Kotlin
          // null instead of the 0 or empty value a direct read would return. The same pattern
          // repeats for every column below.
          val _tmpPickNum: Int?
          if (_stmt.isNull(_columnIndexOfPickNum)) {
            _tmpPickNum = null
          } else {
            // The integer is read as a Long and then narrowed with toInt, which keeps only the low
            // 32 bits. The constant 9999999 fits well inside Int's range of about 2.1 billion.
            _tmpPickNum = _stmt.getLong(_columnIndexOfPickNum).toInt()
          }
          val _tmpRoundNum: Int?
          if (_stmt.isNull(_columnIndexOfRoundNum)) {
            _tmpRoundNum = null
          } else {
            _tmpRoundNum = _stmt.getLong(_columnIndexOfRoundNum).toInt()
          }
          val _tmpRosterPos: String?
          if (_stmt.isNull(_columnIndexOfRosterPos)) {
            _tmpRosterPos = null
          } else {
            _tmpRosterPos = _stmt.getText(_columnIndexOfRosterPos)
          }
          val _tmpAutoPick: Int?
          if (_stmt.isNull(_columnIndexOfAutoPick)) {
            _tmpAutoPick = null
          } else {
            _tmpAutoPick = _stmt.getLong(_columnIndexOfAutoPick).toInt()
          }
          val _tmpTeamId: String?
          if (_stmt.isNull(_columnIndexOfTeamId)) {
            _tmpTeamId = null
          } else {
            _tmpTeamId = _stmt.getText(_columnIndexOfTeamId)
          }
          val _tmpTeamName: String?
          if (_stmt.isNull(_columnIndexOfTeamName)) {
            _tmpTeamName = null
          } else {
            _tmpTeamName = _stmt.getText(_columnIndexOfTeamName)
          }
          val _tmpTeamLogo: String?
          if (_stmt.isNull(_columnIndexOfTeamLogo)) {
            _tmpTeamLogo = null
          } else {
            _tmpTeamLogo = _stmt.getText(_columnIndexOfTeamLogo)
          }
          val _tmpTeamPresent: Int?
          if (_stmt.isNull(_columnIndexOfTeamPresent)) {
            _tmpTeamPresent = null
          } else {
            _tmpTeamPresent = _stmt.getLong(_columnIndexOfTeamPresent).toInt()
          }
          val _tmpTeamAutoPilot: Int?
          if (_stmt.isNull(_columnIndexOfTeamAutoPilot)) {
            _tmpTeamAutoPilot = null
          } else {
            _tmpTeamAutoPilot = _stmt.getLong(_columnIndexOfTeamAutoPilot).toInt()
          }
          val _tmpAdp: Double?
          if (_stmt.isNull(_columnIndexOfAdp)) {
            _tmpAdp = null
          } else {
            // adp is the only column read as a Double; the other numeric columns are read as
            // integers.
            _tmpAdp = _stmt.getDouble(_columnIndexOfAdp)
          }
          val _tmpByeWeek: String?
          if (_stmt.isNull(_columnIndexOfByeWeek)) {
            _tmpByeWeek = null
          } else {
            _tmpByeWeek = _stmt.getText(_columnIndexOfByeWeek)
          }
          val _tmpDefaultRank: Int?
          if (_stmt.isNull(_columnIndexOfDefaultRank)) {
            _tmpDefaultRank = null
          } else {
            _tmpDefaultRank = _stmt.getLong(_columnIndexOfDefaultRank).toInt()
          }
          val _tmpEligiblePos: String?
          if (_stmt.isNull(_columnIndexOfEligiblePos)) {
            _tmpEligiblePos = null
          } else {
            _tmpEligiblePos = _stmt.getText(_columnIndexOfEligiblePos)
          }
          val _tmpEligiblePosDisplay: String?
          if (_stmt.isNull(_columnIndexOfEligiblePosDisplay)) {
            _tmpEligiblePosDisplay = null
          } else {
            _tmpEligiblePosDisplay = _stmt.getText(_columnIndexOfEligiblePosDisplay)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          // fpts is read with getText, so SQLite hands back a stored number in its text form and
          // the result holds a String.
          val _tmpFpts: String?
          if (_stmt.isNull(_columnIndexOfFpts)) {
            _tmpFpts = null
          } else {
            _tmpFpts = _stmt.getText(_columnIndexOfFpts)
          }
          val _tmpFptsPriorSeason: String?
          if (_stmt.isNull(_columnIndexOfFptsPriorSeason)) {
            _tmpFptsPriorSeason = null
          } else {
            _tmpFptsPriorSeason = _stmt.getText(_columnIndexOfFptsPriorSeason)
          }
          val _tmpFullName: String?
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          }
          val _tmpIsRookie: Int?
          if (_stmt.isNull(_columnIndexOfIsRookie)) {
            _tmpIsRookie = null
          } else {
            _tmpIsRookie = _stmt.getLong(_columnIndexOfIsRookie).toInt()
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpMyRank: Int?
          if (_stmt.isNull(_columnIndexOfMyRank)) {
            _tmpMyRank = null
          } else {
            _tmpMyRank = _stmt.getLong(_columnIndexOfMyRank).toInt()
          }
          val _tmpPlayerId: String?
          if (_stmt.isNull(_columnIndexOfPlayerId)) {
            _tmpPlayerId = null
          } else {
            _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          }
          val _tmpProPos: String?
          if (_stmt.isNull(_columnIndexOfProPos)) {
            _tmpProPos = null
          } else {
            _tmpProPos = _stmt.getText(_columnIndexOfProPos)
          }
          val _tmpProTeam: String?
          if (_stmt.isNull(_columnIndexOfProTeam)) {
            _tmpProTeam = null
          } else {
            _tmpProTeam = _stmt.getText(_columnIndexOfProTeam)
          }
          val _tmpStats: String?
          if (_stmt.isNull(_columnIndexOfStats)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getText(_columnIndexOfStats)
          }
          // _id stays a Long because the grouped branch multiplies it by 1000000. An _id of 5000
          // becomes 5000000000, which is past Int's maximum of 2147483647 and would be corrupted
          // by toInt.
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpLeagueId: String?
          if (_stmt.isNull(_columnIndexOfLeagueId)) {
            _tmpLeagueId = null
          } else {
            _tmpLeagueId = _stmt.getText(_columnIndexOfLeagueId)
          }
          val _tmpSport: String?
          if (_stmt.isNull(_columnIndexOfSport)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(_columnIndexOfSport)
          }
          // The arguments are positional and follow the constructor's parameter order, not the
          // column order. For example, _id is read 26th but passed 10th, right after the team
          // fields. Reordering either list needs a matching change here.
          _item =
              DraftSummaryByRoundResult(_tmpPickNum,_tmpRoundNum,_tmpRosterPos,_tmpAutoPick,_tmpTeamId,_tmpTeamName,_tmpTeamLogo,_tmpTeamPresent,_tmpTeamAutoPilot,_tmpId,_tmpSport,_tmpLeagueId,_tmpPlayerId,_tmpFullName,_tmpFirstName,_tmpLastName,_tmpProPos,_tmpProTeam,_tmpFpts,_tmpFptsPriorSeason,_tmpByeWeek,_tmpEligiblePos,_tmpEligiblePosDisplay,_tmpMyRank,_tmpDefaultRank,_tmpAdp,_tmpStats,_tmpIsRookie)
          _result.add(_item)
        }
        // The finished list is the block's value, which createFlow emits as this run's result.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the players drafted by one team in one sport and league, with each pick's round and
   * positions. Rows are sorted by the roster ordering row they match and then by round.
   */
  public override fun observeSummaryByTeam(
    sport: String,
    leagueId: String,
    teamId: String,
  ): Flow<List<DraftSummaryByTeamWithRosterOrderingResult>> {
    // The join to draft_roster_ordering matches draft_pick.pos, not draft_pick.roster_pos, against
    // the ordering table's roster_pos. Because it is an inner join, a pick whose pos has no
    // ordering row is dropped, and a pos matching two ordering rows repeats the pick. The != tests
    // also drop rows whose roster_pos or round_num is NULL, since a comparison with NULL is never
    // true. Two picks at the same pos in rounds 5 and 2 come out with round 2 first.
    val _sql: String = """
        |
        |        SELECT
        |            draft_player_pool.*,
        |            draft_pick.round_num,
        |            draft_pick.pos,
        |            draft_pick.roster_pos,
        |            draft_pick.team_id,
        |            draft_roster_ordering._id AS roster_order
        |        FROM draft_player_pool
        |        JOIN draft_pick ON (
        |            draft_pick.sport = ? AND
        |            draft_pick.league_id = ? AND
        |            draft_pick.team_id = ? AND
        |            draft_pick.sport = draft_player_pool.sport AND
        |            draft_pick.league_id = draft_player_pool.league_id AND
        |            draft_pick.player_id = draft_player_pool.player_id
        |        )
        |        JOIN draft_roster_ordering ON (
        |            draft_pick.sport = draft_roster_ordering.sport AND
        |            draft_pick.league_id = draft_roster_ordering.league_id AND
        |            draft_pick.pos = draft_roster_ordering.roster_pos
        |        )
        |        WHERE (
        |            draft_pick.roster_pos != 'NO_ROSTER_POS' AND
        |            draft_pick.round_num != 9999997
        |        )
        |        ORDER BY roster_order, draft_pick.round_num
        |    
        """.trimMargin()
    // draft_roster_ordering is watched too because the query joins it. An edit to the ordering
    // table re-sorts the emitted list.
    return createFlow(__db, false, arrayOf("draft_player_pool", "draft_pick", "draft_roster_ordering")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // All three placeholders sit in the draft_pick join condition, in the order sport, league,
        // team, and are bound in that order.
        val _argIndex_1: Int = 1
        _stmt.bindText(_argIndex_1, sport)
        val _argIndex_2: Int = 2
        _stmt.bindText(_argIndex_2, leagueId)
        val _argIndex_3: Int = 3
        _stmt.bindText(_argIndex_3, teamId)
        // Positions are looked up by name because draft_player_pool.* expands to whatever columns
        // that table defines. Each lookup runs once per emission before the loop, and
        // getColumnIndexOrThrow throws if a name is missing, for example after a column rename.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSport: Int = getColumnIndexOrThrow(_stmt, "sport")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "league_id")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "player_id")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "full_name")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfProPos: Int = getColumnIndexOrThrow(_stmt, "pro_pos")
        val _columnIndexOfProTeam: Int = getColumnIndexOrThrow(_stmt, "pro_team")
        val _columnIndexOfFpts: Int = getColumnIndexOrThrow(_stmt, "fpts")
        val _columnIndexOfFptsPriorSeason: Int = getColumnIndexOrThrow(_stmt, "fpts_prior_season")
        val _columnIndexOfByeWeek: Int = getColumnIndexOrThrow(_stmt, "bye_week")
        val _columnIndexOfEligiblePos: Int = getColumnIndexOrThrow(_stmt, "eligible_pos")
        val _columnIndexOfEligiblePosDisplay: Int = getColumnIndexOrThrow(_stmt, "eligible_pos_display")
        val _columnIndexOfMyRank: Int = getColumnIndexOrThrow(_stmt, "my_rank")
        val _columnIndexOfDefaultRank: Int = getColumnIndexOrThrow(_stmt, "default_rank")
        val _columnIndexOfAdp: Int = getColumnIndexOrThrow(_stmt, "adp")
        val _columnIndexOfStats: Int = getColumnIndexOrThrow(_stmt, "stats")
        val _columnIndexOfIsRookie: Int = getColumnIndexOrThrow(_stmt, "is_rookie")
        val _columnIndexOfRoundNum: Int = getColumnIndexOrThrow(_stmt, "round_num")
        val _columnIndexOfPos: Int = getColumnIndexOrThrow(_stmt, "pos")
        val _columnIndexOfRosterPos: Int = getColumnIndexOrThrow(_stmt, "roster_pos")
        val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_stmt, "team_id")
        val _columnIndexOfRosterOrder: Int = getColumnIndexOrThrow(_stmt, "roster_order")
        val _result: MutableList<DraftSummaryByTeamWithRosterOrderingResult> = mutableListOf()
        while (_stmt.step()) {
          val _item: DraftSummaryByTeamWithRosterOrderingResult
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpSport: String?
          if (_stmt.isNull(_columnIndexOfSport)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(_columnIndexOfSport)
          }
          val _tmpLeagueId: String?
          if (_stmt.isNull(_columnIndexOfLeagueId)) {
            _tmpLeagueId = null
          } else {
            _tmpLeagueId = _stmt.getText(_columnIndexOfLeagueId)
          }
          val _tmpPlayerId: String?
          if (_stmt.isNull(_columnIndexOfPlayerId)) {
            _tmpPlayerId = null
          } else {
            _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          }
          val _tmpFullName: String?
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpProPos: String?
          if (_stmt.isNull(_columnIndexOfProPos)) {
            _tmpProPos = null
          } else {
            _tmpProPos = _stmt.getText(_columnIndexOfProPos)
          }
          val _tmpProTeam: String?
          if (_stmt.isNull(_columnIndexOfProTeam)) {
            _tmpProTeam = null
          } else {
            _tmpProTeam = _stmt.getText(_columnIndexOfProTeam)
          }
          val _tmpFpts: String?
          if (_stmt.isNull(_columnIndexOfFpts)) {
            _tmpFpts = null
          } else {
            _tmpFpts = _stmt.getText(_columnIndexOfFpts)
          }
          val _tmpFptsPriorSeason: String?
          if (_stmt.isNull(_columnIndexOfFptsPriorSeason)) {
            _tmpFptsPriorSeason = null
          } else {
            _tmpFptsPriorSeason = _stmt.getText(_columnIndexOfFptsPriorSeason)
          }
          val _tmpByeWeek: String?
          if (_stmt.isNull(_columnIndexOfByeWeek)) {
            _tmpByeWeek = null
          } else {
            _tmpByeWeek = _stmt.getText(_columnIndexOfByeWeek)
          }
          val _tmpEligiblePos: String?
          if (_stmt.isNull(_columnIndexOfEligiblePos)) {
            _tmpEligiblePos = null
          } else {
            _tmpEligiblePos = _stmt.getText(_columnIndexOfEligiblePos)
          }
          val _tmpEligiblePosDisplay: String?
          if (_stmt.isNull(_columnIndexOfEligiblePosDisplay)) {
            _tmpEligiblePosDisplay = null
          } else {
            _tmpEligiblePosDisplay = _stmt.getText(_columnIndexOfEligiblePosDisplay)
          }
          val _tmpMyRank: Int?
          if (_stmt.isNull(_columnIndexOfMyRank)) {
            _tmpMyRank = null
          } else {
            _tmpMyRank = _stmt.getLong(_columnIndexOfMyRank).toInt()
          }
          val _tmpDefaultRank: Int?
          if (_stmt.isNull(_columnIndexOfDefaultRank)) {
            _tmpDefaultRank = null
          } else {
            _tmpDefaultRank = _stmt.getLong(_columnIndexOfDefaultRank).toInt()
          }
          val _tmpAdp: Double?
          if (_stmt.isNull(_columnIndexOfAdp)) {
            _tmpAdp = null
          } else {
            _tmpAdp = _stmt.getDouble(_columnIndexOfAdp)
          }
          val _tmpStats: String?
          if (_stmt.isNull(_columnIndexOfStats)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getText(_columnIndexOfStats)
          }
          val _tmpIsRookie: Int?
          if (_stmt.isNull(_columnIndexOfIsRookie)) {
            _tmpIsRookie = null
          } else {
            _tmpIsRookie = _stmt.getLong(_columnIndexOfIsRookie).toInt()
          }
          // round_num, pos, roster_pos and team_id come from draft_pick. The earlier columns come
          // from the player-pool wildcard.
          val _tmpRoundNum: Int?
          if (_stmt.isNull(_columnIndexOfRoundNum)) {
            _tmpRoundNum = null
          } else {
            _tmpRoundNum = _stmt.getLong(_columnIndexOfRoundNum).toInt()
          }
          val _tmpPos: String?
          if (_stmt.isNull(_columnIndexOfPos)) {
            _tmpPos = null
          } else {
            _tmpPos = _stmt.getText(_columnIndexOfPos)
          }
          val _tmpRosterPos: String?
          if (_stmt.isNull(_columnIndexOfRosterPos)) {
            _tmpRosterPos = null
          } else {
            _tmpRosterPos = _stmt.getText(_columnIndexOfRosterPos)
          }
          val _tmpTeamId: String?
          if (_stmt.isNull(_columnIndexOfTeamId)) {
            _tmpTeamId = null
          } else {
            _tmpTeamId = _stmt.getText(_columnIndexOfTeamId)
          }
          // roster_order is the ordering table's _id, so it is kept as a Long like the other _id
          // values.
          val _tmpRosterOrder: Long?
          if (_stmt.isNull(_columnIndexOfRosterOrder)) {
            _tmpRosterOrder = null
          } else {
            _tmpRosterOrder = _stmt.getLong(_columnIndexOfRosterOrder)
          }
          // Arguments follow the constructor's parameter order. Here that order happens to match
          // the lookups above: the player-pool columns, then the pick columns, then roster_order.
          _item =
              DraftSummaryByTeamWithRosterOrderingResult(_tmpId,_tmpSport,_tmpLeagueId,_tmpPlayerId,_tmpFullName,_tmpFirstName,_tmpLastName,_tmpProPos,_tmpProTeam,_tmpFpts,_tmpFptsPriorSeason,_tmpByeWeek,_tmpEligiblePos,_tmpEligiblePosDisplay,_tmpMyRank,_tmpDefaultRank,_tmpAdp,_tmpStats,_tmpIsRookie,_tmpRoundNum,_tmpPos,_tmpRosterPos,_tmpTeamId,_tmpRosterOrder)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every qualifying pick in one sport and league with its team and player details, in
   * ascending round and pick order. It has no per-round summary rows and adds the keeper column
   * that the by-round query lacks.
   */
  public override fun observeDraftBoardSummary(sport: String, leagueId: String):
      Flow<List<DraftBoardPicksResult>> {
    // This is the second branch of the by-round query with keeper inserted as the fifth column and
    // the sort reversed to ascending. It excludes the same round_num values 0, 9999997 and 9999998
    // and drops rows whose round_num is NULL.
    val _sql: String = """
        |
        |        SELECT
        |            draft_pick.pick_num AS pick_num,
        |            draft_pick.round_num,
        |            draft_pick.roster_pos,
        |            draft_pick.auto_pick,
        |            draft_pick.keeper,
        |            draft_team.team_id AS team_id,
        |            draft_team.team_name,
        |            draft_team.team_logo,
        |            draft_team.team_present,
        |            draft_team.team_auto_pilot,
        |            draft_player_pool.adp,
        |            draft_player_pool.bye_week,
        |            draft_player_pool.default_rank,
        |            draft_player_pool.eligible_pos,
        |            draft_player_pool.eligible_pos_display,
        |            draft_player_pool.first_name,
        |            draft_player_pool.fpts,
        |            draft_player_pool.fpts_prior_season,
        |            draft_player_pool.full_name,
        |            draft_player_pool.is_rookie,
        |            draft_player_pool.last_name,
        |            draft_player_pool.my_rank,
        |            draft_player_pool.player_id AS player_id,
        |            draft_player_pool.pro_pos,
        |            draft_player_pool.pro_team,
        |            draft_player_pool.stats,
        |            draft_player_pool._id,
        |            draft_player_pool.league_id AS league_id,
        |            draft_player_pool.sport AS sport
        |        FROM draft_pick
        |        JOIN draft_team ON (
        |            draft_pick.sport = draft_team.sport AND
        |            draft_pick.league_id = draft_team.league_id AND
        |            draft_pick.team_id = draft_team.team_id
        |        )
        |        JOIN draft_player_pool ON (
        |            draft_pick.sport = ? AND
        |            draft_pick.league_id = ? AND
        |            draft_pick.sport = draft_player_pool.sport AND
        |            draft_pick.league_id = draft_player_pool.league_id AND
        |            draft_pick.player_id = draft_player_pool.player_id AND
        |            draft_pick.round_num != 0 AND
        |            draft_pick.round_num != 9999997 AND
        |            draft_pick.round_num != 9999998
        |        )
        |
        |        ORDER BY draft_pick.round_num ASC, draft_pick.pick_num ASC
        |    
        """.trimMargin()
    // This watches the same three tables as the by-round flow, so any edit that refreshes one of
    // them also refreshes the other.
    return createFlow(__db, false, arrayOf("draft_pick", "draft_team", "draft_player_pool")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Only two placeholders appear here, so each value is bound once, unlike the union query.
        val _argIndex_1: Int = 1
        _stmt.bindText(_argIndex_1, sport)
        val _argIndex_2: Int = 2
        _stmt.bindText(_argIndex_2, leagueId)
        // Because keeper takes position 4, every column after it sits one position higher than in
        // the by-round query. team_id is 5 here and 4 there, and sport is 28 instead of 27.
        val _columnIndexOfPickNum: Int = 0
        val _columnIndexOfRoundNum: Int = 1
        val _columnIndexOfRosterPos: Int = 2
        val _columnIndexOfAutoPick: Int = 3
        val _columnIndexOfKeeper: Int = 4
        val _columnIndexOfTeamId: Int = 5
        val _columnIndexOfTeamName: Int = 6
        val _columnIndexOfTeamLogo: Int = 7
        val _columnIndexOfTeamPresent: Int = 8
        val _columnIndexOfTeamAutoPilot: Int = 9
        val _columnIndexOfAdp: Int = 10
        val _columnIndexOfByeWeek: Int = 11
        val _columnIndexOfDefaultRank: Int = 12
        val _columnIndexOfEligiblePos: Int = 13
        val _columnIndexOfEligiblePosDisplay: Int = 14
        val _columnIndexOfFirstName: Int = 15
        val _columnIndexOfFpts: Int = 16
        val _columnIndexOfFptsPriorSeason: Int = 17
        val _columnIndexOfFullName: Int = 18
        val _columnIndexOfIsRookie: Int = 19
        val _columnIndexOfLastName: Int = 20
        val _columnIndexOfMyRank: Int = 21
        val _columnIndexOfPlayerId: Int = 22
        val _columnIndexOfProPos: Int = 23
        val _columnIndexOfProTeam: Int = 24
        val _columnIndexOfStats: Int = 25
        val _columnIndexOfId: Int = 26
        val _columnIndexOfLeagueId: Int = 27
        val _columnIndexOfSport: Int = 28
        val _result: MutableList<DraftBoardPicksResult> = mutableListOf()
        while (_stmt.step()) {
          val _item: DraftBoardPicksResult
          val _tmpPickNum: Int?
          if (_stmt.isNull(_columnIndexOfPickNum)) {
            _tmpPickNum = null
          } else {
            _tmpPickNum = _stmt.getLong(_columnIndexOfPickNum).toInt()
          }
          val _tmpRoundNum: Int?
          if (_stmt.isNull(_columnIndexOfRoundNum)) {
            _tmpRoundNum = null
          } else {
            _tmpRoundNum = _stmt.getLong(_columnIndexOfRoundNum).toInt()
          }
          val _tmpRosterPos: String?
          if (_stmt.isNull(_columnIndexOfRosterPos)) {
            _tmpRosterPos = null
          } else {
            _tmpRosterPos = _stmt.getText(_columnIndexOfRosterPos)
          }
          val _tmpAutoPick: Int?
          if (_stmt.isNull(_columnIndexOfAutoPick)) {
            _tmpAutoPick = null
          } else {
            _tmpAutoPick = _stmt.getLong(_columnIndexOfAutoPick).toInt()
          }
          // keeper is read as a nullable Int, so a pick with no keeper value gives null rather
          // than 0.
          val _tmpKeeper: Int?
          if (_stmt.isNull(_columnIndexOfKeeper)) {
            _tmpKeeper = null
          } else {
            _tmpKeeper = _stmt.getLong(_columnIndexOfKeeper).toInt()
          }
          val _tmpTeamId: String?
          if (_stmt.isNull(_columnIndexOfTeamId)) {
            _tmpTeamId = null
          } else {
            _tmpTeamId = _stmt.getText(_columnIndexOfTeamId)
          }
          val _tmpTeamName: String?
          if (_stmt.isNull(_columnIndexOfTeamName)) {
            _tmpTeamName = null
          } else {
            _tmpTeamName = _stmt.getText(_columnIndexOfTeamName)
          }
          val _tmpTeamLogo: String?
          if (_stmt.isNull(_columnIndexOfTeamLogo)) {
            _tmpTeamLogo = null
          } else {
            _tmpTeamLogo = _stmt.getText(_columnIndexOfTeamLogo)
          }
          val _tmpTeamPresent: Int?
          if (_stmt.isNull(_columnIndexOfTeamPresent)) {
            _tmpTeamPresent = null
          } else {
            _tmpTeamPresent = _stmt.getLong(_columnIndexOfTeamPresent).toInt()
          }
          val _tmpTeamAutoPilot: Int?
          if (_stmt.isNull(_columnIndexOfTeamAutoPilot)) {
            _tmpTeamAutoPilot = null
          } else {
            _tmpTeamAutoPilot = _stmt.getLong(_columnIndexOfTeamAutoPilot).toInt()
          }
          val _tmpAdp: Double?
          if (_stmt.isNull(_columnIndexOfAdp)) {
            _tmpAdp = null
          } else {
            _tmpAdp = _stmt.getDouble(_columnIndexOfAdp)
          }
          val _tmpByeWeek: String?
          if (_stmt.isNull(_columnIndexOfByeWeek)) {
            _tmpByeWeek = null
          } else {
            _tmpByeWeek = _stmt.getText(_columnIndexOfByeWeek)
          }
          val _tmpDefaultRank: Int?
          if (_stmt.isNull(_columnIndexOfDefaultRank)) {
            _tmpDefaultRank = null
          } else {
            _tmpDefaultRank = _stmt.getLong(_columnIndexOfDefaultRank).toInt()
          }
          val _tmpEligiblePos: String?
          if (_stmt.isNull(_columnIndexOfEligiblePos)) {
            _tmpEligiblePos = null
          } else {
            _tmpEligiblePos = _stmt.getText(_columnIndexOfEligiblePos)
          }
          val _tmpEligiblePosDisplay: String?
          if (_stmt.isNull(_columnIndexOfEligiblePosDisplay)) {
            _tmpEligiblePosDisplay = null
          } else {
            _tmpEligiblePosDisplay = _stmt.getText(_columnIndexOfEligiblePosDisplay)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpFpts: String?
          if (_stmt.isNull(_columnIndexOfFpts)) {
            _tmpFpts = null
          } else {
            _tmpFpts = _stmt.getText(_columnIndexOfFpts)
          }
          val _tmpFptsPriorSeason: String?
          if (_stmt.isNull(_columnIndexOfFptsPriorSeason)) {
            _tmpFptsPriorSeason = null
          } else {
            _tmpFptsPriorSeason = _stmt.getText(_columnIndexOfFptsPriorSeason)
          }
          val _tmpFullName: String?
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          }
          val _tmpIsRookie: Int?
          if (_stmt.isNull(_columnIndexOfIsRookie)) {
            _tmpIsRookie = null
          } else {
            _tmpIsRookie = _stmt.getLong(_columnIndexOfIsRookie).toInt()
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpMyRank: Int?
          if (_stmt.isNull(_columnIndexOfMyRank)) {
            _tmpMyRank = null
          } else {
            _tmpMyRank = _stmt.getLong(_columnIndexOfMyRank).toInt()
          }
          val _tmpPlayerId: String?
          if (_stmt.isNull(_columnIndexOfPlayerId)) {
            _tmpPlayerId = null
          } else {
            _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          }
          val _tmpProPos: String?
          if (_stmt.isNull(_columnIndexOfProPos)) {
            _tmpProPos = null
          } else {
            _tmpProPos = _stmt.getText(_columnIndexOfProPos)
          }
          val _tmpProTeam: String?
          if (_stmt.isNull(_columnIndexOfProTeam)) {
            _tmpProTeam = null
          } else {
            _tmpProTeam = _stmt.getText(_columnIndexOfProTeam)
          }
          val _tmpStats: String?
          if (_stmt.isNull(_columnIndexOfStats)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getText(_columnIndexOfStats)
          }
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpLeagueId: String?
          if (_stmt.isNull(_columnIndexOfLeagueId)) {
            _tmpLeagueId = null
          } else {
            _tmpLeagueId = _stmt.getText(_columnIndexOfLeagueId)
          }
          val _tmpSport: String?
          if (_stmt.isNull(_columnIndexOfSport)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(_columnIndexOfSport)
          }
          // keeper is passed last, after is_rookie, even though it is selected fifth, because that
          // is where the constructor takes it.
          _item =
              DraftBoardPicksResult(_tmpPickNum,_tmpRoundNum,_tmpRosterPos,_tmpAutoPick,_tmpTeamId,_tmpTeamName,_tmpTeamLogo,_tmpTeamPresent,_tmpTeamAutoPilot,_tmpId,_tmpSport,_tmpLeagueId,_tmpPlayerId,_tmpFullName,_tmpFirstName,_tmpLastName,_tmpProPos,_tmpProTeam,_tmpFpts,_tmpFptsPriorSeason,_tmpByeWeek,_tmpEligiblePos,_tmpEligiblePosDisplay,_tmpMyRank,_tmpDefaultRank,_tmpAdp,_tmpStats,_tmpIsRookie,_tmpKeeper)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every draft_team row for one sport and league. The SQL has no ORDER BY, so the row order
   * is whatever SQLite returns.
   */
  public override fun observeTeamList(sport: String, leagueId: String): Flow<List<DraftTeamEntity>> {
    // SELECT * leaves column positions up to the table definition, which is why this method looks
    // columns up by name instead of using fixed numbers.
    val _sql: String = "SELECT * FROM draft_team WHERE sport = ? AND league_id = ?"
    // Only draft_team is watched, so changes to picks or players do not re-run this query.
    return createFlow(__db, false, arrayOf("draft_team")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One variable is reused for both placeholders, set to 1 for sport and then to 2 for
        // leagueId.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSport: Int = getColumnIndexOrThrow(_stmt, "sport")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "league_id")
        val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_stmt, "team_id")
        val _columnIndexOfTeamName: Int = getColumnIndexOrThrow(_stmt, "team_name")
        // team_name_and_owners is read only by this method; none of the joined queries select it.
        val _columnIndexOfTeamNameAndOwners: Int = getColumnIndexOrThrow(_stmt,
            "team_name_and_owners")
        val _columnIndexOfTeamLogo: Int = getColumnIndexOrThrow(_stmt, "team_logo")
        val _columnIndexOfTeamPresent: Int = getColumnIndexOrThrow(_stmt, "team_present")
        val _columnIndexOfTeamAutoPilot: Int = getColumnIndexOrThrow(_stmt, "team_auto_pilot")
        val _result: MutableList<DraftTeamEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DraftTeamEntity
          // _id is the only column here read without an isNull check, and it goes straight into a
          // non-null Long.
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSport: String?
          if (_stmt.isNull(_columnIndexOfSport)) {
            _tmpSport = null
          } else {
            _tmpSport = _stmt.getText(_columnIndexOfSport)
          }
          val _tmpLeagueId: String?
          if (_stmt.isNull(_columnIndexOfLeagueId)) {
            _tmpLeagueId = null
          } else {
            _tmpLeagueId = _stmt.getText(_columnIndexOfLeagueId)
          }
          val _tmpTeamId: String?
          if (_stmt.isNull(_columnIndexOfTeamId)) {
            _tmpTeamId = null
          } else {
            _tmpTeamId = _stmt.getText(_columnIndexOfTeamId)
          }
          val _tmpTeamName: String?
          if (_stmt.isNull(_columnIndexOfTeamName)) {
            _tmpTeamName = null
          } else {
            _tmpTeamName = _stmt.getText(_columnIndexOfTeamName)
          }
          val _tmpTeamNameAndOwners: String?
          if (_stmt.isNull(_columnIndexOfTeamNameAndOwners)) {
            _tmpTeamNameAndOwners = null
          } else {
            _tmpTeamNameAndOwners = _stmt.getText(_columnIndexOfTeamNameAndOwners)
          }
          val _tmpTeamLogo: String?
          if (_stmt.isNull(_columnIndexOfTeamLogo)) {
            _tmpTeamLogo = null
          } else {
            _tmpTeamLogo = _stmt.getText(_columnIndexOfTeamLogo)
          }
          val _tmpTeamPresent: Int?
          if (_stmt.isNull(_columnIndexOfTeamPresent)) {
            _tmpTeamPresent = null
          } else {
            _tmpTeamPresent = _stmt.getLong(_columnIndexOfTeamPresent).toInt()
          }
          val _tmpTeamAutoPilot: Int?
          if (_stmt.isNull(_columnIndexOfTeamAutoPilot)) {
            _tmpTeamAutoPilot = null
          } else {
            _tmpTeamAutoPilot = _stmt.getLong(_columnIndexOfTeamAutoPilot).toInt()
          }
          // The entity receives all nine columns in the order they were looked up.
          _item =
              DraftTeamEntity(_tmpId,_tmpSport,_tmpLeagueId,_tmpTeamId,_tmpTeamName,_tmpTeamNameAndOwners,_tmpTeamLogo,_tmpTeamPresent,_tmpTeamAutoPilot)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the distinct roster positions of one team whose pick rows have pick_num 0 and round_num
   * 9999998. Each position appears once, sorted by the roster ordering table.
   */
  public override fun observeVacancies(
    sport: String,
    leagueId: String,
    teamId: String,
  ): Flow<List<DraftVacancyResult>> {
    // The comma join behaves as an inner join, so a position with no draft_roster_ordering row for
    // the same sport and league is dropped. GROUP BY collapses duplicates: three such picks with
    // the same roster_pos give one row. The _id used for ORDER BY is a bare column, taken from one
    // matching ordering row per group.
    val _sql: String = """
        |
        |        SELECT draft_pick.roster_pos
        |        FROM draft_pick, draft_roster_ordering
        |        WHERE
        |            draft_pick.sport = ? AND
        |            draft_pick.league_id = ? AND
        |            draft_pick.team_id = ? AND
        |            draft_pick.pick_num = 0 AND
        |            draft_pick.round_num = 9999998 AND
        |            draft_pick.sport = draft_roster_ordering.sport AND
        |            draft_pick.league_id = draft_roster_ordering.league_id AND
        |            draft_pick.roster_pos = draft_roster_ordering.roster_pos
        |        GROUP BY draft_pick.roster_pos
        |        ORDER BY draft_roster_ordering._id
        |    
        """.trimMargin()
    // The flow watches draft_pick and draft_roster_ordering, the two tables named in the FROM
    // clause.
    return createFlow(__db, false, arrayOf("draft_pick", "draft_roster_ordering")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One variable is reused for all three placeholders, bound in text order as sport, league,
        // then team.
        var _argIndex_1: Int = 1
        _stmt.bindText(_argIndex_1, sport)
        _argIndex_1 = 2
        _stmt.bindText(_argIndex_1, leagueId)
        _argIndex_1 = 3
        _stmt.bindText(_argIndex_1, teamId)
        // Only roster_pos is selected, so it is always at position 0.
        val _columnIndexOfRosterPos: Int = 0
        val _result: MutableList<DraftVacancyResult> = mutableListOf()
        while (_stmt.step()) {
          val _item: DraftVacancyResult
          val _tmpRosterPos: String?
          if (_stmt.isNull(_columnIndexOfRosterPos)) {
            _tmpRosterPos = null
          } else {
            _tmpRosterPos = _stmt.getText(_columnIndexOfRosterPos)
          }
          // Each row wraps one position string; a NULL roster_pos stays null in the result.
          _item = DraftVacancyResult(_tmpRosterPos)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The companion object belongs to the class rather than to an instance, so its function can be
   * called without a database.
   */
  public companion object {
    /**
     * The list is empty because every column here maps straight to a Long, Double or String, so no
     * type converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
