/*
 * Writes and clears the draft player pool and its ranking tables through Room-generated code. Each
 * insert replaces conflicting rows, and each delete empties a whole table. insertAll wraps its
 * four inserts in one transaction, so they commit together or roll back together if one throws.
 * The deletes run outside that transaction unless the caller wraps them.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftOverallPlayerRankingEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftPlayerPoolEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftPositionPlayerRankingEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftRankingSourceEntity

@Dao
interface DraftPlayerPoolWriteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayers(players: List<DraftPlayerPoolEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRankingSources(sources: List<DraftRankingSourceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOverallRankings(rankings: List<DraftOverallPlayerRankingEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPositionRankings(rankings: List<DraftPositionPlayerRankingEntity>)

    /**
     * There is no WHERE clause, so rows of every sport and league are removed. The same holds for
     * the three deletes below.
     */
    @Query("DELETE FROM draft_player_pool")
    suspend fun deleteAllPlayers()

    @Query("DELETE FROM draft_ranking_source")
    suspend fun deleteAllRankingSources()

    @Query("DELETE FROM draft_overall_player_ranking")
    suspend fun deleteAllOverallRankings()

    @Query("DELETE FROM draft_position_player_ranking")
    suspend fun deleteAllPositionRankings()

    @Transaction
    suspend fun insertAll(
        players: List<DraftPlayerPoolEntity>,
        sources: List<DraftRankingSourceEntity>,
        overall: List<DraftOverallPlayerRankingEntity>,
        position: List<DraftPositionPlayerRankingEntity>,
    ) {
        // Inserts run in this order: players, sources, overall rankings, position rankings, all
        // inside the one transaction.
        insertPlayers(players)
        insertRankingSources(sources)
        insertOverallRankings(overall)
        insertPositionRankings(position)
    }
}
