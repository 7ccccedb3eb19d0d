package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftQueueEntity

@Dao
public interface DraftQueueWriteDao {
  /**
   * IGNORE skips a conflicting row and keeps the existing one rather than replacing it.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public suspend fun insert(entity: DraftQueueEntity): Long

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public suspend fun insertAll(entities: List<DraftQueueEntity>)

  // Appends the player after the current last queue entry.
  @Transaction
  public suspend fun enqueuePlayer(
    sport: String,
    leagueId: String,
    playerId: String,
  ) {
    // The new position is one past the highest existing position, so gaps left by deletions
    // do not cause duplicates. For example, with players at 0 and 2, the new player gets 3.
    val pos = getNextQueuePos(sport, leagueId)
    insert(DraftQueueEntity(
        sport = sport,
        leagueId = leagueId,
        playerId = playerId,
        queuePos = pos,
    ))
  }

  @Query("SELECT COUNT(*) FROM draft_queue WHERE sport = :sport AND league_id = :leagueId")
  public suspend fun getQueueCount(sport: String, leagueId: String): Int

  @Query("SELECT COALESCE(MAX(queue_pos), -1) + 1 FROM draft_queue WHERE sport = :sport AND league_id = :leagueId")
  public suspend fun getNextQueuePos(sport: String, leagueId: String): Int

  /**
   * Clears the queue for every sport and league, not just one.
   */
  @Query("DELETE FROM draft_queue")
  public suspend fun deleteAll()

  @Query("DELETE FROM draft_queue WHERE player_id IN (:playerIds) AND sport = :sport AND league_id = :leagueId")
  public suspend fun deletePlayers(
    playerIds: List<String>,
    sport: String,
    leagueId: String,
  )

  /**
   * Only the given row moves; other rows keep their positions.
   */
  @Query("UPDATE draft_queue SET queue_pos = :pos WHERE player_id = :playerId AND sport = :sport AND league_id = :leagueId")
  public suspend fun updateQueuePos(
    playerId: String,
    pos: Int,
    sport: String,
    leagueId: String,
  )
}
