/*
 * Turns the repository's lobby model stream into an ordered list of lobby sections, and reads and
 * writes user details and settings through FantasySharedPref. lobbySectionsFlow rebuilds the whole
 * section list on each emission and hands the matchup block to getMatchupSections. Team and score
 * refreshes go through lobbyRepo. Where both are refreshed, teams come first and then scores. They
 * are either launched in viewModelScope or awaited by the refresh handler.
 */
package com.renvivex.sports.fantasy.ui.lobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.util.RefreshAction

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LobbyViewModel @Inject constructor(
    private val fantasySharedPref: FantasySharedPref,
    private val lobbyRepo: LobbyRepository
) : RefreshableViewModel() {

    /**
     * LiveData view of the same repository flow that lobbySectionsFlow maps; asLiveData collects
     * the flow only while the LiveData has active observers.
     */
    val lobbyUiModelLD = lobbyRepo.lobbyUiModelFlow.asLiveData()


    /**
     * Holds no value until one is posted, and nothing in this class writes it.
     */
    val selectedCreateLeagueProduct = MutableLiveData<SportsSeasonBody.Product>()

    /**
     * Missing parts become empty strings and trim drops the leftover space, so a last name of
     * "Doe" alone gives "Doe" and two missing names give an empty string.
     */
    val userFirstAndLastName: String
        get() = "${fantasySharedPref.prefUserDetailsFirstName.orEmpty()} ${fantasySharedPref.prefUserDetailsLastName.orEmpty()}".trim()

    val userScreenName: String?
        get() = fantasySharedPref.prefUserDetailsScreenName
    val userId: String?
        get() = fantasySharedPref.prefUserDetailsUserId
    val userEmail: String?
        get() = fantasySharedPref.prefUserDetailsEmail

    /**
     * Persists the flag as false; this class never reads it back.
     */
    fun removeCreateLeagueFromMyTeams() {
        fantasySharedPref.setIncludeCreateLeagueInLobbyMyTeams(false)
    }

    /**
     * Builds the matchup block as a header followed by one entry per league. It returns an empty
     * list when myScores is null or hasScores is false, because the apply block then returns its
     * still-empty list.
     */
    private fun getMatchupSections(lobbyUiModel: LobbyUiModel): List<LobbySection> {

        return mutableListOf<LobbySection>().apply {

            val myScores = lobbyUiModel.myScores ?: return emptyList()

            if (!myScores.hasScores) { return@apply }

            this.add(LobbySection.MyMatchupHeader)
            val leagueScoring = myScores.leagueScoring
            leagueScoring.forEachIndexed { index, myScoreLeagueScoring ->
                val add2ndDivider = index < leagueScoring.size - 1
                val entries = myScoreLeagueScoring.scores?.live_scoring?.teams
                if (entries.isNullOrEmpty()) {
                    // A league without live-scoring teams shows an empty matchup and always gets a
                    // divider, even when it is the last league.
                    this.add(LobbySection.EmptyMatchup(myScoreLeagueScoring))
                    this.add(LobbySection.DividerLine)
                } else {
                    // Only the exact system string "h2h" takes this branch; any other value,
                    // including null, is shown as ranked.
                    if (myScoreLeagueScoring.scores?.live_scoring?.system == "h2h") {
                        // An h2h league that lacks a status or entries is dropped entirely, with
                        // no section and no divider.
                        if (!myScoreLeagueScoring.matchupStatus.isNullOrEmpty() && myScoreLeagueScoring.matchupEntries.isNotEmpty()) {
                            this.add(LobbySection.H2HMatchup(myScoreLeagueScoring))
                            if (add2ndDivider) {
                                this.add(LobbySection.DividerLine)
                            }
                        }
                    } else {
                        this.add(LobbySection.RankedMatchup(myScoreLeagueScoring))
                        if (add2ndDivider) {
                            this.add(LobbySection.DividerLine)
                        }
                    }
                }
            }
        }
    }

    /**
     * Logged-in users get my teams, then matchups if there are any, then more sports only if at
     * least one team is valid, each followed by a spacer. Everyone then gets create league plus a
     * spacer and, when present, more apps and games with no trailing spacer.
     */
    val lobbySectionsFlow: Flow<List<LobbySection>> = lobbyRepo.lobbyUiModelFlow.map { lobbyUiModel ->
        val sections = mutableListOf<LobbySection>()
        val hasMyFantasyTeams = lobbyUiModel.fantasyTeams.any { it.isValid }
        // Null entries, a null product list or a null season body all reduce to a plain list,
        // possibly empty.
        val products: List<SportsSeasonBody.Product> = lobbyUiModel.sportsSeasonBody?.products?.filterNotNull() ?: emptyList()
        if (lobbyUiModel.isUserLoggedIn) {
            sections.add(LobbySection.MyTeamsSection(lobbyUiModel.fantasyTeams, products))
            sections.add(LobbySection.DividerSpacer)
            val matchupSections = getMatchupSections(lobbyUiModel)
            if (matchupSections.isNotEmpty()) {
                sections.addAll(matchupSections)
                sections.add(LobbySection.DividerSpacer)
            }
            if (hasMyFantasyTeams) {
                sections.add(LobbySection.MoreSportsSection)
                sections.add(LobbySection.DividerSpacer)
            }
        }

        sections.add(LobbySection.CreateLeagueSection(products, lobbyUiModel.isUserLoggedIn))
        sections.add(LobbySection.DividerSpacer)

        lobbyUiModel.moreAppsAndGames?.let { moreAppsAndGames ->
            sections.add(LobbySection.MoreAppsAndGamesSection(moreAppsAndGames))
        }
        // Emits a read-only copy, so the emitted list can't be changed through the builder.
        sections.toList()
    }


    /**
     * Runs on viewModelScope's main dispatcher. The team is saved to preferences only when the
     * refresh result's data is exactly true, so false or null leave the saved team unchanged.
     */
    fun refreshTeamsAndSelectLeague(fantasyTeam: FantasyTeam) {
        viewModelScope.launch {
            with(lobbyRepo.refreshUserTeams()) {
                if (this.data == true) {
                    fantasySharedPref.setFantasyTeam(fantasyTeam)
                }
            }
        }
    }

    fun refreshTeams() {
        // Runs on IO; scores are fetched only after the team refresh returns, and neither result
        // is checked.
        viewModelScope.launch(Dispatchers.IO) {
            lobbyRepo.refreshUserTeams()
            lobbyRepo.refreshMyScores()
        }
    }


    /* User Settings */
    val defaultHomepage: String
        get() {
            return fantasySharedPref.defaultHomePage
        }

    fun setDefaultHomepage(value: String) {
        fantasySharedPref.defaultHomePage = value
    }

    val appTheme: String
        get() {
            return fantasySharedPref.theme
        }

    fun setAppTheme(value: String) {
        fantasySharedPref.theme = value
    }

    /**
     * Same order as refreshTeams, but it suspends the caller until both refreshes finish instead
     * of launching a coroutine.
     */
    private suspend fun refreshTeamsAndWait() {
        lobbyRepo.refreshUserTeams()
        lobbyRepo.refreshMyScores()
    }

    /*
    Handle refresh actions required from elsewhere in the app
     */

    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        // Any other action is answered with false.
        return action is RefreshAction.UpdateTeamInfo
    }

    /**
     * The action isn't inspected; every request refreshes teams and then scores.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        refreshTeamsAndWait()
    }
}
