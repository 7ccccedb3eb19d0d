/*
 * Loads one league message thread together with the user's team info, and publishes it through
 * state flows for the thread, the title and a reply count label. It also submits poll votes and
 * posts replies, and after either succeeds it reloads the thread. Each load starts two network
 * calls at once on the IO dispatcher, waits for both, and builds view data only when neither
 * failed. After a vote, the new poll results are shown over the previous thread first, and the
 * full new thread replaces it one second later.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adsbynimbus.internal.getApplication
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.CreateLeagueContentRequest
import com.renvivex.sports.fantasy.repository.league.LeagueContentRequest
import com.renvivex.sports.fantasy.repository.league.LeagueMessageThreadBody
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.league.MyTeamInfoBody
import com.renvivex.sports.fantasy.repository.league.MyTeamInfoRequest
import com.renvivex.sports.fantasy.repository.league.UpdateLeagueContentRequest
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.league.messages.create.SendMessageState
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * When fantasyTeam is null, the sport and league id passed in every request are null too.
 */
class MessageThreadViewModel @Inject constructor(
    private val repo: LeagueRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
    state: SavedStateHandle)
    : ViewModel(){

    /**
     * Holds the last thread shown, so a vote refresh can copy it and swap only pollInfo. If no
     * load has succeeded yet, that copy is null and Success(null) is emitted.
     */
    var leagueMessageThreadViewData: LeagueMessageThreadViewData? = null
    private val _leagueMessageThreadUiState = MutableStateFlow<UiState<LeagueMessageThreadViewData>>(UiState.Reset())
    val leagueMessageThreadUIState: StateFlow<UiState<LeagueMessageThreadViewData>> = _leagueMessageThreadUiState
    private val _answerPollInProgress = MutableStateFlow(false)
    val answerPollInProgress: StateFlow<Boolean> = _answerPollInProgress
    private val _title = MutableStateFlow("")
    val title: StateFlow<String> = _title
    private val _replies = MutableStateFlow("")
    val replies: StateFlow<String> = _replies
    /**
     * With no replay or buffer, emit waits until active collectors receive the event, and an event
     * emitted while nothing collects is lost.
     */
    private var _sendReplyEvents = MutableSharedFlow<SendMessageState>()
    val sendReplyEvents: SharedFlow<SendMessageState> = _sendReplyEvents

    init {
        val args = LeagueMessageThreadFragmentArgs.fromSavedStateHandle(state)
        fetchMessageThreadAsync(args.contentId, args.numNewReplies)
    }

    /**
     * shouldAnimate marks a refresh after a vote and replyPosted a refresh after a reply; both
     * change only which side effects run.
     */
    private suspend fun fetchMessageThread(contentId: String, numberOfNewReplies: Int, shouldAnimate: Boolean = false, replyPosted: Boolean = false){
        var myTeamInfoResponse: MyTeamInfoBody? = null
        var messageThreadResponse: LeagueMessageThreadBody? = null
        // Either child job may set this. It is read only after both joins, so the check covers
        // both calls. If both calls fail, the Error written last stays.
        var fetchFailed = false
        val leagueId = fantasyTeam?.league_id
        val sport = fantasyTeam?.sport

        val messagesRequest = LeagueContentRequest(sport, leagueId, contentId)
        val teamInfoRequest = MyTeamInfoRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
        val myTeamInfoResult = viewModelScope.launch(Dispatchers.IO) {
            val teamInfo = fetchNetworkResource{repo.getMyTeamInfo(teamInfoRequest)}
            if (teamInfo.hasError()) {
                _leagueMessageThreadUiState.value = UiState.Error(teamInfo.errorMessage)
                fetchFailed = true
                return@launch
            }
            myTeamInfoResponse = teamInfo.data
        }
        val messageThreadResult = viewModelScope.launch(Dispatchers.IO) {
            val messageThread = fetchNetworkResource{repo.getLeagueContent(messagesRequest)}
            if (messageThread.hasError()) {
                _leagueMessageThreadUiState.value = UiState.Error(messageThread.errorMessage)
                if (shouldAnimate) _answerPollInProgress.value = false
                fetchFailed = true
                return@launch
            }
            messageThreadResponse = messageThread.data
        }
        // Joining both jobs here keeps the two requests running in parallel but makes the results
        // complete before they are read.
        myTeamInfoResult.join()
        messageThreadResult.join()
        if (fetchFailed) {
            if (shouldAnimate) _answerPollInProgress.value = false
            // SENT is emitted even when the reload fails, because the post itself already
            // succeeded and the sending UI must not stay in SENDING.
            if (replyPosted) _sendReplyEvents.emit(SendMessageState.SENT)
            return
        }

        // Any type other than "poll", including a missing content or type, gets the plain message
        // title.
        val titleString = when (messageThreadResponse?.content?.type) {
            "poll" -> getApplication().getString(R.string.league_message_thread_title_poll)
            else -> getApplication().getString(R.string.league_message_thread_title_message)
        }
        _title.value = titleString
        val newViewData = LeagueMessageThreadViewData.buildViewData(
            messageThreadResponse?.content,
            myTeamInfoResponse,
            numberOfNewReplies,
            fantasySharedPref.prefUserDetailsUserId,
            shouldAnimate,
            getApplication()
        )
        // A read is reported only after a successful load, never on the failure return above.
        RefreshManager.notifyOfAction(RefreshAction.MessageRead)

        if (shouldAnimate) {
            // Show the updated poll results first, then the complete thread after a short pause
            leagueMessageThreadViewData = leagueMessageThreadViewData?.copy(pollInfo = newViewData.pollInfo)
            _leagueMessageThreadUiState.value = UiState.Success(leagueMessageThreadViewData)
            // This pause keeps the updated poll results on screen for one second before the rest
            // of the thread changes.
            delay(1000)
            leagueMessageThreadViewData = newViewData
            _leagueMessageThreadUiState.value = UiState.Success(leagueMessageThreadViewData)
        } else {
            leagueMessageThreadViewData = newViewData
            _leagueMessageThreadUiState.value = UiState.Success(leagueMessageThreadViewData)
        }

        // A missing reply count falls back to the string "0" before it is formatted into the
        // label.
        val replies = messageThreadResponse?.content?.num_replies ?: "0"
        _replies.value = LeagueMessageThreadViewData.getNumberOfReplies(replies, getApplication())
        if (replyPosted) _sendReplyEvents.emit(SendMessageState.SENT)
    }

    fun submitVote(contentId: String, answerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The flag is cleared here only when the vote request fails. After a successful vote,
            // fetchMessageThread clears it only if the reload fails.
            _answerPollInProgress.value = true
            val bodyJson = SubmitVote(contentId, answer = answerId).toJsonString()
            val leagueId = fantasyTeam?.league_id
            val sport = fantasyTeam?.sport
            val request = UpdateLeagueContentRequest(sport, leagueId, contentId, bodyJson)
            val result = fetchNetworkResource{repo.updateLeagueContent(request)}
            if (result.hasError()) {
                _leagueMessageThreadUiState.value = UiState.Error(result.errorMessage)
                _answerPollInProgress.value = false
                return@launch
            }
            // The reload passes 0 new replies and turns animation on, so the two-step poll update
            // runs.
            fetchMessageThread(contentId, 0, true)
        }
    }

    fun sendReply(contentId: String, reply: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // SENDING goes out before the request is built. WAITING on failure returns the sender
            // to its idle state.
            _sendReplyEvents.emit(SendMessageState.SENDING)
            val bodyJson = PostReply(contentId, body = reply).toJsonString()
            val leagueId = fantasyTeam?.league_id
            val sport = fantasyTeam?.sport
            val request = CreateLeagueContentRequest(sport, leagueId, bodyJson)
            val result = fetchNetworkResource{repo.postLeagueContent(request)}
            if (result.hasError()) {
                _leagueMessageThreadUiState.value = UiState.Error(result.errorMessage)
                _sendReplyEvents.emit(SendMessageState.WAITING)
                return@launch
            }
            // The reload passes replyPosted, so SENT is emitted once the reload finishes, whether
            // or not it succeeds.
            fetchMessageThread(contentId, 0, false, true)
        }
    }

    /**
     * Only this path sets Loading first. Vote and reply refreshes call fetchMessageThread
     * directly, so the current thread stays visible while they reload.
     */
    private fun fetchMessageThreadAsync(contentId: String, numberOfNewReplies: Int, shouldAnimate: Boolean = false, replyPosted: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO){
            _leagueMessageThreadUiState.value = UiState.Loading()
            fetchMessageThread(contentId, numberOfNewReplies, shouldAnimate, replyPosted)
        }
    }
}
