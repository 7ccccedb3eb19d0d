/*
 * Loads the player comparison for the trade under review and publishes it through the view model's
 * review-players UI state. The proposal's two id lists and the current view filter go into a
 * new_trade compare request, which is sent through fetchNetworkResource and
 * fetchComparePlayersResponse. The returned body is then turned into TradePlayersViewData. Team
 * and filter values may be null and are then sent as null fields.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.ComparePlayersBody
import com.renvivex.sports.fantasy.repository.league.TradeComparePlayersRequest
import com.renvivex.sports.fantasy.ui.common.UiState

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchComparePlayers(model: TradeViewModel, fetchForFilter: Boolean) {
    // On a filter refresh no Loading state is posted, so the screen keeps its last result until
    // Success or Error replaces it.
    if (!fetchForFilter) model._tradeReviewPlayersUiState.value = UiState.Loading()
    // When both id lists are empty, no request is made; the view data is still built with null
    // compare players, and Success is posted.
    val comparePlayersBody: ComparePlayersBody? = if (model.tradeProposal.otherTeamPlayerIds.isNotEmpty()
        || model.tradeProposal.myTeamPlayerIds.isNotEmpty()
    ) {
        val sport = model.fantasyTeam?.sport
        val leagueId = model.fantasyTeam?.leagueId
        val selectedStatsPeriod = model.viewFilterViewData?.selectedStatsPeriod
        val selectedStatsType = model.viewFilterViewData?.selectedStatsType
        val selectedView = model.viewFilterViewData?.selectedView
        // Ids become comma lists, so [5, 9] gives "5,9". otherTeamPlayerIds fill section1Players
        // and myTeamPlayerIds fill section2Players; one of the two may be an empty string.
        val tradeAwayPlayerIds = model.tradeProposal.otherTeamPlayerIds.joinToString(",")
        val tradeForPlayerIds = model.tradeProposal.myTeamPlayerIds.joinToString(",")
        val tradeComparePlayersRequest = TradeComparePlayersRequest(
            sport = sport,
            leagueId = leagueId,
            type = "new_trade",
            view = selectedView,
            statsType = selectedStatsType,
            statsPeriod = selectedStatsPeriod,
            timeframe = model.viewFilterViewData?.selectedTimeframe,
            section1Players = tradeAwayPlayerIds,
            section2Players = tradeForPlayerIds
        )
        val dataOrError = fetchNetworkResource { fetchComparePlayersResponse(model, tradeComparePlayersRequest) }
        if (dataOrError.hasError()) {
            model._tradeReviewPlayersUiState.value = UiState.Error(dataOrError.errorMessage)
            // Returning here leaves tradeReviewPlayersViewData at its previous value; only the UI
            // state changes, to Error.
            return
        }
        dataOrError.data
    } else {
        null
    }

    // The result is stored on the model first, so the field and the Success state hold the same
    // object.
    model.tradeReviewPlayersViewData = TradePlayersViewData.buildViewDataForComparison(
        context = model.application,
        comparePlayers = comparePlayersBody?.compare_players,
        tradeProposal = model.tradeProposal
    )
    model._tradeReviewPlayersUiState.value = UiState.Success(model.tradeReviewPlayersViewData)
}
