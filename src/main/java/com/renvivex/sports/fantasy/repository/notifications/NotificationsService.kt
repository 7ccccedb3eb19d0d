/*
 * Declares the Retrofit API for league push notifications as two suspending calls. The first reads
 * the Android alert settings for a sport, league and device. The second posts the user's
 * subscription choices as one form field and asks for the updated notifications in the reply. Both
 * take optional extra headers.
 */
package com.renvivex.sports.fantasy.repository.notifications

import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.league.notifications.NotificationBody
import com.renvivex.sports.fantasy.data.league.notifications.UserSubscriptionBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keeps wildcards out of the Map<String, String> parameter types, so Retrofit sees the header
 * map's exact generic types.
 */
@JvmSuppressWildcards
interface NotificationsService {

    @GET("/fantasy/mobile/league/push-notification?type=android")
    suspend fun getAlerts(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("device_id") deviceId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<NotificationBody>>

    @FormUrlEncoded
    @POST("/fantasy/league/push-notification/user-subscription?get_updated_notifications=1")
    suspend fun savePushAlertsUserSubscription(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<UserSubscriptionBody>>
}
