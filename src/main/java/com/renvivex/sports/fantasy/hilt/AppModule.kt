/*
 * Binds the app's preference DataStores and the objects built on them into Hilt's singleton
 * component. All five stores have the same type, DataStore<Preferences>, so Dagger tells them
 * apart only by their @Named strings. Each store is a singleton, but the FantasySharedPref,
 * LobbyPref and GlobalSharedPref wrappers are unscoped, so each injection gets a new wrapper over
 * the same shared store. LobbyRepository is built once from those wrappers plus two repositories.
 * The current fantasy team is read again at each injection and may be null.
 */
package com.renvivex.sports.fantasy.hilt

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.GlobalSharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.notifications.NotificationsRepository
import com.renvivex.sports.fantasy.ui.lobby.LobbyPref
import com.renvivex.sports.fantasy.ui.lobby.LobbyRepository
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    @Named("fantasy_settings_data_store")
    fun providesFantasySettingsDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> =
            appContext.fantasySettingsDataStore

    /**
     * Unscoped, so every injection site builds its own FantasySharedPref, yet all of them read and
     * write the same singleton fantasy_settings store.
     */
    @Provides
    fun provideFantasySharedPreferences(
            @Named("fantasy_settings_data_store") dataStore: DataStore<Preferences>): FantasySharedPref =
            FantasySharedPref(dataStore)

    @Singleton
    @Provides
    @Named("lobby_data_store")
    fun providesLobbyDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> =
            appContext.lobbyDataStore

    @Provides
    fun provideLobbySharedPref(
            @Named("lobby_data_store") dataStore: DataStore<Preferences>): LobbyPref =
            LobbyPref(dataStore)

    @Singleton
    @Provides
    @Named("global_data_store")
    fun providesGlobalDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> =
            appContext.globalDataStore

    @Provides
    fun provideGlobalSharedPref(
            @Named("global_data_store") dataStore: DataStore<Preferences>): GlobalSharedPref =
            GlobalSharedPref(dataStore)

    @Singleton
    @Provides
    @Named("pro_teams_data_store")
    fun providesProTeamsDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> =
            appContext.proTeamsDataStore

    @Singleton
    @Provides
    @Named("notifications_data_store")
    fun providesNotificationsDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> =
            appContext.notificationsDataStore

    /**
     * Singleton scope means the preference wrappers passed in here are created once and then kept
     * by this one shared repository for the life of the app.
     */
    @Singleton
    @Provides
    fun provideLobbyRepository(fantasySharedPref: FantasySharedPref,
                               lobbyPref: LobbyPref,
                               fantasyRepo: FantasyRepository,
                               notificationsRepository: NotificationsRepository): LobbyRepository =
            LobbyRepository(fantasySharedPref, lobbyPref, fantasyRepo, notificationsRepository)

    /**
     * Unscoped and nullable: the team is looked up anew for each injection, so a consumer keeps
     * whatever team was current when it was created, and gets null when there is no current team.
     */
    @Provides
    fun provideFantasyTeam(fantasySharedPref: FantasySharedPref): FantasyTeam? =
            FantasyDataUtils.getCurrentFantasyTeam(fantasySharedPref)
}
