/*
 * Loads the advice article named by the navigation slug as soon as the view model is created, and
 * publishes progress through articleUiState as Reset, then Loading, then Error or Success. A
 * successful load also keeps the article title and URL for sharing. Separately, fetchPlayerInfo
 * looks up a player's profile in the current team's league and sport and publishes it as an event
 * in articleEvents; the event stays there until clearEvents resets it to null. Both loads run on
 * the IO dispatcher inside viewModelScope, so they stop when the view model is cleared.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.advice.AdviceArticleRequest
import com.renvivex.sports.fantasy.repository.advice.AdviceRepository
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.player.PlayerProfileRequest
import com.renvivex.sports.fantasy.repository.player.PlayerRepository
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.parseBoolean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AdviceArticleViewModel @Inject constructor(
    private val repo: AdviceRepository,
    private val playerRepo: PlayerRepository,
    val fantasyTeam: FantasyTeam?,
    val prefs: FantasySharedPref,
    private val application: Application,
    state: SavedStateHandle
) : ViewModel() {

  /**
   * Starts as Reset and stays there only until the fetch started in init sets Loading.
   */
  private val _articleUiState =
      MutableStateFlow<UiState<ArticleViewData>>(value = UiState.Reset())
  /**
   * Null means no pending event, and a new event replaces any unread one.
   */
  private val _articleEvents = MutableStateFlow<ArticleEvent?>(null)
  val articleUiState: StateFlow<UiState<ArticleViewData>> = _articleUiState
  val articleEvents: StateFlow<ArticleEvent?> = _articleEvents
  /**
   * Set only after a successful article fetch, so it stays null while loading or after an error.
   */
  var articleTitle: String? = null
    private set
  var shareLink: String? = null
    private set

  init {
    // The slug comes from the saved state, and init runs once per view model instance.
    val navArgs = AdviceArticleFragmentArgs.fromSavedStateHandle(state)
    fetchWebviewData(navArgs.slug)
  }

  /**
   * Gives an empty string when no team is injected.
   */
  val sport: String
    get() = fantasyTeam?.sport.orEmpty()

  private fun fetchWebviewData(slug: String) {
    viewModelScope.launch(Dispatchers.IO) {
      _articleUiState.value = UiState.Loading()
      val webviewDataNetworkRes =
          fetchNetworkResource { repo.getAdviceArticle(AdviceArticleRequest(slug = slug)) }
      // On error, the title and share link keep their previous values and no view data is built.
      if (webviewDataNetworkRes.hasError()) {
        _articleUiState.value = UiState.Error(webviewDataNetworkRes.errorMessage)
        return@launch
      }

      articleTitle = webviewDataNetworkRes.data?.title
      shareLink = webviewDataNetworkRes.data?.url
      val articleViewData =
          ArticleViewData.buildViewData(webviewDataNetworkRes.data, application, prefs)
      _articleUiState.value = UiState.Success(articleViewData)
    }
  }

  fun fetchPlayerInfo(playerId: String) {
    viewModelScope.launch(Dispatchers.IO) {
      // With no team, sport and league are both null, and the request is still sent.
      val leagueId = fantasyTeam?.leagueId
      val sport = fantasyTeam?.sport
      val playerProfileRequest = PlayerProfileRequest(sport, leagueId, playerId)
      val playerProfileRes = fetchNetworkResource { playerRepo.getPlayerProfile(playerProfileRequest) }
      // A failure emits nothing, so any earlier event stays as it was.
      if (playerProfileRes.hasError()) {
        return@launch
      }
      val unknownPlayer = parseBoolean(playerProfileRes.data?.player_profile?.unknown_player)
      val player = playerProfileRes.data?.player_profile?.player
      val playerProfileInfo = PlayerProfileInfo.buildPlayerProfileInfo(player)
      _articleEvents.value =
          ArticleEvent.PlayerInfoLoaded(playerProfileInfo, unknownPlayer)
    }
  }

  /**
   * Setting null keeps a handled event from being seen again by a later collector.
   */
  fun clearEvents() {
    _articleEvents.value = null
  }
}
