/*
 * Batch-saves draft pick order rows and clears the whole draft_order table.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftOrderEntity

@Dao
interface DraftOrderWriteDao {
    /**
     * Runs in a write transaction; an id of 0 gets a new row id, and a clashing key overwrites the
     * existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrders(orders: List<DraftOrderEntity>)

    @Query("DELETE FROM draft_order")
    suspend fun deleteAll()
}
