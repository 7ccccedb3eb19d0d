package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.PrivacyDataBody
import com.renvivex.sports.fantasy.data.commissionertools.CreateLeagueBody
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.commissionertools.TransactionsRulesBody
import com.renvivex.sports.fantasy.data.datatable.DataTable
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
import com.renvivex.sports.fantasy.data.login.UserBirthDateBody
import com.renvivex.sports.fantasy.data.login.UserProfileDataBody
import com.renvivex.sports.fantasy.data.team.JoinTeamUrl
import com.renvivex.sports.fantasy.data.team.UserSpoeBody
import com.renvivex.sports.fantasy.data.team.UserTeamsBody
import com.renvivex.sports.fantasy.model.manage.teams.ManageTeamPageInfo
import com.renvivex.sports.fantasy.model.scores.MyScores
import com.renvivex.sports.fantasy.repository.payload.body.JoinTeamURLPayload
import com.renvivex.sports.fantasy.repository.payload.body.manageowners.RemoveManagersPayload

/**
 * Every call suspends and returns its outcome as DataOrError, so callers must check for data or
 * error rather than assume a body.
 */
interface FantasyRepository {
    suspend fun getPrivacyData(): DataOrError<PrivacyDataBody>
    suspend fun getUserBirthDate(): DataOrError<UserBirthDateBody>
    suspend fun getUserProfileData(): DataOrError<UserProfileDataBody>
    suspend fun login(
            request: LoginRequest
    ): DataOrError<LoginBody>

    suspend fun getUserTeams(
            request: UserTeamsRequest
    ): DataOrError<UserTeamsBody>

    suspend fun getSportsSeason(
            request: SportsSeasonRequest
    ): DataOrError<SportsSeasonBody>

    suspend fun getLeagueSettings(
            request: LeagueSettingsRequest
    ): DataOrError<LeagueSettingsBody>

    suspend fun getLeagueSetupStatus(
            request: LeagueSetupStatusRequest
    ): DataOrError<LeagueSetupStatusBody>

    suspend fun getDraftSettings(
            request: DraftsSettingsRequest
    ): DataOrError<DraftManagementBody>

    /**
     * Reads and writes share the DraftsSettingsRequest type, and both return DraftManagementBody.
     */
    suspend fun submitDraftSettings(
            request: DraftsSettingsRequest
    ): DataOrError<DraftManagementBody>


    suspend fun getDraftOrder(
            request: DraftOrderRequest
    ): DataOrError<DraftOrderBody>

    /**
     * Same pairing as the draft settings calls: the read and the write share DraftOrderRequest and
     * DraftOrderBody.
     */
    suspend fun submitDraftOrder(
        request: DraftOrderRequest
    ): DataOrError<DraftOrderBody>

    suspend fun getTransactionRules(
            request: TransactionsRulesRequest
    ): DataOrError<TransactionsRulesBody>

    suspend fun getSearchResultsTable(
            request: SearchRequest
    ): DataOrError<DataTable>

    /**
     * Returns the MyScores model directly, not a response body type.
     */
    suspend fun getMyTeamScoringLive(
            request: MyTeamScoringRequest
    ): DataOrError<MyScores>

    suspend fun submitCreateLeague(
            request: CreateLeagueRequest
    ): DataOrError<CreateLeagueBody>

    suspend fun getManageTeamsAndOwners(
            request: ManageTeamsAndOwnersRequest
    ):  DataOrError<ManageTeamsAndOwnersBody>

    suspend fun getWelcomeBackEmail(
            request: GetWelcomeBackRequest
    ): DataOrError<WelcomeBackBody>

    suspend fun sendWelcomeBackEmail(
            request: SendWelcomeBackRequest
    ): DataOrError<SendWelcomeBackBody>

    /**
     * Updating returns ManageTeamsBody, while adding and deleting a team return the
     * ManageTeamPageInfo model.
     */
    suspend fun updateTeamInLeague(
            request: UpdateTeamInfoRequest
    ):  DataOrError<ManageTeamsBody>

    suspend fun addNewTeamToLeague(
            request: AddTeamRequest
    ):  DataOrError<ManageTeamPageInfo>

    suspend fun deleteTeamFromLeague(
            request: DeleteTeamRequest
    ):  DataOrError<ManageTeamPageInfo>

    suspend fun updateCommishStatus(
            request: UpdateCommissionerStatusRequest
    ):  DataOrError<LeagueOwnersBody>

    /**
     * Unlike the request-object calls, sport and league id are passed separately, with the payload
     * as the body.
     */
    suspend fun getInviteToTeamUrl(
            sport: String,
            leagueId: String,
            requestBody: JoinTeamURLPayload
    ): DataOrError<JoinTeamUrl>

    /**
     * Uses the same sport, league id and payload shape as getInviteToTeamUrl.
     */
    suspend fun removeManagersFromTeam(
            sport: String,
            leagueId: String,
            requestBody: RemoveManagersPayload
    ):  DataOrError<DummyBody>

    /**
     * The read takes ManageTeamsRequest and the write takes UpdateManageTeamsRequest, but both
     * return UserSpoeBody.
     */
    suspend fun getUserSpoe(
            request: ManageTeamsRequest
    ): DataOrError<UserSpoeBody>

    suspend fun putUserSpoe(
            request: UpdateManageTeamsRequest
    ): DataOrError<UserSpoeBody>
}
