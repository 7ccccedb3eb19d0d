/*
 * Builds the app's networking graph for Dagger: two OkHttp clients with the same interceptor
 * chain, a Moshi instance with custom adapters, several Retrofit instances, and the services and
 * repositories created from them. A repository call goes through its service proxy and Retrofit,
 * then through the client's interceptors in the order they were added: a connectivity check, a
 * rewrite of the URL, headers and timeouts, and a logging interceptor. The @Named qualifiers tie
 * each Retrofit to its client and each service to its Retrofit, so renaming one side means
 * renaming the other. No provider here has a scope annotation, so Dagger builds a new instance on
 * each injection unless the component adds a scope.
 */
package com.renvivex.sports.fantasy.dagger

import android.app.Application
import com.renvivex.sports.fantasy.data.adapters.AppHomeSectionJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.BooleanJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.CommonValueJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.FantasyStringJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.PlayerStatsJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.TeamAssetsDraftPickInventoryJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.TeamAssetsGamesContextJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.TeamAssetsPlayerFantasyStatsJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.TeamAssetsPlayerInjuriesContextJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.TeamAssetsPlayerStatsContextJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.TeamAssetsPlayersContextJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.TeamAssetsProTeamsContextJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.TeamAssetsRosterLineupJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.TeamAssetsRosterTrendsContextJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.TeamAssetsTeamsContextJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.TeamAssetsWildcardsContextJsonAdapter
import com.renvivex.sports.fantasy.repository.DynamicMenuRepository
import com.renvivex.sports.fantasy.repository.DynamicMenuRepositoryImpl
import com.renvivex.sports.fantasy.repository.DynamicMenuService
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.FantasyRepositoryImpl
import com.renvivex.sports.fantasy.repository.FlyRepository
import com.renvivex.sports.fantasy.repository.FlyRepositoryImpl
import com.renvivex.sports.fantasy.repository.FlyService
import com.renvivex.sports.fantasy.repository.KtFantasyService
import com.renvivex.sports.fantasy.repository.KtVideosRepositoryImpl
import com.renvivex.sports.fantasy.repository.KtVideosService
import com.renvivex.sports.fantasy.repository.RxFantasyService
import com.renvivex.sports.fantasy.repository.VideosRepository
import com.renvivex.sports.fantasy.util.AppConfig
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.util.Network
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    /**
     * Client shared by the fantasy, video and dynamic-menu Retrofits. Because interceptors run in
     * the order they were added, an offline device fails before any rewriting, and the logging
     * interceptor sees the request only after it has been rewritten.
     */
    @Provides
    @Named("fantasy_ok_http_client")
    fun provideOkHttpClient(
        app: Application,
        pref: FantasySharedPref
    ): OkHttpClient {
        val httpClient = OkHttpClient.Builder()

            .addInterceptor(Interceptor {
                // Throwing IOException sends the failure down OkHttp's normal error path, so the
                // caller gets a failed call whose message is this marker string.
                if (!Network.hasNetworkConnection(app)) {
                    throw IOException("#TAG_NO_NETWORK_CONNECTION#")
                }
                // proceed hands the request to the next interceptor and returns that interceptor's
                // response back up the chain.
                it.proceed(it.request())    //populate response for next interceptor
            })


            .addInterceptor(Interceptor {
                // The timeout is given in seconds through a control header on each request. If the
                // header is missing, the default constant is used. A value that is not a number
                // makes toInt throw NumberFormatException, and the call fails.
                val timeout = it.request().header("X-fantasy-app-android-http-timeout")?.toInt() ?: Constants.X_FAPP_HTTP_DEFAULT_TIMEOUT
                // addQueryParameter appends rather than replaces. For example, "/x?a=1" becomes
                // "/x?a=1&response_format=JSON&version=…", and a request that already has
                // response_format ends up with it twice.
                val urlBuilder = it.request().url.newBuilder()
                //add by default
                urlBuilder.addQueryParameter("response_format", "JSON")

                val version = it.request().header("X-fantasy-app-android-api-version") ?: Constants.PARAM_VALUE_VERSION_3_0
                // Setting the header to "none" leaves out the version parameter. Any other header
                // value replaces the default version.
                if ("none" != version) {
                    urlBuilder.addQueryParameter("version", version)
                }

                val url = urlBuilder.build()
                // Both control headers are removed here, so they only carry settings from a call
                // to this interceptor and are never sent to the server.
                val requestBuilder = it.request().newBuilder()
                    .url(url)
                    .removeHeader("X-fantasy-app-android-api-version")
                    .removeHeader("X-fantasy-app-android-http-timeout")
                // The token is read from prefs on every request, so a changed token applies to the
                // next call without rebuilding the client. When no token is stored, no
                // Authorization header is added. addHeader keeps any Authorization header the
                // service already set.
                pref.accessToken?.let { accessToken ->
                    requestBuilder.addHeader("Authorization", accessToken)
                }
                val request = requestBuilder.build()


                // These timeouts apply only to this chain, so they affect only this call. For
                // example, a header value of "60" gives this call a 60-second connect, read and
                // write timeout.
                return@Interceptor it.withConnectTimeout(timeout, TimeUnit.SECONDS)
                    .withReadTimeout(timeout, TimeUnit.SECONDS)
                    .withWriteTimeout(timeout, TimeUnit.SECONDS)
                    .proceed(request)
            })


        // With Level.NONE nothing is logged. Raising the level would log the rewritten URL and
        // headers, since this interceptor runs last.
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        httpClient.addInterceptor(loggingInterceptor)


        return httpClient.build()
    }

    /**
     * Copy of the fantasy client's interceptor chain, used only by the fly Retrofit. An edit to
     * one chain is not picked up by the other.
     */
    @Provides
    @Named("fly_ok_http_client")
    fun provideFlyOkHttpClient(
        app: Application,
        pref: FantasySharedPref
    ): OkHttpClient {
        val httpClient = OkHttpClient.Builder()

            .addInterceptor(Interceptor {
                if (!Network.hasNetworkConnection(app)) {
                    throw IOException("#TAG_NO_NETWORK_CONNECTION#")
                }
                it.proceed(it.request())    //populate response for next interceptor
            })


            .addInterceptor(Interceptor {
                // Same timeout header rule as the fantasy client: seconds, default when the header
                // is missing, and an exception when the value is not a number.
                val timeout = it.request().header("X-fantasy-app-android-http-timeout")?.toInt() ?: Constants.X_FAPP_HTTP_DEFAULT_TIMEOUT
                val urlBuilder = it.request().url.newBuilder()
                //add by default
                urlBuilder.addQueryParameter("response_format", "JSON")

                val version = it.request().header("X-fantasy-app-android-api-version") ?: Constants.PARAM_VALUE_VERSION_3_0
                if ("none" != version) {
                    urlBuilder.addQueryParameter("version", version)
                }

                val url = urlBuilder.build()
                val requestBuilder = it.request().newBuilder()
                    .url(url)
                    .removeHeader("X-fantasy-app-android-api-version")
                    .removeHeader("X-fantasy-app-android-http-timeout")
                // Reads the same stored token as the fantasy client, so both hosts receive the
                // same Authorization value.
                pref.accessToken?.let { accessToken ->
                    requestBuilder.addHeader("Authorization", accessToken)
                }
                val request = requestBuilder.build()


                return@Interceptor it.withConnectTimeout(timeout, TimeUnit.SECONDS)
                    .withReadTimeout(timeout, TimeUnit.SECONDS)
                    .withWriteTimeout(timeout, TimeUnit.SECONDS)
                    .proceed(request)
            })


        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        httpClient.addInterceptor(loggingInterceptor)


        return httpClient.build()
    }


    /**
     * Adapters registered with add() are consulted in the order they were added. addLast puts the
     * reflection factory after all of them, so the custom adapters win for the types they handle
     * and reflection is only the fallback.
     */
    @Provides
    fun provideMoshi(): Moshi {

        return Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .add(BooleanJsonAdapter())
            .add(CommonValueJsonAdapter())
            .add(AppHomeSectionJsonAdapter())
            .add(PlayerStatsJsonAdapter())
            .add(TeamAssetsRosterLineupJsonAdapter())
            .add(TeamAssetsDraftPickInventoryJsonAdapter())
            .add(TeamAssetsGamesContextJsonAdapter())
            .add(TeamAssetsPlayerFantasyStatsJsonAdapter())
            .add(TeamAssetsPlayerInjuriesContextJsonAdapter())
            .add(TeamAssetsPlayersContextJsonAdapter())
            .add(TeamAssetsPlayerStatsContextJsonAdapter())
            .add(TeamAssetsProTeamsContextJsonAdapter())
            .add(TeamAssetsRosterLineupJsonAdapter())
            .add(TeamAssetsRosterTrendsContextJsonAdapter())
            .add(TeamAssetsTeamsContextJsonAdapter())
            .add(TeamAssetsWildcardsContextJsonAdapter())
            .add(FantasyStringJsonAdapter())
            .build()
    }

    /**
     * The host is read from AppConfig and prefs when this provider runs, so a host changed in
     * prefs affects only Retrofits built after the change. With no call adapter, KtFantasyService
     * methods must use Retrofit's built-in return types.
     */
    @Provides
    @Named("kt_https_fantasy_retrofit")
    fun provideKtHttpsFantasyRetrofit(
        moshi: Moshi,
        pref: FantasySharedPref,
        @Named("fantasy_ok_http_client")
        okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(AppConfig.getHttpsFantasyApiHost(pref))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Named("kt_https_fantasy_service")
    fun provideKtHttpsFantasyService(
        @Named("kt_https_fantasy_retrofit")
        retrofit: Retrofit
    ): KtFantasyService {
        // create returns a proxy. Each interface method is checked and parsed the first time it is
        // called, not here.
        return retrofit.create(KtFantasyService::class.java)
    }

    /**
     * Same host, client and converter as the Kt Retrofit; the RxJava2 call adapter lets
     * RxFantasyService return Single.
     */
    @Provides
    @Named("rx_https_fantasy_retrofit")
    fun provideRxHttpsFantasyRetrofit(
        moshi: Moshi,
        pref: FantasySharedPref,
        @Named("fantasy_ok_http_client")
        okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(AppConfig.getHttpsFantasyApiHost(pref))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Named("rx_https_fantasy_service")
    fun provideRxHttpsFantasyService(
        @Named("rx_https_fantasy_retrofit")
        retrofit: Retrofit
    ): RxFantasyService {
        return retrofit.create(RxFantasyService::class.java)
    }

    /**
     * The repository receives the Kt service. The Rx service is provided only to whatever injects
     * it directly.
     */
    @Provides
    fun provideFantasyRepository(
        app: Application,
        @Named("kt_https_fantasy_service")
        ktService: KtFantasyService,
        fantasySharedPref: FantasySharedPref
    ): FantasyRepository {
        val context = app.applicationContext
        return FantasyRepositoryImpl(
            context,
            ktService,
            fantasySharedPref
        )
    }

    /**
     * This Retrofit has its own Moshi with only the reflection factory, so the custom adapters do
     * not apply to video responses. It still uses the fantasy client, so its requests also get the
     * response_format and version parameters and the token.
     */
    @Provides
    @Named("kt_video_retrofit")
    fun provideKtVideoRetrofit(
        @Named("fantasy_ok_http_client")
        okHttpClient: OkHttpClient
    ): Retrofit {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://www.sports.example")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    fun provideKtVideosService(
        @Named("kt_video_retrofit")
        retrofit: Retrofit
    ):KtVideosService{
        // Unqualified binding, so consumers inject KtVideosService without a name.
        return retrofit.create(KtVideosService::class.java)
    }

    /**
     * The repository is bound under a name, so injection sites must use the "kt_videos_repo"
     * qualifier or Dagger will not find the binding.
     */
    @Provides
    @Named("kt_videos_repo")
    fun providesKtVideosRepository(
        service: KtVideosService,
        fantasySharedPref: FantasySharedPref
    ): VideosRepository{
        return KtVideosRepositoryImpl(service, fantasySharedPref)
    }

    /**
     * No converter factory is added, so DynamicMenuService methods can only use body types
     * Retrofit handles itself, such as ResponseBody or Unit. Requests still go through the fantasy
     * client's interceptors.
     */
    @Provides
    @Named("dynamic_menu_retrofit")
    fun provideDynamicMenuRetrofit(
        @Named("fantasy_ok_http_client")
        okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://images.sports.example")
            .build()
    }

    @Provides
    fun provideDynamicMenuService(
        @Named("dynamic_menu_retrofit")
        retrofit: Retrofit
    ): DynamicMenuService {
        return retrofit.create(DynamicMenuService::class.java)
    }

    @Provides
    fun provideDynamicMenuRepository(
        service: DynamicMenuService,
        fantasySharedPref: FantasySharedPref
    ): DynamicMenuRepository {
        return DynamicMenuRepositoryImpl(service, fantasySharedPref)
    }

    /**
     * Uses the fly client and a host from AppConfig, which is read when this provider runs. Like
     * the video Retrofit, it has a reflection-only Moshi without the custom adapters.
     */
    @Provides
    @Named("fly_retrofit")
    fun provideFlyRetrofit(
        pref: FantasySharedPref,
        @Named("fly_ok_http_client")
        okHttpClient: OkHttpClient
    ): Retrofit {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(AppConfig.getFlyApiHost(pref))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    @Named("fly_service")
    internal fun provideFlyService(
        @Named("fly_retrofit")
        retrofit: Retrofit
    ): FlyService {
        return retrofit.create(FlyService::class.java)
    }

    /**
     * The binding is unqualified, but the service it takes must be the one named "fly_service".
     */
    @Provides
    fun provideFlyRepository(
        @Named("fly_service")
        service: FlyService,
        fantasySharedPref: FantasySharedPref
    ): FlyRepository {
        return FlyRepositoryImpl(service, fantasySharedPref)
    }
}
