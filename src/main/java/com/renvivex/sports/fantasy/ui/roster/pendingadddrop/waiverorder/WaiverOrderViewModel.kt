/*
 * Loads the league's waiver order once, when the view model is created, and exposes the result as
 * a read-only StateFlow of UiState. The init block calls fetchWaiverOrder, which runs on the IO
 * dispatcher. It moves the state from Reset to Loading, then asks the repository for the order
 * using the current team's sport and league id. It ends in Error, or in Success holding the rows
 * built by WaiverOrderViewData.buildViewData.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.repository.roster.WaiverOrderRequest
import com.renvivex.sports.fantasy.ui.common.UiState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WaiverOrderViewModel
@Inject
constructor(
    private val application: Application,
    private val repo: RosterRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) :
    ViewModel() {

    private val _waiverOrderUiState =
        MutableStateFlow<UiState<WaiverOrderViewData>>(UiState.Reset())
    // Observers see the state only through this read-only view, so this class alone changes it.
    val waiverOrderUiState: StateFlow<UiState<WaiverOrderViewData>> = _waiverOrderUiState

    init {
        fetchWaiverOrder()
    }

    private fun fetchWaiverOrder() {
        viewModelScope.launch(Dispatchers.IO) {
            _waiverOrderUiState.value = UiState.Loading()
            val resource =
                fetchNetworkResource { repo.getWaiverOrder(
                    WaiverOrderRequest(fantasyTeam?.sport,fantasyTeam?.leagueId)) }
            // The early return keeps the Error state as the final value and skips building view
            // data from a failed response.
            if (resource.hasError()) {
                _waiverOrderUiState.value = UiState.Error(resource.errorMessage)
                return@launch
            }
            val viewData =
                WaiverOrderViewData.buildViewData(
                    application,
                    resource.data,
                    fantasyTeam
                )
            _waiverOrderUiState.value = UiState.Success(viewData)
        }
    }
}
