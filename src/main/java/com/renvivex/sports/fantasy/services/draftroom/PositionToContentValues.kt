/*
 * Maps a roster position, sport and league id into a ContentValues row keyed by column name.
 */
package com.renvivex.sports.fantasy.services.draftroom

import android.content.ContentValues
import com.renvivex.sports.fantasy.data.league.rules.Position

class PositionToContentValues {

    fun toContentValues(position: Position, sport: String?, leagueId: String?): ContentValues {
        val values = ContentValues()

        values.put("sport", sport)
        values.put("league_id", leagueId)
        values.put("abbr", position.abbr)
        // Stores the integer form of the position's active limit.
        values.put("max_active", position.maxActiveAsInt)

        return values
    }
}
