/*
 * Supplies the draft room Room database and its DAOs to Dagger Hilt injection. The database is
 * built once as a singleton from the application context and stored in a file named
 * fantasy_draftroom. Every DAO provider takes that same instance as its parameter, so Dagger
 * builds the database before any DAO, and all DAOs read and write one shared store. The queue,
 * order and player pool each have a read DAO and a separate write DAO.
 */
package com.renvivex.sports.fantasy.hilt

import android.content.Context
import androidx.room.Room
import com.renvivex.sports.fantasy.db.draftroom.DraftRoomDatabase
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
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DraftRoomDatabaseModule {

    /**
     * Uses the application context rather than an activity, so the singleton does not hold a
     * shorter-lived context. Changing the file name string would open a new, empty database
     * instead of the existing one.
     */
    @Provides
    @Singleton
    fun provideDraftRoomDatabase(@ApplicationContext context: Context): DraftRoomDatabase =
        Room.databaseBuilder(context, DraftRoomDatabase::class.java, "fantasy_draftroom").build()

    /**
     * The DAO providers have no scope, so Dagger calls the database accessor on each injection.
     * Any shared state lives in the singleton database.
     */
    @Provides
    fun provideDraftQueueDao(db: DraftRoomDatabase): DraftQueueDao = db.draftQueueDao()

    @Provides
    fun provideDraftSummaryDao(db: DraftRoomDatabase): DraftSummaryDao = db.draftSummaryDao()

    @Provides
    fun provideDraftOrderDao(db: DraftRoomDatabase): DraftOrderDao = db.draftOrderDao()

    @Provides
    fun provideDraftPlayerPoolDao(db: DraftRoomDatabase): DraftPlayerPoolDao = db.draftPlayerPoolDao()

    @Provides
    fun provideDraftPickDao(db: DraftRoomDatabase): DraftPickDao = db.draftPickDao()

    @Provides
    fun provideDraftTeamDao(db: DraftRoomDatabase): DraftTeamDao = db.draftTeamDao()

    @Provides
    fun provideDraftQueueWriteDao(db: DraftRoomDatabase): DraftQueueWriteDao = db.draftQueueWriteDao()

    @Provides
    fun provideDraftOrderWriteDao(db: DraftRoomDatabase): DraftOrderWriteDao = db.draftOrderWriteDao()

    @Provides
    fun provideDraftPlayerPoolWriteDao(db: DraftRoomDatabase): DraftPlayerPoolWriteDao = db.draftPlayerPoolWriteDao()

    @Provides
    fun provideDraftRosterOrderingDao(db: DraftRoomDatabase): DraftRosterOrderingDao = db.draftRosterOrderingDao()

    @Provides
    fun provideDraftLeagueRulesDao(db: DraftRoomDatabase): DraftLeagueRulesDao = db.draftLeagueRulesDao()
}
