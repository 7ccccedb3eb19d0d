/*
 * Batch-saves draft league rules and clears the whole table; nothing is read back.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftLeagueRulesEntity

@Dao
interface DraftLeagueRulesDao {
    /**
     * A zero id is stored as null so SQLite assigns one, and a clashing key replaces the existing
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRules(rules: List<DraftLeagueRulesEntity>)

    @Query("DELETE FROM draft_league_rules")
    suspend fun deleteAll()
}
