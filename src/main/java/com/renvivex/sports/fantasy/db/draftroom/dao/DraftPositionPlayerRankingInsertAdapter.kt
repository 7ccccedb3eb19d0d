/*
 * Binds one DraftPositionPlayerRankingEntity per call into an INSERT OR REPLACE on
 * draft_position_player_ranking. Room runs the statement once per entity after preparing
 * createQuery. Absent text fields and a null rank become SQL NULL.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftPositionPlayerRankingEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class DraftPositionPlayerRankingInsertAdapter : EntityInsertAdapter<DraftPositionPlayerRankingEntity>() {
    /**
     * position is the last column, so it binds at index 7, after position_rank at 6. nullif(?, 0)
     * turns an id of 0 into NULL, so SQLite assigns a rowid.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `draft_position_player_ranking` (`_id`,`sport`,`league_id`,`player_id`,`ranking_key`,`position_rank`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: DraftPositionPlayerRankingEntity) {
        statement.bindLong(1, entity.id)
        val _tmpSport = entity.sport
        if (_tmpSport == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpSport)
        }
        val _tmpLeagueId = entity.leagueId
        if (_tmpLeagueId == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpLeagueId)
        }
        val _tmpPlayerId = entity.playerId
        if (_tmpPlayerId == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpPlayerId)
        }
        val _tmpRankingKey = entity.rankingKey
        if (_tmpRankingKey == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpRankingKey)
        }
        val _tmpPositionRank = entity.positionRank
        if (_tmpPositionRank == null) {
            statement.bindNull(6)
        } else {
            // A positionRank of 3 binds as 3L. A NULL rank still passes observePositionNewStyle's
            // filters, which test only ranking_key and position.
            statement.bindLong(6, _tmpPositionRank.toLong())
        }
        val _tmpPosition = entity.position
        if (_tmpPosition == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpPosition)
        }
    }
}
