/*
 * Holds the trade screens' state: request values go in, and network results come out as Resource
 * values. Each request LiveData feeds a switchMap that calls FantasyRepository through
 * fetchNetworkResource, and the matching LD field carries the result to observers. submitTrade and
 * rejectTrade only set request values. The draft comment and trade context share one TradeData,
 * which clearTradeData and reset empty.
 */
package com.renvivex.sports.fantasy.ui.trade

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.trade.TradeBody
import com.renvivex.sports.fantasy.model.trade.MyTeamRosterAndLeagueTeams
import com.renvivex.sports.fantasy.model.trade.OpponentTeamRoster
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.GetMyTeamRosterAndLeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.GetOpponentTeamRosterRequest
import com.renvivex.sports.fantasy.repository.PendingTradeActionRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitTradeRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class TradeViewModel(app: Application) : AndroidViewModel(app) {
    init {
        // The switchMap lambdas read repo only when a request arrives, after construction, so the
        // lateinit field is filled by then.
        FantasyApp.from(app).appComponent.inject(this)
    }

    @Inject
    lateinit var repo: FantasyRepository

    private val tradeData: TradeData = TradeData()

    // opponent team roster
    val opponentTeamRosterRequest = MutableLiveData<GetOpponentTeamRosterRequest>()
    /**
     * switchMap stops following the previous fetch when a new request is set, so only the latest
     * request's result reaches observers; a null request throws at request!!.
     */
    val opponentTeamRosterLD: LiveData<Resource<DataOrError<OpponentTeamRoster>>> = opponentTeamRosterRequest.switchMap { request ->
        fetchNetworkResource { repo.getOpponentTeamRoster(request!!) }
    }

    // MyTeam roster
    val myTeamRosterAndLeagueTeamsRequest = MutableLiveData<GetMyTeamRosterAndLeagueTeamsRequest>()
    val myTeamRosterAndLeagueTeamsLD: LiveData<Resource<DataOrError<MyTeamRosterAndLeagueTeams>>> = myTeamRosterAndLeagueTeamsRequest.switchMap { request ->
        fetchNetworkResource { repo.getMyTeamRosterAndLeagueTeams(request!!) }
    }

    // submit trade
    val _submitTradeRequest = MutableLiveData<SubmitTradeRequest>()
    /**
     * Setting _submitTradeRequest to null emits Resource.Reset instead of a fetch, so observers
     * can clear an old result.
     */
    val submitTradeLD: LiveData<Resource<DataOrError<TradeBody>>> = _submitTradeRequest.switchMap { request ->
        if (request == null) {
            MutableLiveData(Resource.Reset())
        } else {
            fetchNetworkResource { repo.submitTrade(request) }
        }
    }
    fun submitTrade(request: SubmitTradeRequest) {
        _submitTradeRequest.value = request
    }

    // reject trade
    val _rejectTradeRequest = MutableLiveData<PendingTradeActionRequest>()
    /**
     * Same pattern as submitTradeLD, but the request goes through submitPendingTradeAction.
     */
    val rejectTradeLD: LiveData<Resource<DataOrError<TradeBody>>> = _rejectTradeRequest.switchMap { request ->
        if (request == null) {
            MutableLiveData(Resource.Reset())
        } else {
            fetchNetworkResource { repo.submitPendingTradeAction(request) }
        }
    }
    fun rejectTrade(request: PendingTradeActionRequest) {
        _rejectTradeRequest.value = request
    }

    /**
     * The next tradeContext read builds a fresh context.
     */
    fun clearTradeData() {
        tradeData.comment = null
        tradeData.tradeContext = null
    }

    /**
     * Unlike clearTradeData, this keeps the current tradeContext.
     */
    fun reset() {
        tradeData.comment = null
    }

    // region Getters/Setters
    var comment: String?
        get() = tradeData.comment
        set(value) {
            tradeData.comment = value
        }

    /**
     * Created on first read and kept in tradeData, so callers share one instance until
     * clearTradeData.
     */
    val tradeContext: TradeContext
        get() {
            if (tradeData.tradeContext == null) {
                tradeData.tradeContext = TradeContext()
            }
            return tradeData.tradeContext!!
        }
    // endregion Getters/Setters
}
