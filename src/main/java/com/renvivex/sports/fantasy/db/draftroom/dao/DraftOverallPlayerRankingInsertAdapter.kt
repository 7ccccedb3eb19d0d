/*
 * Binds one DraftOverallPlayerRankingEntity per call into an INSERT OR REPLACE on
 * draft_overall_player_ranking. Room's EntityInsertAdapter prepares the SQL from createQuery and
 * then calls bind for each entity. Absent text fields become SQL NULL, and the rank is widened to
 * a long.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftOverallPlayerRankingEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class DraftOverallPlayerRankingInsertAdapter : EntityInsertAdapter<DraftOverallPlayerRankingEntity>() {
    /**
     * nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. Any other id
     * addresses that row, and OR REPLACE removes whatever row conflicts before inserting.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `draft_overall_player_ranking` (`_id`,`sport`,`league_id`,`player_id`,`ranking_key`,`overall_rank`) VALUES (nullif(?, 0),?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: DraftOverallPlayerRankingEntity) {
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
        val _tmpOverallRank = entity.overallRank
        if (_tmpOverallRank == null) {
            statement.bindNull(6)
        } else {
            // A rank of 7 binds as 7L. A null overallRank stores NULL, and DraftPlayerPoolDao then
            // orders that player by default_rank through COALESCE.
            statement.bindLong(6, _tmpOverallRank.toLong())
        }
    }
}
