/*
 * Checks that every service interface the app declares can be built on the Retrofit instances
 * NetworkModule provides, using the app's Moshi, shared preferences and one plain OkHttp client.
 */
package com.renvivex.sports.fantasy.hilt

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.repository.FlyService
import com.renvivex.sports.fantasy.repository.KtFantasyService
import com.renvivex.sports.fantasy.repository.KtVideosService
import com.renvivex.sports.fantasy.repository.advice.AdviceService
import com.renvivex.sports.fantasy.repository.datatable.DataTableService
import com.renvivex.sports.fantasy.repository.league.LeagueService
import com.renvivex.sports.fantasy.repository.notifications.NotificationsService
import com.renvivex.sports.fantasy.repository.player.PlayerService
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsService
import com.renvivex.sports.fantasy.repository.research.ResearchService
import com.renvivex.sports.fantasy.repository.roster.RosterService
import com.renvivex.sports.fantasy.testDataStore
import okhttp3.OkHttpClient
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import retrofit2.Retrofit

class NetworkModuleTest {
    /**
     * Gives the preferences' data store a fresh directory for each test.
     */
    @get:Rule val tmp = TemporaryFolder()

    /**
     * newBuilder keeps the original base URL, converters and client. validateEagerly makes create
     * check every method of the interface at once, so any method without a usable converter throws
     * here.
     */
    private fun Retrofit.checkAll(vararg services: Class<*>) =
        newBuilder().validateEagerly(true).build().let { eager -> services.forEach { eager.create(it) } }

    /** Retrofit builds every method's request and response converters up front, as each first call would. */
    @Test
    fun everyServiceMethodBuildsOnTheAppsRetrofitAndMoshi() {
        val pref = FantasySharedPref(testDataStore(tmp.root))
        val client = OkHttpClient()
        NetworkModule.provideKtHttpsFantasyRetrofit(NetworkModule.provideMoshi(), pref, client).checkAll(
            KtFantasyService::class.java, ResearchService::class.java, LeagueService::class.java, AdviceService::class.java,
            RosterService::class.java, DataTableService::class.java, PlayerService::class.java, ProTeamsService::class.java,
            NotificationsService::class.java)
        // The fly Retrofit is built without the Moshi instance, from the preferences and client
        // alone.
        NetworkModule.provideFlyRetrofit(pref, client).checkAll(FlyService::class.java)
        // The video Retrofit needs only the client.
        NetworkModule.provideKtVideoRetrofit(client).checkAll(KtVideosService::class.java)
    }
}
