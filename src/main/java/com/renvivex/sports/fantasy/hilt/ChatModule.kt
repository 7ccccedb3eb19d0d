/*
 * Hilt bindings for the chat HTTP stack, linked by @Named qualifiers: an OkHttpClient whose
 * interceptor decorates each request, a Retrofit with Moshi on the HTTPS fantasy API host picked
 * from preferences, the ChatService that Retrofit generates, and ChatClientV2 wrapping that
 * service. Asking for ChatClientV2 pulls every earlier provider in turn.
 */
package com.renvivex.sports.fantasy.hilt

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.repository.ChatClientV2
import com.renvivex.sports.fantasy.repository.ChatService
import com.renvivex.sports.fantasy.util.AppConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Chat client chain: OkHttpClient -> secure chat Retrofit -> ChatService -> ChatClientV2. All
 * providers are unscoped, so each injection builds its own chain.
 */
@Module
@InstallIn(SingletonComponent::class)
class ChatModule {

    /**
     * Built from preferences alone: every request gets response_format=JSON and, when the user is
     * logged in, the Authorization header.
     */
    @Provides
    @Named("chat_ok_http_client")
    fun provideOkHttpClient(pref: FantasySharedPref): OkHttpClient {
        return OkHttpClient.Builder().apply {
            addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // The parameter is appended to the URL the Retrofit call already built, so
                    // query values such as use_secure=1 and SPORT stay in place.
                    val url = chain.request().url.newBuilder()
                        .addQueryParameter("response_format", "JSON")
                        .build()
                    val builder = chain.request().newBuilder().url(url)
                    // The token is read on every request rather than once when the client is
                    // built, so the value stored at call time is the one sent; with no token the
                    // request goes out without the header.
                    val authHeader = pref.accessToken
                    if (authHeader != null) {
                        builder.addHeader("Authorization", authHeader)
                    }
                    return chain.proceed(builder.build())
                }
            })
        }.build()
    }

    @Provides
    @Named("secure_chat_retrofit")
    internal fun provideSecureChatRetrofit(
        pref: FantasySharedPref,
        @Named("chat_ok_http_client") okHttpClient: OkHttpClient
    ): Retrofit {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        // The base URL comes from preferences when this Retrofit is built; the absolute paths in
        // ChatService replace any path on that host.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(AppConfig.getHttpsFantasyApiHost(pref))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    @Named("secure_chat_service")
    internal fun provideSecureChatService(@Named("secure_chat_retrofit") retrofit: Retrofit): ChatService =
        retrofit.create(ChatService::class.java)

    @Provides
    fun provideChatClient(
        @Named("secure_chat_service") secureService: ChatService,
        fantasySharedPref: FantasySharedPref
    ): ChatClientV2 = ChatClientV2(secureService, fantasySharedPref)
}
