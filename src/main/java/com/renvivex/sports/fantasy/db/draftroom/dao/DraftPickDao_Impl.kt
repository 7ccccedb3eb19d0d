package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftPickEntity
import com.renvivex.sports.fantasy.db.draftroom.result.PicksPerPositionResult
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DraftPickDao_Impl(
  __db: RoomDatabase,
) : DraftPickDao {
  private val db: RoomDatabase

  private val insertAdapterOfDraftPickEntity: EntityInsertAdapter<DraftPickEntity>
  init {
    this.db = __db
    this.insertAdapterOfDraftPickEntity = object : EntityInsertAdapter<DraftPickEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `draft_pick` (`_id`,`sport`,`league_id`,`team_id`,`pick_num`,`round_num`,`player_id`,`pos`,`roster_pos`,`auto_pick`,`keeper`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DraftPickEntity) {
        statement.bindLong(1, entity.id)
        val _tmpSport: String? = entity.sport
        if (_tmpSport == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSport)
        }
        val _tmpLeagueId: String? = entity.leagueId
        if (_tmpLeagueId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLeagueId)
        }
        val _tmpTeamId: String? = entity.teamId
        if (_tmpTeamId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTeamId)
        }
        val _tmpPickNum: Int? = entity.pickNum
        if (_tmpPickNum == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpPickNum.toLong())
        }
        val _tmpRoundNum: Int? = entity.roundNum
        if (_tmpRoundNum == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpRoundNum.toLong())
        }
        val _tmpPlayerId: String? = entity.playerId
        if (_tmpPlayerId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPlayerId)
        }
        val _tmpPos: String? = entity.pos
        if (_tmpPos == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPos)
        }
        val _tmpRosterPos: String? = entity.rosterPos
        if (_tmpRosterPos == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRosterPos)
        }
        val _tmpAutoPick: Int? = entity.autoPick
        if (_tmpAutoPick == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpAutoPick.toLong())
        }
        val _tmpKeeper: Int? = entity.keeper
        if (_tmpKeeper == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpKeeper.toLong())
        }
      }
    }
  }

  public override suspend fun insertPicks(picks: List<DraftPickEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfDraftPickEntity.insert(_connection, picks)
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun updateVacancies(
    sport: String,
    leagueId: String,
    teamId: String,
    vacantPositions: List<String>,
  ): Unit = performInTransactionSuspending(db) {
    super.updateVacancies(sport, leagueId, teamId, vacantPositions)
  }

  public override suspend fun getLastPick(sport: String, leagueId: String): DraftPickEntity? {
    val _sql: String = "SELECT * FROM draft_pick WHERE sport = ? AND league_id = ? ORDER BY pick_num DESC LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSport: Int = getColumnIndexOrThrow(_stmt, "sport")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "league_id")
        val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_stmt, "team_id")
        val _columnIndexOfPickNum: Int = getColumnIndexOrThrow(_stmt, "pick_num")
        val _columnIndexOfRoundNum: Int = getColumnIndexOrThrow(_stmt, "round_num")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "player_id")
        val _columnIndexOfPos: Int = getColumnIndexOrThrow(_stmt, "pos")
        val _columnIndexOfRosterPos: Int = getColumnIndexOrThrow(_stmt, "roster_pos")
        val _columnIndexOfAutoPick: Int = getColumnIndexOrThrow(_stmt, "auto_pick")
        val _columnIndexOfKeeper: Int = getColumnIndexOrThrow(_stmt, "keeper")
        val _result: DraftPickEntity?
        if (_stmt.step()) {
          _result = DraftPickEntity(
            id = _stmt.getLong(_columnIndexOfId),
            sport = if (_stmt.isNull(_columnIndexOfSport)) null else _stmt.getText(_columnIndexOfSport),
            leagueId = if (_stmt.isNull(_columnIndexOfLeagueId)) null else _stmt.getText(_columnIndexOfLeagueId),
            teamId = if (_stmt.isNull(_columnIndexOfTeamId)) null else _stmt.getText(_columnIndexOfTeamId),
            pickNum = if (_stmt.isNull(_columnIndexOfPickNum)) null else _stmt.getLong(_columnIndexOfPickNum).toInt(),
            roundNum = if (_stmt.isNull(_columnIndexOfRoundNum)) null else _stmt.getLong(_columnIndexOfRoundNum).toInt(),
            playerId = if (_stmt.isNull(_columnIndexOfPlayerId)) null else _stmt.getText(_columnIndexOfPlayerId),
            pos = if (_stmt.isNull(_columnIndexOfPos)) null else _stmt.getText(_columnIndexOfPos),
            rosterPos = if (_stmt.isNull(_columnIndexOfRosterPos)) null else _stmt.getText(_columnIndexOfRosterPos),
            autoPick = if (_stmt.isNull(_columnIndexOfAutoPick)) null else _stmt.getLong(_columnIndexOfAutoPick).toInt(),
            keeper = if (_stmt.isNull(_columnIndexOfKeeper)) null else _stmt.getLong(_columnIndexOfKeeper).toInt(),
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun countPicksPerPosition(
    sport: String,
    leagueId: String,
    teamId: String,
  ): List<PicksPerPositionResult> {
    val _sql: String = """
        |
        |        SELECT dp.pos, dlr.max_active, count(dp.pos) AS total
        |        FROM draft_pick dp
        |        JOIN draft_league_rules dlr ON (dlr.abbr = dp.pos)
        |        WHERE dp.sport = ? AND dp.league_id = ? AND dp.team_id = ?
        |          AND dp.pick_num != 0
        |        GROUP BY dp.pos
        |    
        """.trimMargin()
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 3
        _stmt.bindText(_argIndex, teamId)
        val _result: MutableList<PicksPerPositionResult> = mutableListOf()
        while (_stmt.step()) {
          val _item: PicksPerPositionResult
          val _tmpPos: String
          _tmpPos = _stmt.getText(0)
          val _tmpMaxActive: Int
          _tmpMaxActive = _stmt.getLong(1).toInt()
          val _tmpTotal: Int
          _tmpTotal = _stmt.getLong(2).toInt()
          _item = PicksPerPositionResult(_tmpPos,_tmpMaxActive,_tmpTotal)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearRealPicks(doesNotFit: Int, stillFits: Int): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM draft_pick WHERE round_num != ? AND round_num != ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, doesNotFit.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, stillFits.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun clearAllPicks(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM draft_pick"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteKeeperPicksByPlayerIds(
    playerIds: List<String>,
    sport: String,
    leagueId: String,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM draft_pick WHERE player_id IN (")
    val _inputSize: Int = playerIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND sport = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND league_id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in playerIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2 + _inputSize
        _stmt.bindText(_argIndex, leagueId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deletePicksByPickNums(
    pickNums: List<Int>,
    sport: String,
    leagueId: String,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM draft_pick WHERE pick_num IN (")
    val _inputSize: Int = pickNums.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND sport = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND league_id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in pickNums) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, sport)
        _argIndex = 2 + _inputSize
        _stmt.bindText(_argIndex, leagueId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updatePickLineup(
    playerId: String,
    pos: String,
    rosterPos: String,
    sport: String,
    leagueId: String,
  ): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "UPDATE draft_pick SET pos = ?, roster_pos = ? WHERE player_id = ? AND sport = ? AND league_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pos)
      _argIndex = 2
      _stmt.bindText(_argIndex, rosterPos)
      _argIndex = 3
      _stmt.bindText(_argIndex, playerId)
      _argIndex = 4
      _stmt.bindText(_argIndex, sport)
      _argIndex = 5
      _stmt.bindText(_argIndex, leagueId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun clearVacanciesNotIn(
    doesNotFit: Int,
    positions: List<String>,
    sport: String,
    leagueId: String,
    teamId: String,
    noPick: Int,
    playerIdNone: String,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        UPDATE draft_pick SET round_num = ?\n")
    _stringBuilder.append("        WHERE pos NOT IN (")
    val _inputSize: Int = positions.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND sport = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND league_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND team_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND pick_num = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND player_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, doesNotFit.toLong())
        _argIndex = 2
        for (_item: String in positions) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 2 + _inputSize
        _stmt.bindText(_argIndex, sport)
        _argIndex = 3 + _inputSize
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 4 + _inputSize
        _stmt.bindText(_argIndex, teamId)
        _argIndex = 5 + _inputSize
        _stmt.bindLong(_argIndex, noPick.toLong())
        _argIndex = 6 + _inputSize
        _stmt.bindText(_argIndex, playerIdNone)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun enableVacanciesIn(
    stillFits: Int,
    positions: List<String>,
    sport: String,
    leagueId: String,
    teamId: String,
    noPick: Int,
    playerIdNone: String,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        UPDATE draft_pick SET round_num = ?\n")
    _stringBuilder.append("        WHERE pos IN (")
    val _inputSize: Int = positions.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND sport = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND league_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND team_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND pick_num = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND player_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, stillFits.toLong())
        _argIndex = 2
        for (_item: String in positions) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 2 + _inputSize
        _stmt.bindText(_argIndex, sport)
        _argIndex = 3 + _inputSize
        _stmt.bindText(_argIndex, leagueId)
        _argIndex = 4 + _inputSize
        _stmt.bindText(_argIndex, teamId)
        _argIndex = 5 + _inputSize
        _stmt.bindLong(_argIndex, noPick.toLong())
        _argIndex = 6 + _inputSize
        _stmt.bindText(_argIndex, playerIdNone)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAllVacancies(
    doesNotFit: Int,
    sport: String,
    leagueId: String,
    teamId: String,
    noPick: Int,
    playerIdNone: String,
  ): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE draft_pick SET round_num = ?
        |        WHERE sport = ? AND league_id = ? AND team_id = ?
        |          AND pick_num = ? AND player_id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, doesNotFit.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, sport)
      _argIndex = 3
      _stmt.bindText(_argIndex, leagueId)
      _argIndex = 4
      _stmt.bindText(_argIndex, teamId)
      _argIndex = 5
      _stmt.bindLong(_argIndex, noPick.toLong())
      _argIndex = 6
      _stmt.bindText(_argIndex, playerIdNone)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun markExcessVacanciesDoesNotFit(
    doesNotFit: Int,
    sport: String,
    leagueId: String,
    teamId: String,
    pos: String,
    limit: Int,
  ): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE draft_pick SET round_num = ?
        |        WHERE _id IN (
        |            SELECT _id FROM draft_pick
        |            WHERE sport = ? AND league_id = ? AND team_id = ?
        |              AND pick_num = 0 AND player_id = '0' AND pos = ?
        |            ORDER BY _id ASC
        |            LIMIT ?
        |        )
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, doesNotFit.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, sport)
      _argIndex = 3
      _stmt.bindText(_argIndex, leagueId)
      _argIndex = 4
      _stmt.bindText(_argIndex, teamId)
      _argIndex = 5
      _stmt.bindText(_argIndex, pos)
      _argIndex = 6
      _stmt.bindLong(_argIndex, limit.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
