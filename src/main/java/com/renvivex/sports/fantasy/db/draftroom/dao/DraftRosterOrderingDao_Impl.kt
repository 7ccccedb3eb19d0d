package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftRosterOrderingEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DraftRosterOrderingDao_Impl(
  __db: RoomDatabase,
) : DraftRosterOrderingDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDraftRosterOrderingEntity: EntityInsertAdapter<DraftRosterOrderingEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDraftRosterOrderingEntity = object : EntityInsertAdapter<DraftRosterOrderingEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `draft_roster_ordering` (`_id`,`sport`,`league_id`,`roster_pos`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DraftRosterOrderingEntity) {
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
        val _tmpRosterPos: String? = entity.rosterPos
        if (_tmpRosterPos == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRosterPos)
        }
      }
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM draft_roster_ordering")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun insertOrdering(ordering: List<DraftRosterOrderingEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDraftRosterOrderingEntity.insert(_connection, ordering)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
