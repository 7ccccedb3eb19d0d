package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftOrderEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DraftOrderWriteDao_Impl(
  __db: RoomDatabase,
) : DraftOrderWriteDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDraftOrderEntity: EntityInsertAdapter<DraftOrderEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDraftOrderEntity = object : EntityInsertAdapter<DraftOrderEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `draft_order` (`_id`,`sport`,`league_id`,`team_id`,`pick_num`,`round_num`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DraftOrderEntity) {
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
      }
    }
  }

  public override suspend fun insertOrders(orders: List<DraftOrderEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDraftOrderEntity.insert(_connection, orders)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM draft_order")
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
