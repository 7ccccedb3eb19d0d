package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftLeagueRulesEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DraftLeagueRulesDao_Impl(
  __db: RoomDatabase,
) : DraftLeagueRulesDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDraftLeagueRulesEntity:
      EntityInsertAdapter<DraftLeagueRulesEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDraftLeagueRulesEntity = object :
        EntityInsertAdapter<DraftLeagueRulesEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `draft_league_rules` (`_id`,`sport`,`league_id`,`abbr`,`max_active`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DraftLeagueRulesEntity) {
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
        val _tmpAbbr: String? = entity.abbr
        if (_tmpAbbr == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAbbr)
        }
        val _tmpMaxActive: Int? = entity.maxActive
        if (_tmpMaxActive == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpMaxActive.toLong())
        }
      }
    }
  }

  public override suspend fun insertRules(rules: List<DraftLeagueRulesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDraftLeagueRulesEntity.insert(_connection, rules)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM draft_league_rules")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
