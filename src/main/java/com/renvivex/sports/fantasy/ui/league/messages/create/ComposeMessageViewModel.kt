/*
 * Loads league owners as soon as it is created, exposes them as UI state, tracks the chosen
 * recipient row, and posts a message to that owner or to the whole league. The cached view data
 * links all three steps: the load fills it, selection replaces it with a copy, and sending reads
 * the selected row's owner id. If the load has not succeeded, selection publishes Success with
 * null data and sending goes out with no recipient list.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.CreateLeagueContentRequest
import com.renvivex.sports.fantasy.repository.league.LeagueOwnersRequest
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ComposeMessageViewModel @Inject constructor(
  internal val repo: LeagueRepository,
  val fantasySharedPref: FantasySharedPref,
  val fantasyTeam: FantasyTeam?
) : ViewModel() {

  /**
   * Null until the owners load succeeds; an error leaves it unchanged.
   */
  private var composeMessageViewData: ComposeMessageViewData? = null

  private val _composeMessageUiState: MutableStateFlow<UiState<ComposeMessageViewData>> = MutableStateFlow(UiState.Reset())
  val composeMessageUiState: StateFlow<UiState<ComposeMessageViewData>> = _composeMessageUiState

  /**
   * Starts at WAITING, goes to SENDING on each send, then back to WAITING on failure or to SENT on
   * success.
   */
  private var _sendMessageState: MutableStateFlow<SendMessageState> = MutableStateFlow(SendMessageState.WAITING)
  val sendMessageState: StateFlow<SendMessageState> = _sendMessageState

  init {
    fetchLeagueTeamOwners()
  }

  private fun fetchLeagueTeamOwners() {
    _composeMessageUiState.value = UiState.Loading()

    viewModelScope.launch(Dispatchers.IO) {
      val leagueId = fantasyTeam?.league_id
      val sport = fantasyTeam?.sport
      val request = LeagueOwnersRequest(sport = sport, leagueId = leagueId)
      val data = fetchNetworkResource { repo.getLeagueOwners(request = request) }

      if (data.hasError()) {
        _composeMessageUiState.value = UiState.Error(errorMessage = data.errorMessage)
      } else {
        composeMessageViewData = ComposeMessageViewData.buildViewData(data.data)
        _composeMessageUiState.value = UiState.Success(data = composeMessageViewData)
      }
    }
  }

  /**
   * The index is stored unchecked; in sendMessage, getOrNull turns an out-of-range index into a
   * null owner id, so the message goes to the whole league.
   */
  fun updateSelectedTeamManager(selectedIndex: Int) {
    composeMessageViewData = composeMessageViewData?.copy(
      selectedOwnerIndex = selectedIndex
    )
    _composeMessageUiState.value = UiState.Success(data = composeMessageViewData)
  }

  fun sendMessage(subject: String, body: String) {
    _sendMessageState.value = SendMessageState.SENDING

    viewModelScope.launch(Dispatchers.IO) {
      // Example: selectedOwnerIndex 2 reads the second owner after the Entire League row and gives
      // listOf(its id), while index 0 reads the empty id, so owner_recipient_list is null.
      val ownerId = composeMessageViewData
        ?.owners
        ?.getOrNull(0)
        ?.items
        ?.getOrNull(composeMessageViewData?.selectedOwnerIndex ?: 0)
        ?.keys
        ?.get(ComposeMessageViewData.FILTER_KEY)
      val select_owner_ids = if (ownerId.isNullOrEmpty()) null else listOf(ownerId)
      // The body parameter is read here as the payload text, and this local then shadows it for
      // the rest of the block.
      val body = LeagueContentPayload(
        body = body,
        type = "message",
        subject = subject,
        owner_recipient_list = select_owner_ids
      )
      val params = CreateLeagueContentRequest(
        sport = fantasyTeam?.sport,
        leagueId = fantasyTeam?.leagueId,
        payload = body.toJsonString()
      )

      val result = fetchNetworkResource { repo.postLeagueContent(request = params) }
      if (result.hasError()) {
        _sendMessageState.value = SendMessageState.WAITING
      } else {
        // SENT is published only after notifyOfActionAndWait returns.
        RefreshManager.notifyOfActionAndWait(RefreshAction.MessageSent)
        _sendMessageState.value = SendMessageState.SENT
      }
    }
  }


}
