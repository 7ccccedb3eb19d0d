/*
 * Writes to and reads from the draft_queue table on the database passed to the constructor. Single
 * and batch inserts share one adapter whose statement uses INSERT OR IGNORE, so a row that hits a
 * constraint is skipped without an error. Every other method prepares its own statement inside
 * performSuspending, binds arguments by position, and closes the statement in finally.
 * enqueuePlayer wraps the interface's default body in a transaction, so its position lookup and
 * insert can't interleave with other writes.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftQueueEntity
import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName",
)
public class DraftQueueWriteDao_Impl(
  __db: RoomDatabase,
) : DraftQueueWriteDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDraftQueueEntity: EntityInsertAdapter<DraftQueueEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfDraftQueueEntity = object : EntityInsertAdapter<DraftQueueEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `draft_queue` (`_id`,`sport`,`league_id`,`player_id`,`queue_pos`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DraftQueueEntity) {
        // id is always bound as a number. The four remaining fields each get an explicit NULL when
        // they are null.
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
        val _tmpPlayerId: String? = entity.playerId
        if (_tmpPlayerId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPlayerId)
        }
        val _tmpQueuePos: Int? = entity.queuePos
        if (_tmpQueuePos == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpQueuePos.toLong())
        }
      }
    }
  }

  /**
   * The insert runs as a write inside a transaction. If OR IGNORE skips the row, Room returns -1
   * instead of a rowid.
   */
  public override suspend fun insert(entity: DraftQueueEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfDraftQueueEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * All entities are inserted in one transaction. A conflict skips only the conflicting row; the
   * others are still inserted.
   */
  public override suspend fun insertAll(entities: List<DraftQueueEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfDraftQueueEntity.insert(_connection, entities)
  }

  public override suspend fun enqueuePlayer(
    sport: String,
    leagueId: String,
    playerId: String,
  ): Unit = performInTransactionSuspending(__db) {
    // The interface's default body runs inside the transaction opened here, so the position lookup
    // and the insert happen as one unit.
    super@DraftQueueWriteDao_Impl.enqueuePlayer(sport, leagueId, playerId)
  }

  /**
   * No WHERE clause is applied, so this clears queues for every sport and league at once.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM draft_queue"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deletePlayers(
    playerIds: List<String>,
    sport: String,
    leagueId: String,
  ) {
    // The SQL is built on each call because the IN list needs one placeholder per id. For example,
    // three ids give IN (?,?,?), with sport at index 4 and leagueId at index 5.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM draft_queue WHERE player_id IN (")
    val _inputSize: Int = playerIds.size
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
        for (_item: String in playerIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The indexes are computed from the list size and do not depend on the loop's final
        // counter. With two ids, sport lands at 3 and leagueId at 4.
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

  /**
   * This is read-only and runs without its own transaction.
   */
  public override suspend fun getQueueCount(sport: String, leagueId: String): Int = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM draft_queue WHERE sport = ? AND league_id = ?"
    // COUNT(*) always yields exactly one row. For an empty queue that row holds 0, so the else
    // branch only guards against a missing row.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, sport)
      _argIndex = 2
      _stmt.bindText(_argIndex, leagueId)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The query returns one more than the highest position, or 0 when the league has no rows. For
   * example, with positions 0, 1 and 4, it returns 5. Gaps are not filled.
   */
  public override suspend fun getNextQueuePos(sport: String, leagueId: String): Int = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT COALESCE(MAX(queue_pos), -1) + 1 FROM draft_queue WHERE sport = ? AND league_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, sport)
      _argIndex = 2
      _stmt.bindText(_argIndex, leagueId)
      val _result: Int
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only this one row's position changes; other rows are not shifted, so two rows can end up with
   * the same queue_pos. pos is bound first because the SET clause comes before the WHERE clause.
   */
  public override suspend fun updateQueuePos(
    playerId: String,
    pos: Int,
    sport: String,
    leagueId: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE draft_queue SET queue_pos = ? WHERE player_id = ? AND sport = ? AND league_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, pos.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, playerId)
      _argIndex = 3
      _stmt.bindText(_argIndex, sport)
      _argIndex = 4
      _stmt.bindText(_argIndex, leagueId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No converters are needed, since every bound value is text or an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
