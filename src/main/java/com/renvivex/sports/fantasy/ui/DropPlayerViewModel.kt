/*
 * Asks the user to confirm a player drop in a dialog, then submits the drop and publishes the
 * outcome as UI state. startDropPlayerFlow fetches the effective-date message and the league rules
 * together on the IO dispatcher, builds the dialog text and button label from them, and shows the
 * dialog on the main thread. Confirming calls dropPlayer, which submits the request, waits on
 * RefreshManager for the refresh action to be handled, and only then sets a Success state that
 * carries a toast. Observers read dropPlayerUiState, and reset puts it back to Reset after a
 * result has been handled.
 */
package com.renvivex.sports.fantasy.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.league.LeagueRulesRequest
import com.renvivex.sports.fantasy.repository.roster.AddDropEffectiveMessageBody
import com.renvivex.sports.fantasy.repository.roster.AddDropEffectiveMessageRequest
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.repository.roster.SubmitAddDropPayload
import com.renvivex.sports.fantasy.repository.roster.SubmitAddDropRequest
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import com.renvivex.sports.fantasy.view.ToastInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * When fantasyTeam is null, every request built here carries a null sport and a null leagueId.
 */
class DropPlayerViewModel @Inject constructor(
    private val application: Application,
    private val rosterRepo: RosterRepository,
    private val leagueRepo: LeagueRepository,
    val fantasyTeam: FantasyTeam?,
) : ViewModel() {

    companion object {
        /**
         * Value of add_drop.state in the submit response that marks the drop as waiting for
         * commish review; it is matched by exact, case-sensitive equality.
         */
        private const val COMMISH_REVIEW_STATE = "approve"
    }

    /**
     * Starts at Reset; dropPlayer moves it to Loading, Error or Success, and only reset moves it
     * back.
     */
    private val _dropPlayerUiState = MutableStateFlow<UiState<ToastInfo>>(UiState.Reset())
    val dropPlayerUiState: StateFlow<UiState<ToastInfo>> = _dropPlayerUiState

    fun startDropPlayerFlow(context: Context, playerId: String, playerName: String){
        viewModelScope.launch(Dispatchers.IO) {
            val messageReq = AddDropEffectiveMessageRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, dropPlayerId = playerId)
            val rulesReq = LeagueRulesRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)

            // Both requests start before either is awaited, so they run at the same time, and
            // awaiting the message first does not delay the rules call.
            val messageDeferred = async { fetchNetworkResource( networkCall = { rosterRepo.getAddDropEffectiveMessage(messageReq) }) }
            val rulesDeferred = async { fetchNetworkResource( networkCall = { leagueRepo.getLeagueRules(rulesReq) }) }
            val effectiveMessage = messageDeferred.await()
            val leagueRules = rulesDeferred.await()

            // A failed message fetch leaves data null, which makes getEffectiveMessage fall back
            // to the plain message without a date.
            val message = getEffectiveMessage(effectiveMessage.data, playerName)
            // A missing level anywhere in this chain gives a null policy, which is passed
            // unchanged to isCommishApprovePolicy.
            val dropPolicy = leagueRules.data?.rules?.transactions?.add_drop_policy?.valueAsString
            val isCommishApprove = FantasyDataUtils.isCommishApprovePolicy(dropPolicy)
            val positiveButtonText = if (isCommishApprove) {
                R.string.drop_player_dialog_positive_button_commish_approve
            } else {
                R.string.drop_player_dialog_positive_button
            }

            // Dialog views must be built on the main thread, so this part runs in a separate
            // main-dispatcher coroutine after both results are in.
            viewModelScope.launch(Dispatchers.Main) {
                var base = context
                // Unwraps nested ContextWrappers until an Activity or a non-wrapper context is
                // reached; for example, a theme wrapper around an Activity yields that Activity.
                while (base !is Activity && base is ContextWrapper) base = base.baseContext
                val activity = base as? Activity
                // The dialog is skipped only when an Activity was found and it is finishing or
                // destroyed; if no Activity was found, the dialog is still shown.
                if (activity != null && (activity.isFinishing || activity.isDestroyed)) return@launch
                // The original context is used rather than the unwrapped Activity, so any theme
                // wrapper around it still styles the dialog.
                MaterialAlertDialogBuilder(context)
                    .setMessage(message)
                    .setPositiveButton(positiveButtonText) { dialog, _ ->
                        dialog.dismiss()
                        // isCommishApprove is the value read from the rules when the dialog was
                        // built, and it decides whether the Loading state is shown.
                        dropPlayer(playerId, isCommishApprove)
                    }
                    .setNegativeButton(R.string.drop_player_dialog_negative_button) { dialog, _ ->
                        dialog.dismiss()
                    }.create().apply {
                        show()
                    }
            }
        }
    }

    /**
     * Falls back to a plain message when raw_msg is null; otherwise substitutes the params into
     * raw_msg and shows it with the player name.
     */
    private fun getEffectiveMessage(
        effectiveMessage: AddDropEffectiveMessageBody?,
        playerName: String
    ) : String {
        return if (effectiveMessage?.raw_msg == null) {
            application.getString(R.string.drop_player_dialog_message, playerName)
        } else {
            // Fill the "{index}" placeholders of the raw message with its params.
            var date = effectiveMessage.raw_msg
            // Each param replaces the placeholder with its index; for example, "Effective {0} at
            // {1}" with params ["Tue", "noon"] becomes "Effective Tue at noon", and a placeholder
            // without a matching param stays as literal text.
            effectiveMessage.raw_msg_params.forEachIndexed { index, s ->
                date = date?.replace("{$index}", s, false)
            }

            application.getString(
                R.string.drop_player_dialog_message_and_date,
                playerName,
                date
            )
        }
    }

    private fun dropPlayer(playerId: String, requiresCommishApproval: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Commish-review drops skip the loading state.
            if (!requiresCommishApproval) {
                // With approval required, the state keeps its previous value until Error or
                // Success is set.
                _dropPlayerUiState.value = UiState.Loading()
            }
            val request = SubmitAddDropRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId,
                SubmitAddDropPayload(drop_player_id = playerId).toJsonString()
            )
            val result = fetchNetworkResource(networkCall = { rosterRepo.submitAddDrop(request) })

            if (result.hasError()) {
                _dropPlayerUiState.value = UiState.Error(result.errorMessage)
            } else {
                val state = result.data?.add_drop?.state
                // A missing or null state counts as not under review, so the normal toast is
                // shown.
                val isCommishReview = state == COMMISH_REVIEW_STATE

                val toastMessage = if (isCommishReview) {
                    application.getString(R.string.drop_player_commish_review_toast_message)
                } else {
                    application.getString(R.string.drop_player_toast_message)
                }

                // Notifies listeners and suspends until the refresh action has been handled.
                RefreshManager.notifyOfActionAndWait(RefreshAction.SubmitAddDrop(isCommishReview))

                // Success is published only after notifyOfActionAndWait returns, so observers get
                // the toast after listeners have handled the refresh.
                _dropPlayerUiState.value = UiState.Success(
                    ToastInfo(toastMessage, isCommishReview)
                )
            }
        }
    }

    fun reset(){
        _dropPlayerUiState.value = UiState.Reset()
    }
}
