/*
 * Declares the Room database for the draft room, with one abstract accessor per DAO. Draft order,
 * queue and player pool each have separate read and write DAOs. Summary, league rules, picks,
 * teams and roster ordering have one DAO each. The class is abstract, so a concrete subclass must
 * implement every accessor, and callers reach the DAOs through an instance of that subclass.
 */
package com.renvivex.sports.fantasy.db.draftroom

import androidx.room.RoomDatabase
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftLeagueRulesDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftOrderDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftOrderWriteDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftPickDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftPlayerPoolDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftPlayerPoolWriteDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftQueueDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftQueueWriteDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftRosterOrderingDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftSummaryDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftTeamDao

/**
 * Extending RoomDatabase gives the concrete database Room's connection and transaction handling.
 */
abstract class DraftRoomDatabase : RoomDatabase() {
    abstract fun draftSummaryDao(): DraftSummaryDao
    abstract fun draftOrderDao(): DraftOrderDao
    abstract fun draftOrderWriteDao(): DraftOrderWriteDao
    abstract fun draftLeagueRulesDao(): DraftLeagueRulesDao
    abstract fun draftPickDao(): DraftPickDao
    abstract fun draftQueueDao(): DraftQueueDao
    abstract fun draftQueueWriteDao(): DraftQueueWriteDao
    abstract fun draftTeamDao(): DraftTeamDao
    abstract fun draftPlayerPoolDao(): DraftPlayerPoolDao
    abstract fun draftPlayerPoolWriteDao(): DraftPlayerPoolWriteDao
    abstract fun draftRosterOrderingDao(): DraftRosterOrderingDao
}
