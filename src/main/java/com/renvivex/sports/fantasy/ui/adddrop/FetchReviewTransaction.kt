/*
 * Loads the review screen for a proposed add/drop. It builds a compare request of type add_drop
 * from the fantasy team, the selected view filter and the proposal's add and drop player ids, then
 * fetches it. The result becomes review view data. On success it fills in a missing bid, publishes
 * the data as UiState.Success and sets the subtitle from the waiver deadline.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.TradeComparePlayersRequest
import com.renvivex.sports.fantasy.ui.common.UiState
import kotlinx.coroutines.CoroutineScope

internal suspend fun AddDropViewModel.fetchReviewTransaction(
    scope: CoroutineScope,
    fetchForFilter: Boolean
) {
    // A filter refresh keeps the current review state visible; only a first load publishes
    // Loading.
    if (!fetchForFilter)
        _addDropReviewPlayersUiState.value = UiState.Loading()

    val fantasyTeam = this.fantasyTeam

    // With no fantasy team, sport and league stay null and are sent as null in the request.
    val sport = fantasyTeam?.sport
    val leagueId = fantasyTeam?.leagueId

    val viewFilter = viewFilterViewData

    val statsPeriod = viewFilter?.selectedStatsPeriod
    val statsType = viewFilter?.selectedStatsType

    val view = viewFilter?.selectedView

    val addPlayerId = addDropProposal.addPlayerId
    val dropPlayerId = addDropProposal.dropPlayerId

    val timeframe = viewFilter?.selectedTimeframe

    val request = TradeComparePlayersRequest(
        sport = sport,
        leagueId = leagueId,
        type = "add_drop",
        view = view,
        statsType = statsType,
        statsPeriod = statsPeriod,
        timeframe = timeframe,
        section1Players = addPlayerId,
        section2Players = dropPlayerId
    )
    val responseOrError = scope.fetchNetworkResource {
        fetchReviewTransactionResponse(request)
    }

    // On error it returns early, so the review view data, proposal and subtitle keep their earlier
    // values.
    if (responseOrError.hasError()) {
        _addDropReviewPlayersUiState.value = UiState.Error(responseOrError.errorMessage)
        return
    }

    var faabDeadlineDisplay =
        responseOrError.data?.compare_players?.waiver_settings?.faab_deadline_display
            ?: ""

    // This is built before the bid default below, because that default reads fabMinimumAmount from
    // this view data.
    addDropReviewViewData =
        AddDropPlayersViewData.buildViewDataForReview(
            application,
            responseOrError.data?.compare_players,
            addDropProposal,
            isFab
        )

    // Default the bid to the league's minimum FAB amount when none was entered
    if (addDropProposal.bid == null) {
        // For example, a minimum of 5 gives bid "5", while a null minimum leaves the bid null.
        addDropProposal =
            addDropProposal.copy(bid = addDropReviewViewData?.fabMinimumAmount?.toString())
    }
    _addDropReviewPlayersUiState.value = UiState.Success(addDropReviewViewData)

    // An empty or missing deadline gives an empty subtitle rather than the formatted string.
    _addDropSubTitle.value = if (faabDeadlineDisplay.isNotEmpty()) application.getString(
        R.string.add_drop_waiver_deadline,
        faabDeadlineDisplay
    ) else faabDeadlineDisplay
}
