package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.model.chat.ChatServerConnectResponse

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * League and draft chat calls of the fantasy API, over the secure chat Retrofit.
 */
interface ChatService {

    /**
     * Connection info of a chat room: the socket to open, the user's chat auth and the roster.
     * chatType is "league" or "draft".
     */
    @GET("/fantasy/league/chat/pre-connect?use_secure=1")
    suspend fun getConnectionInfo(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("chat_type") chatType: String?
    ): Response<ApiResponse<ChatServerConnectResponse>>

    @FormUrlEncoded
    @PUT("/fantasy/league/chat/active-thread")
    suspend fun updateActiveThread(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("active_thread") activeThread: String?,
        @Field("chat_type") chatType: String?
    ): Response<ApiResponse<DummyBody>>

    /**
     * Removes the chat push tags of a device.
     */
    @DELETE("/fantasy/users/chat/tags")
    suspend fun unsetChatTags(
        @Query("device_id") deviceId: String?
    ): Response<ApiResponse<DummyBody>>
}
