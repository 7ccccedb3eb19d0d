package com.renvivex.sports.fantasy.repository

import android.content.Context

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.PrivacyDataBody
import com.renvivex.sports.fantasy.data.commissionertools.CreateLeagueBody
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.commissionertools.TransactionsRulesBody
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.buildDataTable
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagementBody
import com.renvivex.sports.fantasy.data.draftmanagement.DraftOrderBody
import com.renvivex.sports.fantasy.data.league.manage.ManageTeamsAndOwnersBody
import com.renvivex.sports.fantasy.data.league.manage.SendWelcomeBackBody
import com.renvivex.sports.fantasy.data.league.manage.WelcomeBackBody
import com.renvivex.sports.fantasy.data.league.manage.teams.ManageTeamsBody
import com.renvivex.sports.fantasy.data.league.owners.LeagueOwnersBody
import com.renvivex.sports.fantasy.data.league.settings.LeagueSettingsBody
import com.renvivex.sports.fantasy.data.league.setup.LeagueSetupStatusBody
import com.renvivex.sports.fantasy.data.login.LoginBody
import com.renvivex.sports.fantasy.data.login.LoginPayload
import com.renvivex.sports.fantasy.data.login.UserBirthDateBody
import com.renvivex.sports.fantasy.data.login.UserBirthDatePayload
import com.renvivex.sports.fantasy.data.login.UserProfileDataBody
import com.renvivex.sports.fantasy.data.team.JoinTeamUrl
import com.renvivex.sports.fantasy.data.team.UserSpoeBody
import com.renvivex.sports.fantasy.data.team.UserTeamsBody
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.model.manage.teams.ManageTeamPageInfo
import com.renvivex.sports.fantasy.model.scores.MyScores
import com.renvivex.sports.fantasy.repository.payload.body.JoinTeamURLPayload
import com.renvivex.sports.fantasy.repository.payload.body.manageowners.RemoveManagersPayload

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * File-private constants, not visible outside this file.
 */
private const val BRAND: String = "cydevia"
private const val CLIENT_ID: String = "YOUR_CLIENT_ID"
private const val CLIENT_SECRET: String = "YOUR_CLIENT_SECRET"

/**
 * Silences the inspection that flags blocking calls inside suspend functions, for every method of
 * this repository. Each method wraps one service call in DataOrError.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class FantasyRepositoryImpl(
        val appContext: Context,
        val ktService: KtFantasyService,
        val fantasySharedPref: FantasySharedPref
) : FantasyRepository {

    override suspend fun login(request: LoginRequest): DataOrError<LoginBody> {
        // The version header value is set per call. Login sends "2.0", the profile, birth-date and
        // privacy calls send "none", and the draft, commissioner, manager-removal and search calls
        // send "3.1". Keep each value with its endpoint when editing.
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "2.0")
        val loginPayload = LoginPayload(request.userId, request.password, "your-partner-id", "your-partner-secret").toJson()
        val response = ktService.login(loginPayload, headers)
        return toDataOrError(response)
    }

    override suspend fun getUserProfileData(): DataOrError<UserProfileDataBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "none")
        return toDataOrError(ktService.getUserProfileData("your-partner-id", "your-partner-secret", headers))
    }

    override suspend fun getUserBirthDate(): DataOrError<UserBirthDateBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "none")
        val payload = UserBirthDatePayload("your-partner-id", "your-partner-secret").toJson()
        return toDataOrError(ktService.getUserBirthDate(payload, headers))
    }

    override suspend fun getUserTeams(request: UserTeamsRequest): DataOrError<UserTeamsBody> {
        return toDataOrError(ktService.getUserTeams(request.deviceId))
    }

    override suspend fun getUserSpoe(request: ManageTeamsRequest): DataOrError<UserSpoeBody> {
        return toDataOrError(ktService.getUserSpoe())
    }

    override suspend fun putUserSpoe(request: UpdateManageTeamsRequest): DataOrError<UserSpoeBody> {
        return toDataOrError(ktService.putUserSpoe(request.payload))
    }

    // Destructuring helpers for Retrofit responses: status code and error body.
    operator fun <T> Response<T>.component1(): Int = this.code()

    /**
     * These destructuring operators are class members, so `val (code, error) = response` only
     * works inside this class. component2 yields errorBody(), which is null on a successful
     * response.
     */
    operator fun <T> Response<T>.component2(): ResponseBody? = this.errorBody()

    /**
     * coroutineScope waits for every per-team request before returning. If any request throws, the
     * remaining ones are cancelled and the exception propagates to the caller instead of becoming
     * a DataOrError.
     */
    override suspend fun getMyTeamScoringLive(request: MyTeamScoringRequest): DataOrError<MyScores> = coroutineScope {
        val myScores = MyScores()
        // One async request per team, all running concurrently. An empty team list makes no calls
        // and returns an empty MyScores.
        val deferreds = request.teams.map { team ->
            async {
                val response = ktService.getMyTeamScoringLive(team.sport, team.league_id)
                team to response
            }
        }

        // awaitAll returns results in the same order as request.teams, so addScoring is called in
        // team order. A team whose response has no body gets an empty LiveScoringBody rather than
        // being skipped.
        deferreds.awaitAll().forEach { (team, response) ->
            myScores.addScoring(team, response.body()?.body ?: LiveScoringBody())
        }
        // The result always reports 200, whatever status codes the individual team requests
        // returned.
        return@coroutineScope DataOrError(data = myScores, statusCode = 200)
    }

    override suspend fun getDraftSettings(request: DraftsSettingsRequest): DataOrError<DraftManagementBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(ktService.getDraftSettings(request.sport, request.leagueId, headers))
    }

    override suspend fun submitDraftSettings(request: DraftsSettingsRequest): DataOrError<DraftManagementBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(ktService.submitDraftSettings(request.sport, request.leagueId, request.payload, headers))
    }

    override suspend fun getDraftOrder(request: DraftOrderRequest): DataOrError<DraftOrderBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(ktService.getDraftOrder(request.sport, request.leagueId, headers))
    }

    override suspend fun submitDraftOrder(request: DraftOrderRequest): DataOrError<DraftOrderBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(ktService.submitDraftOrder(request.sport, request.leagueId, request.payload, headers))
    }

    override suspend fun getSportsSeason(request: SportsSeasonRequest): DataOrError<SportsSeasonBody> {
        return toDataOrError(ktService.getSportsSeason())
    }

    override suspend fun submitCreateLeague(request: CreateLeagueRequest): DataOrError<CreateLeagueBody> {
        return toDataOrError(ktService.submitCreateLeague(request.sport, request.payload))
    }

    override suspend fun getManageTeamsAndOwners(request: ManageTeamsAndOwnersRequest): DataOrError<ManageTeamsAndOwnersBody> {
        return toDataOrError(ktService.getManageTeamsAndOwners(request.sport, request.leagueId))
    }

    override suspend fun addNewTeamToLeague(request: AddTeamRequest): DataOrError<ManageTeamPageInfo> {
        // The JSON body sets bypass_validation to 1. The mapper copies only warnings, exceptions
        // and teams into ManageTeamPageInfo. If the response body is null, all three stay null.
        return toDataOrError(ktService.addNewTeamToLeague(request.sport, request.leagueId, "{\"bypass_validation\":1}")) { response ->
            ManageTeamPageInfo().apply {
                warnings = response?.warnings
                exceptions = response?.exceptions
                teams = response?.manage_teams?.teams
            }
        }
    }

    override suspend fun deleteTeamFromLeague(request: DeleteTeamRequest): DataOrError<ManageTeamPageInfo> {
        // Team ids are sent as one comma-separated value, for example [4, 7, 9] becomes "4,7,9".
        // Null teamIds passes null to the service. An empty list passes "".
        val url = request.teamIds?.joinToString(",")
        return toDataOrError(ktService.deleteTeamFromLeague(request.sport, request.leagueId, url)) { response ->
            ManageTeamPageInfo().apply {
                warnings = response?.warnings
                exceptions = response?.exceptions
                teams = response?.manage_teams?.teams
            }
        }
    }

    override suspend fun updateTeamInLeague(request: UpdateTeamInfoRequest): DataOrError<ManageTeamsBody> {
        return toDataOrError(ktService.updateTeamInLeague(request.sport, request.leagueId, request.payload))
    }

    override suspend fun updateCommishStatus(request: UpdateCommissionerStatusRequest): DataOrError<LeagueOwnersBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(ktService.updateCommishStatus(request.sport, request.leagueId, request.payload, headers))
    }

    override suspend fun getInviteToTeamUrl(sport: String, leagueId: String, requestBody: JoinTeamURLPayload): DataOrError<JoinTeamUrl> {
        return toDataOrError(ktService.getInviteToTeamUrl(sport, leagueId, requestBody))
    }

    override suspend fun removeManagersFromTeam(sport: String, leagueId: String, requestBody: RemoveManagersPayload): DataOrError<DummyBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(ktService.removeManagersFromTeam(sport, leagueId, requestBody, headers))
    }

    override suspend fun getWelcomeBackEmail(request: GetWelcomeBackRequest): DataOrError<WelcomeBackBody> {
        return toDataOrError(ktService.getWelcomeBackEmail(request.sport, request.leagueId))
    }

    override suspend fun sendWelcomeBackEmail(request: SendWelcomeBackRequest): DataOrError<SendWelcomeBackBody> {
        return toDataOrError(ktService.sendWelcomeBackEmail(request.sport, request.leagueId, request.payload))
    }

    override suspend fun getTransactionRules(request: TransactionsRulesRequest): DataOrError<TransactionsRulesBody> {
        return toDataOrError(ktService.getTransactionsRules(request.sport, request.leagueId))

    }

    override suspend fun getLeagueSetupStatus(request: LeagueSetupStatusRequest): DataOrError<LeagueSetupStatusBody> {
        return toDataOrError(ktService.getLeagueSetupStatus(request.sport, request.leagueId))
    }

    override suspend fun getLeagueSettings(request: LeagueSettingsRequest): DataOrError<LeagueSettingsBody> {
        return toDataOrError(ktService.getLeagueSettings(request.rule, request.sport, request.leagueId, request.tabLimit))
    }

    override suspend fun getSearchResultsTable(request: SearchRequest): DataOrError<DataTable> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        // This overload hands fantasySharedPref to the mapper, so buildDataTable can use the
        // stored preferences while building the table. A null response passes null
        // structured_table_data.
        return toDataOrError(ktService.getSearchResultsTable(request.sport, request.leagueId, request.name, headers), fantasySharedPref) { response, pref ->
            buildDataTable(response?.structured_table_data, pref)
        }
    }

    override suspend fun getPrivacyData(): DataOrError<PrivacyDataBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "none")
        return toDataOrError(ktService.getPrivacyData("your-partner-id", headers))
    }
}
