/*
 * Binds one DraftPlayerPoolEntity per call into a 19-column INSERT OR REPLACE on
 * draft_player_pool. Room supplies the SQL from createQuery and calls bind for each entity.
 * Placeholder indexes follow the column list one for one, so adding or reordering a column means
 * changing both the SQL and every index below. Absent values become SQL NULL.
 */
package com.renvivex.sports.fantasy.db.draftroom.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftPlayerPoolEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class DraftPlayerPoolInsertAdapter : EntityInsertAdapter<DraftPlayerPoolEntity>() {
    /**
     * nullif(?, 0) makes an id of 0 insert NULL, so SQLite picks a new rowid. A nonzero id
     * replaces the row holding that id, and OR REPLACE also removes any other conflicting row.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `draft_player_pool` (`_id`,`sport`,`league_id`,`player_id`,`full_name`,`first_name`,`last_name`,`pro_pos`,`pro_team`,`fpts`,`fpts_prior_season`,`bye_week`,`eligible_pos`,`eligible_pos_display`,`my_rank`,`default_rank`,`adp`,`stats`,`is_rookie`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: DraftPlayerPoolEntity) {
        // id is bound unconditionally. A value of 0 means a new row because of nullif.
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
        val _tmpFullName = entity.fullName
        if (_tmpFullName == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpFullName)
        }
        val _tmpFirstName = entity.firstName
        if (_tmpFirstName == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpFirstName)
        }
        val _tmpLastName = entity.lastName
        if (_tmpLastName == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpLastName)
        }
        val _tmpProPos = entity.proPos
        if (_tmpProPos == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpProPos)
        }
        val _tmpProTeam = entity.proTeam
        if (_tmpProTeam == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpProTeam)
        }
        // fpts, fptsPriorSeason and byeWeek are bound as text, not numbers. How they are stored
        // then depends on the column affinity the schema declares.
        val _tmpFpts = entity.fpts
        if (_tmpFpts == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpFpts)
        }
        val _tmpFptsPriorSeason = entity.fptsPriorSeason
        if (_tmpFptsPriorSeason == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpFptsPriorSeason)
        }
        val _tmpByeWeek = entity.byeWeek
        if (_tmpByeWeek == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpByeWeek)
        }
        val _tmpEligiblePos = entity.eligiblePos
        if (_tmpEligiblePos == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpEligiblePos)
        }
        val _tmpEligiblePosDisplay = entity.eligiblePosDisplay
        if (_tmpEligiblePosDisplay == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpEligiblePosDisplay)
        }
        val _tmpMyRank = entity.myRank
        if (_tmpMyRank == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, _tmpMyRank.toLong())
        }
        // default_rank is the fallback sort key in DraftPlayerPoolDao. If it is NULL and the
        // player has no overall rank, ascending order puts that player ahead of all others.
        val _tmpDefaultRank = entity.defaultRank
        if (_tmpDefaultRank == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmpDefaultRank.toLong())
        }
        // adp is bound as a double. observePositionNewStyle uses it as the tie-breaker after
        // position_rank.
        val _tmpAdp = entity.adp
        if (_tmpAdp == null) {
            statement.bindNull(17)
        } else {
            statement.bindDouble(17, _tmpAdp)
        }
        val _tmpStats = entity.stats
        if (_tmpStats == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, _tmpStats)
        }
        // is_rookie is stored as an integer. The DAO filters on is_rookie = 1, so only a value
        // converting to 1 counts as a rookie.
        val _tmp = entity.isRookie
        if (_tmp == null) {
            statement.bindNull(19)
        } else {
            statement.bindLong(19, _tmp.toLong())
        }
    }
}
