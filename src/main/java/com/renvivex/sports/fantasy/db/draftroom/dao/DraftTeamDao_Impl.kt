package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftTeamEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DraftTeamDao_Impl(
  __db: RoomDatabase,
) : DraftTeamDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDraftTeamEntity: EntityInsertAdapter<DraftTeamEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDraftTeamEntity = object : EntityInsertAdapter<DraftTeamEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `draft_team` (`_id`,`sport`,`league_id`,`team_id`,`team_name`,`team_name_and_owners`,`team_logo`,`team_present`,`team_auto_pilot`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DraftTeamEntity) {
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
        val _tmpTeamName: String? = entity.teamName
        if (_tmpTeamName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTeamName)
        }
        val _tmpTeamNameAndOwners: String? = entity.teamNameAndOwners
        if (_tmpTeamNameAndOwners == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTeamNameAndOwners)
        }
        val _tmpTeamLogo: String? = entity.teamLogo
        if (_tmpTeamLogo == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTeamLogo)
        }
        val _tmpTeamPresent: Int? = entity.teamPresent
        if (_tmpTeamPresent == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTeamPresent.toLong())
        }
        val _tmpTeamAutoPilot: Int? = entity.teamAutoPilot
        if (_tmpTeamAutoPilot == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpTeamAutoPilot.toLong())
        }
      }
    }
  }

  public override suspend fun insertTeams(teams: List<DraftTeamEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDraftTeamEntity.insert(_connection, teams)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM draft_team")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun setAllTeamsAbsent(sport: String, leagueId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE draft_team SET team_present = 0 WHERE sport = ? AND league_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, sport)
      _argIndex = 2
      _stmt.bindText(_argIndex, leagueId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun setTeamsPresent(
    teamIds: List<String>,
    sport: String,
    leagueId: String,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE draft_team SET team_present = 1 WHERE team_id IN (")
    val _inputSize: Int = teamIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND sport = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND league_id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in teamIds) {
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

  public override suspend fun setTeamsAbsent(
    teamIds: List<String>,
    sport: String,
    leagueId: String,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE draft_team SET team_present = 0 WHERE team_id NOT IN (")
    val _inputSize: Int = teamIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND sport = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND league_id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in teamIds) {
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

  public override suspend fun setAllTeamsAutoPilotOff(sport: String, leagueId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE draft_team SET team_auto_pilot = 0 WHERE sport = ? AND league_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, sport)
      _argIndex = 2
      _stmt.bindText(_argIndex, leagueId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun setTeamsAutoPilotOn(
    teamIds: List<String>,
    sport: String,
    leagueId: String,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE draft_team SET team_auto_pilot = 1 WHERE team_id IN (")
    val _inputSize: Int = teamIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND sport = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND league_id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in teamIds) {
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

  public override suspend fun setTeamsAutoPilotOff(
    teamIds: List<String>,
    sport: String,
    leagueId: String,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE draft_team SET team_auto_pilot = 0 WHERE team_id NOT IN (")
    val _inputSize: Int = teamIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND sport = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND league_id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in teamIds) {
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
