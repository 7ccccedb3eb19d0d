/*
 * Binds one DraftRankingSourceEntity per call into an INSERT OR REPLACE on draft_ranking_source,
 * the statement Room runs for each entity.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftRankingSourceEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class DraftRankingSourceInsertAdapter : EntityInsertAdapter<DraftRankingSourceEntity>() {
    /**
     * nullif(?, 0) gives an id of 0 a new rowid. observeRankingSources orders by this _id.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `draft_ranking_source` (`_id`,`sport`,`league_id`,`ranking_key`,`ranking_label`) VALUES (nullif(?, 0),?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: DraftRankingSourceEntity) {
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
        val _tmpRankingKey = entity.rankingKey
        if (_tmpRankingKey == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpRankingKey)
        }
        val _tmpRankingLabel = entity.rankingLabel
        if (_tmpRankingLabel == null) {
            statement.bindNull(5)
        } else {
            // A null label stores NULL, so getRankingLabel returns null for this source, just as
            // it does for a missing source.
            statement.bindText(5, _tmpRankingLabel)
        }
    }
}
