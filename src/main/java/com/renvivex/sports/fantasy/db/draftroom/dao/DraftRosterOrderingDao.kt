/*
 * Clears draft_roster_ordering and writes ordering rows into it. insertOrdering uses REPLACE, so
 * an incoming row whose key matches an existing row overwrites that row.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftRosterOrderingEntity

@Dao
public interface DraftRosterOrderingDao {
  @Query("DELETE FROM draft_roster_ordering")
  public suspend fun deleteAll()

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertOrdering(ordering: List<DraftRosterOrderingEntity>)
}
