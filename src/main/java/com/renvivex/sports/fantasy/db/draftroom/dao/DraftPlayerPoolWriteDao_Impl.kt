package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftOverallPlayerRankingEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftPlayerPoolEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftPositionPlayerRankingEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftRankingSourceEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

/**
 * The row binding of each table is in its own insert adapter class (DraftPlayerPoolInsertAdapter,
 * DraftRankingSourceInsertAdapter, DraftOverallPlayerRankingInsertAdapter,
 * DraftPositionPlayerRankingInsertAdapter).
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DraftPlayerPoolWriteDao_Impl(
  __db: RoomDatabase,
) : DraftPlayerPoolWriteDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDraftPlayerPoolEntity: EntityInsertAdapter<DraftPlayerPoolEntity>

  private val __insertAdapterOfDraftRankingSourceEntity: EntityInsertAdapter<DraftRankingSourceEntity>

  private val __insertAdapterOfDraftOverallPlayerRankingEntity: EntityInsertAdapter<DraftOverallPlayerRankingEntity>

  private val __insertAdapterOfDraftPositionPlayerRankingEntity: EntityInsertAdapter<DraftPositionPlayerRankingEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDraftPlayerPoolEntity = DraftPlayerPoolInsertAdapter()
    this.__insertAdapterOfDraftRankingSourceEntity = DraftRankingSourceInsertAdapter()
    this.__insertAdapterOfDraftOverallPlayerRankingEntity = DraftOverallPlayerRankingInsertAdapter()
    this.__insertAdapterOfDraftPositionPlayerRankingEntity = DraftPositionPlayerRankingInsertAdapter()
  }

  public override suspend fun insertPlayers(players: List<DraftPlayerPoolEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDraftPlayerPoolEntity.insert(_connection, players)
  }

  public override suspend fun insertRankingSources(sources: List<DraftRankingSourceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDraftRankingSourceEntity.insert(_connection, sources)
  }

  public override suspend fun insertOverallRankings(rankings: List<DraftOverallPlayerRankingEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDraftOverallPlayerRankingEntity.insert(_connection, rankings)
  }

  public override suspend fun insertPositionRankings(rankings: List<DraftPositionPlayerRankingEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDraftPositionPlayerRankingEntity.insert(_connection, rankings)
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun insertAll(
    players: List<DraftPlayerPoolEntity>,
    sources: List<DraftRankingSourceEntity>,
    overall: List<DraftOverallPlayerRankingEntity>,
    position: List<DraftPositionPlayerRankingEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    super.insertAll(players, sources, overall, position)
  }

  public override suspend fun deleteAllPlayers(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM draft_player_pool")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAllRankingSources(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM draft_ranking_source")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAllOverallRankings(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM draft_overall_player_ranking")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAllPositionRankings(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM draft_position_player_ranking")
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
