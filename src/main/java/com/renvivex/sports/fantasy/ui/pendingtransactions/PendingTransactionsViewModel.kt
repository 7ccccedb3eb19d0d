/*
 * Turns request objects set by a screen into LiveData results from FantasyRepository, with one
 * pipeline per operation. Each pipeline pairs a MutableLiveData holding the latest request with a
 * LiveData built by switchMap, which calls fetchNetworkResource with the matching repository call
 * whenever a new request arrives while the result is observed. The three read pipelines are driven
 * by setting their request fields directly, while the five write pipelines have setter methods.
 * The write pipelines map a null request to Resource.Reset instead of making a call.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.repository.CancelClaimRequest
import com.renvivex.sports.fantasy.repository.ChangePendingClaimPriorityRequest
import com.renvivex.sports.fantasy.repository.ClearAddDropRequest
import com.renvivex.sports.fantasy.repository.UpdateAddDropRequest
import com.renvivex.sports.fantasy.repository.CommissionerReviewRequest
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LeagueRulesRequest
import com.renvivex.sports.fantasy.repository.PendingTradeActionRequest
import com.renvivex.sports.fantasy.repository.PendingTransactionsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.WaiverOrderRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

/**
 * ViewModel for pending transactions.
 */
class PendingTransactionsViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Field injection leaves repo uninitialized until the init block runs, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repo: FantasyRepository
    
    init {
        // The switchMap lambdas read the repository only when a request value arrives, so it is
        // already set by the time any of them run.
        FantasyApp.from(app).appComponent.inject(this)
    }

    // Pending-Transactions
    val pendingTransactionsRequest = MutableLiveData<PendingTransactionsRequest>()
    /**
     * A newly set request swaps the source to a fresh fetch and drops the older one, and setting
     * null here throws at request!!.
     */
    val pendingTransactionsLD = pendingTransactionsRequest.switchMap { request ->
        fetchNetworkResource { repo.getPendingTransactions(request!!) }
    }

    // League-Rules
    val leagueRulesRequest = MutableLiveData<LeagueRulesRequest>()
    val leagueRulesLD = leagueRulesRequest.switchMap { request ->
        fetchNetworkResource { repo.getLeagueRules(request!!) }
    }

    // Waiver order
    val waiverOrderRequest = MutableLiveData<WaiverOrderRequest>()
    val waiverOrderLD = waiverOrderRequest.switchMap { request ->
        fetchNetworkResource { repo.getWaiverOrder(request!!) }
    }

    // Clear AddDrop
    var clearAddDropRequest = MutableLiveData<ClearAddDropRequest>()
    val clearAddDropLD = clearAddDropRequest.switchMap { request ->
        request?.let {
            // Setting the request to null yields a new MutableLiveData holding Resource.Reset
            // instead of a network call.
            fetchNetworkResource { repo.clearAddDrop(request) }
        } ?: MutableLiveData(Resource.Reset())
    }

    fun clearAddDrop(request: ClearAddDropRequest) {
        this.clearAddDropRequest.value = request
    }

    // CommissionerReview
    val _commissionerReviewRequest = MutableLiveData<CommissionerReviewRequest>()
    val commissionerReviewLD = _commissionerReviewRequest.switchMap { request ->
        request?.let {
            // Commissioner review goes through the same updateAddDrop call, repackaging sport,
            // leagueId and payload into an UpdateAddDropRequest.
            fetchNetworkResource { repo.updateAddDrop(UpdateAddDropRequest(request.sport, request.leagueId, request.payload)) }
        } ?: MutableLiveData(Resource.Reset())
    }

    fun submitCommissionerReview(request: CommissionerReviewRequest) {
        _commissionerReviewRequest.value = request
    }

    // ChangePendingClaimPriority
    var _changePendingClaimPriorityRequest = MutableLiveData<ChangePendingClaimPriorityRequest>()
    val changePendingClaimPriorityLD = _changePendingClaimPriorityRequest.switchMap { request ->
        request?.let {
            // Priority changes share that updateAddDrop call, and only the request type differs.
            fetchNetworkResource { repo.updateAddDrop(UpdateAddDropRequest(request.sport, request.leagueId, request.payload)) }
        } ?: MutableLiveData(Resource.Reset())
    }

    fun changePendingClaimPriority(request: ChangePendingClaimPriorityRequest) {
        _changePendingClaimPriorityRequest.value = request
    }

    // CancelClaim
    var _cancelClaimRequest = MutableLiveData<CancelClaimRequest>()
    val cancelClaimLD = _cancelClaimRequest.switchMap { request ->
        request?.let {
            // Cancelling a claim reuses clearAddDrop, passing the claim's transactionId in a
            // ClearAddDropRequest.
            fetchNetworkResource { repo.clearAddDrop(ClearAddDropRequest(request.sport, request.leagueId, request.transactionId)) }
        } ?: MutableLiveData(Resource.Reset())
    }

    fun cancelClaim(request: CancelClaimRequest) {
        _cancelClaimRequest.value = request
    }

    // SubmitTradeAction
    val _submitTradeActionRequest = MutableLiveData<PendingTradeActionRequest>()
    val submitTradeActionLD = _submitTradeActionRequest.switchMap { request ->
        request?.let {
            fetchNetworkResource { repo.submitPendingTradeAction(request) }
        } ?: MutableLiveData(Resource.Reset())
    }

    fun submitTradeAction(request: PendingTradeActionRequest) {
        // Setting value requires the main thread, and each set reruns the switchMap transform.
        _submitTradeActionRequest.value = request
    }
}
