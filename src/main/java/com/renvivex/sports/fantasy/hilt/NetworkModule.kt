/*
 * Builds the app's HTTP stack for Hilt's application-wide component. Every Retrofit instance here
 * is built on the "fantasy_ok_http_client" OkHttpClient. Each request through that client first
 * passes a connectivity check, then gets common query params, an Authorization header and per-call
 * timeouts. There are three Retrofit instances: the main fantasy API uses the Moshi with custom
 * adapters, while the video and fly APIs each build a plain reflection-only Moshi. Each feature
 * service is created from its Retrofit and passed, usually with the application context and
 * FantasySharedPref, into a repository implementation; only the pro-teams and notifications
 * repositories are @Singleton and take a named DataStore<Preferences>.
 */
package com.renvivex.sports.fantasy.hilt

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.adapters.BooleanJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.DataTableColumnJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.FantasyStringJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.PlayerStatsJsonAdapter
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.FantasyRepositoryImpl
import com.renvivex.sports.fantasy.repository.FlyRepository
import com.renvivex.sports.fantasy.repository.FlyRepositoryImpl
import com.renvivex.sports.fantasy.repository.FlyService
import com.renvivex.sports.fantasy.repository.KtFantasyService
import com.renvivex.sports.fantasy.repository.KtVideosRepositoryImpl
import com.renvivex.sports.fantasy.repository.KtVideosService
import com.renvivex.sports.fantasy.repository.VideosRepository
import com.renvivex.sports.fantasy.repository.advice.AdviceRepository
import com.renvivex.sports.fantasy.repository.advice.AdviceRepositoryImpl
import com.renvivex.sports.fantasy.repository.advice.AdviceService
import com.renvivex.sports.fantasy.repository.datatable.DataTableRepository
import com.renvivex.sports.fantasy.repository.datatable.DataTableRepositoryImpl
import com.renvivex.sports.fantasy.repository.datatable.DataTableService
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.league.LeagueRepositoryImpl
import com.renvivex.sports.fantasy.repository.league.LeagueService
import com.renvivex.sports.fantasy.repository.notifications.NotificationsRepository
import com.renvivex.sports.fantasy.repository.notifications.NotificationsRepositoryImpl
import com.renvivex.sports.fantasy.repository.notifications.NotificationsService
import com.renvivex.sports.fantasy.repository.player.PlayerRepository
import com.renvivex.sports.fantasy.repository.player.PlayerRepositoryImpl
import com.renvivex.sports.fantasy.repository.player.PlayerService
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepository
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepositoryImpl
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsService
import com.renvivex.sports.fantasy.repository.research.ResearchRepository
import com.renvivex.sports.fantasy.repository.research.ResearchRepositoryImpl
import com.renvivex.sports.fantasy.repository.research.ResearchService
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.repository.roster.RosterRepositoryImpl
import com.renvivex.sports.fantasy.repository.roster.RosterService
import com.renvivex.sports.fantasy.util.AppConfig
import com.renvivex.sports.fantasy.util.Network
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.SSLSession

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Interceptors run in the order they are added: connectivity check, then request rewriting,
     * then logging. The provider has no scope, so each Retrofit that depends on it gets its own
     * freshly built client.
     */
    @Provides
    @Named("fantasy_ok_http_client")
    fun provideOkHttpClient(app: Application, pref: FantasySharedPref): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // fail fast when there is no network connection
            addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Evaluated on every request rather than once, so a change in connectivity
                    // affects the very next call.
                    val hasNetwork = Network.hasNetworkConnection(app)
                    if (hasNetwork) {
                        // When a connection exists, the request goes on unchanged to the rewriting
                        // interceptor below.
                        return chain.proceed(chain.request())
                    }
                    // Throw an exception instead of returning a Response object
                    throw IOException("#TAG_NO_NETWORK_CONNECTION#")
                }
            })
            // add interceptors to add the required query params and headers
            addInterceptor(object : Interceptor {
                // The two X-fantasy-app-android-* headers act as per-call options. This
                // interceptor reads them from the outgoing request and strips them, so they only
                // steer the client and are never sent to the server.
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Example: a request carrying the timeout header "30" gets 30-second connect,
                    // read and write timeouts. Without the header,
                    // Constants.X_FAPP_HTTP_DEFAULT_TIMEOUT seconds apply.
                    val httpTimeoutSeconds: Int =
                        chain.request().header("X-fantasy-app-android-http-timeout")?.toInt() ?: Constants.X_FAPP_HTTP_DEFAULT_TIMEOUT
                    // add common query params to every request
                    val urlBuilder = chain.request().url.newBuilder().apply {
                        // addQueryParameter appends rather than replaces. The original path and
                        // any existing query stay in place, and a URL that already has
                        // response_format ends up carrying it twice.
                        addQueryParameter("response_format", "JSON")
                    }
                    // Example: with no header the default constant is sent as version; the header
                    // "2.0" sends version=2.0; the header "none" sends no version param at all.
                    val apiVersion = chain.request().header("X-fantasy-app-android-api-version") ?: Constants.PARAM_VALUE_VERSION_3_0
                    // if 'none' was passed as the api version, just don't add the version param
                    if (!"none".equals(apiVersion)) {
                        urlBuilder.addQueryParameter("version", apiVersion)
                    }
                    val urlWithParams = urlBuilder.build()

                    // The builder starts from the same original request read above, so its other
                    // headers, method and body carry over; only the URL and the two control
                    // headers change.
                    val builder = chain.request().newBuilder()
                        .url(urlWithParams)
                        .removeHeader("X-fantasy-app-android-api-version")
                        .removeHeader("X-fantasy-app-android-http-timeout")
                    // add the auth header, if needed
                    val authHeader = pref.accessToken
                    // The token is read from prefs on every request, so a token saved after login
                    // applies to the next call without rebuilding the client. A null token means
                    // the request goes out with no Authorization header.
                    if (authHeader != null) {
                        // addHeader appends, so a request that already sets Authorization itself
                        // would carry two such headers.
                        builder.addHeader("Authorization", authHeader)
                    }
                    val request = builder.build()

                    // The chain's with*Timeout calls override the client's defaults for this call
                    // only, covering the interceptors below and the network exchange.
                    return chain
                        .withConnectTimeout(httpTimeoutSeconds, TimeUnit.SECONDS)
                        .withReadTimeout(httpTimeoutSeconds, TimeUnit.SECONDS)
                        .withWriteTimeout(httpTimeoutSeconds, TimeUnit.SECONDS)
                        .proceed(request)
                }

            })
            // Added after the interceptors above, so any logging it is set to do covers the
            // rewritten URL and the Authorization header, with the header's value redacted.
            val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
                .apply {
                    // NONE makes the interceptor log nothing. Raising the level turns logging on,
                    // and the Authorization redaction set below then applies.
                    level = HttpLoggingInterceptor.Level.NONE
                    // keep the access token out of the logs
                    redactHeader("Authorization")
                }
            // Registered as an application interceptor, so it sees each call once, after the
            // rewriting above.
            addInterceptor(loggingInterceptor)
        }.build()
    }

    /**
     * Adapters registered with add() are consulted in insertion order, before anything registered
     * with addLast(). The four custom adapters therefore take precedence for the types they
     * handle, and KotlinJsonAdapterFactory only covers the remaining Kotlin classes. The provider
     * is unscoped, so each injection builds a new Moshi.
     */
    @Provides
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .add(BooleanJsonAdapter())
            .add(DataTableColumnJsonAdapter())
            .add(PlayerStatsJsonAdapter())
            .add(FantasyStringJsonAdapter())
            .build()
    }

    /**
     * The host comes from AppConfig using prefs, and is read once each time this Retrofit is
     * built. Retrofit rejects a base URL that has path segments but no trailing slash.
     */
    @Provides
    @Named("kt_https_fantasy_retrofit")
    fun provideKtHttpsFantasyRetrofit(moshi: Moshi, pref: FantasySharedPref, @Named("fantasy_ok_http_client") okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(AppConfig.getHttpsFantasyApiHost(pref))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
    }

    /**
     * Retrofit.create returns a proxy whose methods issue HTTP calls through the shared client and
     * the custom-adapter Moshi.
     */
    @Provides
    @Named("kt_https_fantasy_service")
    fun provideKtHttpsFantasyService(@Named("kt_https_fantasy_retrofit") retrofit: Retrofit): KtFantasyService {
        return retrofit.create(KtFantasyService::class.java)
    }

    /**
     * Unscoped, so every injection point gets its own FantasyRepositoryImpl and its own service
     * proxy.
     */
    @Provides
    fun provideFantasyRepository(
        app: Application,
        @Named("kt_https_fantasy_service") ktService: KtFantasyService,
        fantasySharedPref: FantasySharedPref
    ): FantasyRepository =
        FantasyRepositoryImpl(app.applicationContext, ktService, fantasySharedPref)

    /**
     * This Moshi has only the reflection factory, so the Boolean, string, column and stats
     * adapters from provideMoshi do not apply to video responses. It still uses the shared client,
     * so video requests also get response_format, version and Authorization added.
     */
    @Provides
    @Named("kt_video_retrofit")
    fun provideKtVideoRetrofit(@Named("fantasy_ok_http_client") okHttpClient: OkHttpClient): Retrofit {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://www.video-host.example")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    fun provideVideosService(@Named("kt_video_retrofit") retrofit: Retrofit): KtVideosService =
        retrofit.create(KtVideosService::class.java)

    /**
     * The repository gets the unqualified KtVideosService binding, which Retrofit builds from the
     * "kt_video_retrofit" instance.
     */
    @Provides
    fun providesVideosRepository(service: KtVideosService, fantasySharedPref: FantasySharedPref): VideosRepository =
        KtVideosRepositoryImpl(service, fantasySharedPref)

    /**
     * Like the video Retrofit, it decodes with reflection-only Moshi but shares the fantasy
     * client's interceptors. Its host comes from AppConfig.getFlyApiHost when this Retrofit is
     * built.
     */
    @Provides
    @Named("fly_retrofit")
    fun provideFlyRetrofit(pref: FantasySharedPref, @Named("fantasy_ok_http_client") okHttpClient: OkHttpClient): Retrofit {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(AppConfig.getFlyApiHost(pref))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Qualified as "fly_service", so provideFlyRepository has to ask for it under that exact name.
     */
    @Provides
    @Named("fly_service")
    internal fun provideFlyService(@Named("fly_retrofit") retrofit: Retrofit): FlyService =
        retrofit.create(FlyService::class.java)

    @Provides
    fun provideFlyRepository(@Named("fly_service") service: FlyService, fantasySharedPref: FantasySharedPref): FlyRepository =
        FlyRepositoryImpl(service, fantasySharedPref)

    /**
     * Each feature service from here down is created from "kt_https_fantasy_retrofit", so all of
     * them share its host, custom-adapter Moshi and interceptors.
     */
    @Provides
    @Named("research_api_service")
    fun provideResearchApiService(@Named("kt_https_fantasy_retrofit") retrofit: Retrofit): ResearchService =
        retrofit.create(ResearchService::class.java)

    /**
     * Built anew for each injection, like the other unscoped repositories that follow.
     */
    @Provides
    fun provideResearchRepository(
        app: Application,
        @Named("research_api_service") apiService: ResearchService,
        fantasySharedPref: FantasySharedPref
    ): ResearchRepository =
        ResearchRepositoryImpl(app.applicationContext, apiService, fantasySharedPref)

    @Provides
    @Named("league_api_service")
    fun provideLeagueApiService(@Named("kt_https_fantasy_retrofit") retrofit: Retrofit): LeagueService =
        retrofit.create(LeagueService::class.java)

    /**
     * Gets the application context, not the injecting component's context.
     */
    @Provides
    fun provideLeagueRepository(
        app: Application,
        @Named("league_api_service") apiService: LeagueService,
        fantasySharedPref: FantasySharedPref
    ): LeagueRepository =
        LeagueRepositoryImpl(app.applicationContext, apiService, fantasySharedPref)

    @Provides
    @Named("advice_api_service")
    fun provideAdviceApiService(@Named("kt_https_fantasy_retrofit") retrofit: Retrofit): AdviceService =
        retrofit.create(AdviceService::class.java)

    @Provides
    fun provideAdviceRepository(
        app: Application,
        @Named("advice_api_service") apiService: AdviceService,
        fantasySharedPref: FantasySharedPref
    ): AdviceRepository =
        AdviceRepositoryImpl(app.applicationContext, apiService, fantasySharedPref)

    @Provides
    @Named("roster_api_service")
    fun provideRosterApiService(@Named("kt_https_fantasy_retrofit") retrofit: Retrofit): RosterService =
        retrofit.create(RosterService::class.java)

    @Provides
    fun provideRosterRepository(
        app: Application,
        @Named("roster_api_service") apiService: RosterService,
        fantasySharedPref: FantasySharedPref
    ): RosterRepository =
        RosterRepositoryImpl(app.applicationContext, apiService, fantasySharedPref)

    @Provides
    @Named("data_table_api_service")
    fun provideDataTableApiService(@Named("kt_https_fantasy_retrofit") retrofit: Retrofit): DataTableService =
        retrofit.create(DataTableService::class.java)

    @Provides
    fun provideDataTableRepository(
        app: Application,
        @Named("data_table_api_service") apiService: DataTableService,
        fantasySharedPref: FantasySharedPref
    ): DataTableRepository =
        DataTableRepositoryImpl(app.applicationContext, apiService, fantasySharedPref)

    @Provides
    @Named("player_api_service")
    fun providePlayerApiService(@Named("kt_https_fantasy_retrofit") retrofit: Retrofit): PlayerService =
        retrofit.create(PlayerService::class.java)

    @Provides
    fun providePlayerRepository(
        app: Application,
        @Named("player_api_service") apiService: PlayerService,
        fantasySharedPref: FantasySharedPref
    ): PlayerRepository =
        PlayerRepositoryImpl(app.applicationContext, apiService, fantasySharedPref)

    @Provides
    @Named("pro_teams_api_service")
    fun provideProTeamsApiService(@Named("kt_https_fantasy_retrofit") retrofit: Retrofit): ProTeamsService =
        retrofit.create(ProTeamsService::class.java)

    @Singleton
    @Provides
    fun provideProTeamsRepository(
        @ApplicationContext appContext: Context,
        @Named("pro_teams_data_store") proTeamsDataStore: DataStore<Preferences>,
        @Named("pro_teams_api_service") apiService: ProTeamsService
    ): ProTeamsRepository =
        ProTeamsRepositoryImpl(appContext, proTeamsDataStore, apiService)

    @Provides
    @Named("notifications_api_service")
    fun provideNotificationsApiService(@Named("kt_https_fantasy_retrofit") retrofit: Retrofit): NotificationsService =
        retrofit.create(NotificationsService::class.java)

    /**
     * Also a single app-wide instance. Unlike ProTeamsRepositoryImpl, it also receives
     * FantasySharedPref.
     */
    @Singleton
    @Provides
    fun provideNotificationRepository(
        @ApplicationContext appContext: Context,
        @Named("notifications_data_store") dataStore: DataStore<Preferences>,
        @Named("notifications_api_service") apiService: NotificationsService,
        pref: FantasySharedPref
    ): NotificationsRepository =
        NotificationsRepositoryImpl(appContext, dataStore, apiService, pref)

    private fun acceptAnyHost(hostname: String, session: SSLSession): Boolean {
        return true
    }


}
