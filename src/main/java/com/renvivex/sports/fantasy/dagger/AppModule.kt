package com.renvivex.sports.fantasy.dagger

import android.app.Application
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.hilt.fantasySettingsDataStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The older screens' application module: the Application the component is built with, and the
 * preferences over the same DataStore the Hilt graph uses.
 */
@Module
class AppModule(private val app: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application = app

    @Provides
    fun provideFantasySharedPreferences(app: Application): FantasySharedPref =
        FantasySharedPref(app.fantasySettingsDataStore)
}
