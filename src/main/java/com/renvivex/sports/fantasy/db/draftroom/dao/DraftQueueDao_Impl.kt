/*
 * Streams a sport's and league's draft queue as a list in which each queued player is paired with
 * that player's pool details. The list is sorted by queue position. createFlow watches draft_queue
 * and draft_player_pool, and re-runs the whole query whenever either table changes, emitting a
 * fresh list each time. Each result row is read by fixed column index, with an SQL NULL check on
 * every column, into one DraftQueueItemResult.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.result.DraftQueueItemResult
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName",
)
public class DraftQueueDao_Impl(
  private val __db: RoomDatabase,
) : DraftQueueDao {
  /**
   * Because the join is a LEFT JOIN, a queued player with no matching pool row still appears. Its
   * queue_pos, player_id, sport and league_id are set, and every pool column from _id through
   * is_rookie is null. Rows that share a queue_pos come back in no defined order, since queue_pos
   * is the only sort key.
   */
  override fun observeQueue(sport: String, leagueId: String):
      Flow<List<DraftQueueItemResult>> {
    val _sql: String = """
        SELECT dq.queue_pos AS queue_pos, dq.player_id AS player_id,
               dq.sport AS sport, dq.league_id AS league_id,
               dp._id AS _id,
               dp.full_name AS full_name, dp.first_name AS first_name, dp.last_name AS last_name,
               dp.pro_pos AS pro_pos, dp.pro_team AS pro_team, dp.fpts AS fpts,
               dp.fpts_prior_season AS fpts_prior_season, dp.bye_week AS bye_week,
               dp.eligible_pos AS eligible_pos, dp.eligible_pos_display AS eligible_pos_display,
               dp.my_rank AS my_rank, dp.default_rank AS default_rank, dp.adp AS adp,
               dp.stats AS stats, dp.is_rookie AS is_rookie
        FROM draft_queue dq
        LEFT JOIN draft_player_pool dp ON (
            dq.sport = dp.sport AND
            dq.league_id = dp.league_id AND
            dq.player_id = dp.player_id
        )
        WHERE dq.sport = ? AND dq.league_id = ?
        ORDER BY dq.queue_pos
    """
    // The false argument runs each read outside a transaction. The table-name array is what
    // decides which writes trigger a new emission, so a table added to the join must also be added
    // here.
    return createFlow(__db, false, arrayOf("draft_queue", "draft_player_pool")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters are 1-based and follow the order of the ? marks: sport is bound to the first
        // and leagueId to the second.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        // These indexes must follow the SELECT list's order exactly; for example _id is the fifth
        // selected column, so it is index 4. Reordering the SELECT without changing these would
        // read the wrong columns.
        val _columnIndexOfQueuePos: Int = 0
        val _columnIndexOfPlayerId: Int = 1
        val _columnIndexOfSport: Int = 2
        val _columnIndexOfLeagueId: Int = 3
        val _columnIndexOf_id: Int = 4
        val _columnIndexOfFullName: Int = 5
        val _columnIndexOfFirstName: Int = 6
        val _columnIndexOfLastName: Int = 7
        val _columnIndexOfProPos: Int = 8
        val _columnIndexOfProTeam: Int = 9
        val _columnIndexOfFpts: Int = 10
        val _columnIndexOfFptsPriorSeason: Int = 11
        val _columnIndexOfByeWeek: Int = 12
        val _columnIndexOfEligiblePos: Int = 13
        val _columnIndexOfEligiblePosDisplay: Int = 14
        val _columnIndexOfMyRank: Int = 15
        val _columnIndexOfDefaultRank: Int = 16
        val _columnIndexOfAdp: Int = 17
        val _columnIndexOfStats: Int = 18
        val _columnIndexOfIsRookie: Int = 19
        val _result: MutableList<DraftQueueItemResult> = mutableListOf()
        // step() returns false once the rows run out, so an empty queue emits an empty list rather
        // than null.
        while (_stmt.step()) {
          val _item: DraftQueueItemResult
          val _tmpQueuePos: Int?
          if (_stmt.isNull(_columnIndexOfQueuePos)) {
            _tmpQueuePos = null
          } else {
            // The integer is read as 64-bit and narrowed with toInt, which keeps only the low 32
            // bits.
            _tmpQueuePos = _stmt.getLong(_columnIndexOfQueuePos).toInt()
          }
          val _tmpPlayerId: String?
          if (_stmt.isNull(_columnIndexOfPlayerId)) {
            _tmpPlayerId = null
          } else {
            _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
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
          val _tmp_id: Long?
          if (_stmt.isNull(_columnIndexOf_id)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getLong(_columnIndexOf_id)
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
            // fpts is read as text. If the stored value is numeric, SQLite converts it to its text
            // form.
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
            // adp is the only column read as a floating-point value.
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
            // is_rookie stays a nullable Int, so 0, 1 and null all pass through unchanged rather
            // than becoming a Boolean.
            _tmpIsRookie = _stmt.getLong(_columnIndexOfIsRookie).toInt()
          }
          // The values are passed by position, in the same order as the SELECT list.
          _item = DraftQueueItemResult(_tmpQueuePos,_tmpPlayerId,_tmpSport,_tmpLeagueId,_tmp_id,_tmpFullName,_tmpFirstName,_tmpLastName,_tmpProPos,_tmpProTeam,_tmpFpts,_tmpFptsPriorSeason,_tmpByeWeek,_tmpEligiblePos,_tmpEligiblePosDisplay,_tmpMyRank,_tmpDefaultRank,_tmpAdp,_tmpStats,_tmpIsRookie)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when a read throws, so each emission releases the statement
        // it prepared.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are listed, since every column is read directly as text, integer or
     * double.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
