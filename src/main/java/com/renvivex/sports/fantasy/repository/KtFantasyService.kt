package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.PrivacyDataBody
import com.renvivex.sports.fantasy.data.commissionertools.CreateLeagueBody
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.commissionertools.TransactionsRulesBody
import com.renvivex.sports.fantasy.data.datatable.DataTableBody
import com.renvivex.sports.fantasy.data.draft.preconnect.DraftPreConnectBody
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagementBody
import com.renvivex.sports.fantasy.data.draftmanagement.DraftOrderBody
import com.renvivex.sports.fantasy.data.league.manage.ManageTeamsAndOwnersBody
import com.renvivex.sports.fantasy.data.league.manage.SendWelcomeBackBody
import com.renvivex.sports.fantasy.data.league.manage.WelcomeBackBody
import com.renvivex.sports.fantasy.data.league.manage.teams.ManageTeamsBody
import com.renvivex.sports.fantasy.data.league.owners.LeagueOwnersBody
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.data.league.settings.LeagueSettingsBody
import com.renvivex.sports.fantasy.data.league.setup.LeagueSetupStatusBody
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.login.LoginBody
import com.renvivex.sports.fantasy.data.login.UserBirthDateBody
import com.renvivex.sports.fantasy.data.login.UserProfileDataBody
import com.renvivex.sports.fantasy.data.team.JoinTeamUrl
import com.renvivex.sports.fantasy.data.team.UserSpoeBody
import com.renvivex.sports.fantasy.data.team.UserTeamsBody
import com.renvivex.sports.fantasy.repository.league.LeagueRulesBody
import com.renvivex.sports.fantasy.repository.payload.body.JoinTeamURLPayload
import com.renvivex.sports.fantasy.repository.payload.body.manageowners.RemoveManagersPayload

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call returns Response rather than the bare body, so non-2xx statuses do not throw; callers
 * must check isSuccessful, and body() is null in that case. Connection failures still throw from
 * the suspend call itself. Each headers map is sent as given and defaults to empty, and Retrofit
 * throws if it holds a null key or value.
 */
interface KtFantasyService {
    /**
     * Paths begin with "/", so they resolve against the host root of the base URL, and any path
     * segment in the base URL is dropped.
     */
    @GET("/general/users/privacy-token")
    suspend fun getPrivacyData(
        @Query("brand") brand: String,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<PrivacyDataBody>>

    /**
     * Form-encoded, so the login payload travels in the request body as one "payload" field, not
     * in the URL. The trailing slash is part of the path that is sent.
     */
    @FormUrlEncoded
    @POST("/general/oauth/mobile/login/")
    suspend fun login(
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LoginBody>>

    @GET("/fantasy/users/teams?device_type=android&fantasy_only=1")
    suspend fun getUserTeams(
        @Query("device_id") deviceId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<UserTeamsBody>>

    @GET("/fantasy/sports-season")
    suspend fun getSportsSeason(
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<SportsSeasonBody>>

    /**
     * Nullable query arguments such as sport and leagueId are omitted when null, so the request
     * goes out without that parameter rather than with an empty value.
     */
    @GET("/fantasy/league/setup/draft-management?show_short_draft_format=1")
    suspend fun getDraftSettings(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DraftManagementBody>>

    @FormUrlEncoded
    @POST("/fantasy/league/setup/draft-management?show_short_draft_format=1")
    suspend fun submitDraftSettings(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DraftManagementBody>>

    @GET("/fantasy/league/setup/status")
    suspend fun getLeagueSetupStatus(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LeagueSetupStatusBody>>

    /**
     * rule is path-encoded, so a "/" inside it is sent as %2F and cannot add segments. tabLimit
     * defaults to null, which omits tab_limit.
     */
    @GET("/fantasy/league/rules/{rule}")
    suspend fun getLeagueSettings(
        @Path("rule") rule: String?,
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("tab_limit") tabLimit: Int? = null,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LeagueSettingsBody>>

    @GET("/fantasy/league/rules")
    suspend fun getLeagueRules(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LeagueRulesBody>>

    @GET("/fantasy/league/draft/pre-connect?use_secure=1")
    suspend fun getDraftPreConnect(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DraftPreConnectBody>>

    @GET("/fantasy/league/draft/order?return_keepers=0")
    suspend fun getDraftOrder(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DraftOrderBody>>

    @FormUrlEncoded
    @PUT("/fantasy/league/draft/order?return_keepers=0")
    suspend fun submitDraftOrder(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DraftOrderBody>>

    @GET("/fantasy/league/teams?get_lineup_status=1")
    suspend fun getLeagueTeams(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LeagueTeamsBody>>

    @GET("/fantasy/players/search?response_type=structured_table&limit=10&eligible_only=1")
    suspend fun getSearchResultsTable(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("name") name: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DataTableBody>>

    @GET("/fantasy/league/scoring/live?add_projected_points=1&no_players=1&add_standings=1")
    suspend fun getMyTeamScoringLive(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LiveScoringBody>>

    @FormUrlEncoded
    @PUT("/fantasy/league/manage-teams")
    suspend fun updateTeamInLeague(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<ManageTeamsBody>>

    @FormUrlEncoded
    @POST("/fantasy/league/manage-teams")
    suspend fun addNewTeamToLeague(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<ManageTeamsBody>>

    /**
     * This DELETE carries no body, so the team to remove is identified only by team_id. A null
     * teamId omits that parameter.
     */
    @DELETE("/fantasy/league/manage-teams")
    suspend fun deleteTeamFromLeague(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<ManageTeamsBody>>

    @GET("/fantasy/league/manage-teams-and-owners/aggregated")
    suspend fun getManageTeamsAndOwners(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<ManageTeamsAndOwnersBody>>

    @FormUrlEncoded
    @POST("/general/users/birthdate")
    suspend fun getUserBirthDate(
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<UserBirthDateBody>>

    /**
     * The client id and secret go as form fields in the request body, which keeps them out of the
     * URL query string.
     */
    @FormUrlEncoded
    @POST("/general/profile/data")
    suspend fun getUserProfileData(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<UserProfileDataBody>>

    @GET("/fantasy/users/spoe?fantasy_only=1")
    suspend fun getUserSpoe(
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<UserSpoeBody>>

    @FormUrlEncoded
    @PUT("/fantasy/users/spoe?fantasy_only=1")
    suspend fun putUserSpoe(
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<UserSpoeBody>>

    @FormUrlEncoded
    @POST("/fantasy/create-league")
    suspend fun submitCreateLeague(
        @Query("SPORT") sport: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<CreateLeagueBody>>

    @GET("/fantasy/league/manage-teams-and-owners/send-back-online-email")
    suspend fun getWelcomeBackEmail(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<WelcomeBackBody>>

    @FormUrlEncoded
    @POST("/fantasy/league/manage-teams-and-owners/send-back-online-email")
    suspend fun sendWelcomeBackEmail(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<SendWelcomeBackBody>>

    /**
     * The form key comes from the annotation, so the argument named version is sent under
     * "payload".
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/commish-tools/commissioner")
    suspend fun updateCommishStatus(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") version: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LeagueOwnersBody>>

    @PUT("/fantasy/league/manage-teams-and-owners/join-team-url")
    suspend fun getInviteToTeamUrl(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Body body: JoinTeamURLPayload,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<JoinTeamUrl>>

    @PUT("/fantasy/league/manage-owners")
    suspend fun removeManagersFromTeam(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Body body: RemoveManagersPayload,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DummyBody>>

    @GET("/fantasy/mobile/league/transactions/rules")
    suspend fun getTransactionsRules(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<TransactionsRulesBody>>

}
