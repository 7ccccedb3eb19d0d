package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.result.DraftOrderWithTeamResult
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DraftOrderDao_Impl(
  __db: RoomDatabase,
) : DraftOrderDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override fun observeUpcomingDraftOrder(
    sport: String,
    leagueId: String,
  ): Flow<List<DraftOrderWithTeamResult>> {
    val _sql: String = """
        |
        |        SELECT
        |            draft_order._id,
        |            draft_order.pick_num,
        |            draft_order.round_num,
        |            draft_order.team_id,
        |            draft_team.team_name,
        |            draft_team.team_logo,
        |            draft_team.team_auto_pilot,
        |            draft_team.team_present
        |        FROM draft_team
        |        JOIN draft_order ON (draft_order.team_id = draft_team.team_id)
        |        WHERE draft_order.sport = ? AND draft_order.league_id = ?
        |        ORDER BY draft_order._id
        |    
        """.trimMargin()
    return createFlow(__db, false, arrayOf("draft_team", "draft_order")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        val _cursorIndexOfId: Int = 0
        val _cursorIndexOfPickNum: Int = 1
        val _cursorIndexOfRoundNum: Int = 2
        val _cursorIndexOfTeamId: Int = 3
        val _cursorIndexOfTeamName: Int = 4
        val _cursorIndexOfTeamLogo: Int = 5
        val _cursorIndexOfTeamAutoPilot: Int = 6
        val _cursorIndexOfTeamPresent: Int = 7
        val _result: MutableList<DraftOrderWithTeamResult> = mutableListOf()
        while (_stmt.step()) {
          val _item: DraftOrderWithTeamResult
          val _tmpId: Long?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId)
          }
          val _tmpPickNum: Int?
          if (_stmt.isNull(_cursorIndexOfPickNum)) {
            _tmpPickNum = null
          } else {
            _tmpPickNum = _stmt.getLong(_cursorIndexOfPickNum).toInt()
          }
          val _tmpRoundNum: Int?
          if (_stmt.isNull(_cursorIndexOfRoundNum)) {
            _tmpRoundNum = null
          } else {
            _tmpRoundNum = _stmt.getLong(_cursorIndexOfRoundNum).toInt()
          }
          val _tmpTeamId: String?
          if (_stmt.isNull(_cursorIndexOfTeamId)) {
            _tmpTeamId = null
          } else {
            _tmpTeamId = _stmt.getText(_cursorIndexOfTeamId)
          }
          val _tmpTeamName: String?
          if (_stmt.isNull(_cursorIndexOfTeamName)) {
            _tmpTeamName = null
          } else {
            _tmpTeamName = _stmt.getText(_cursorIndexOfTeamName)
          }
          val _tmpTeamLogo: String?
          if (_stmt.isNull(_cursorIndexOfTeamLogo)) {
            _tmpTeamLogo = null
          } else {
            _tmpTeamLogo = _stmt.getText(_cursorIndexOfTeamLogo)
          }
          val _tmpTeamAutoPilot: Int?
          if (_stmt.isNull(_cursorIndexOfTeamAutoPilot)) {
            _tmpTeamAutoPilot = null
          } else {
            _tmpTeamAutoPilot = _stmt.getLong(_cursorIndexOfTeamAutoPilot).toInt()
          }
          val _tmpTeamPresent: Int?
          if (_stmt.isNull(_cursorIndexOfTeamPresent)) {
            _tmpTeamPresent = null
          } else {
            _tmpTeamPresent = _stmt.getLong(_cursorIndexOfTeamPresent).toInt()
          }
          _item = DraftOrderWithTeamResult(_tmpId,_tmpPickNum,_tmpRoundNum,_tmpTeamId,_tmpTeamName,_tmpTeamLogo,_tmpTeamAutoPilot,_tmpTeamPresent)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
