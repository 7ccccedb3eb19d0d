/*
 * Exposes two network-backed LiveData streams for commissioner tools: setting a request object on
 * one of the MutableLiveData fields triggers a repository fetch, and the paired LiveData emits its
 * Resource-wrapped result. The repository is field-injected in init, so it is set before any fetch
 * lambda can call it.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.tools

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.commissionertools.TransactionsRulesBody
import com.renvivex.sports.fantasy.data.league.setup.LeagueSetupStatusBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LeagueSetupStatusRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.TransactionsRulesRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class CommishToolsViewModel(app: Application) : AndroidViewModel(app) {

    @Inject
    lateinit var repo: FantasyRepository

    init {
        FantasyApp.from(app).appComponent.inject(this)
    }

    var transactionRulesRequest = MutableLiveData<TransactionsRulesRequest>()
    var transactionRulesLD : LiveData<Resource<DataOrError<TransactionsRulesBody>>> =
            transactionRulesRequest.switchMap {
                // switchMap drops the previous fetch's stream when a new request arrives, so
                // observers see only the latest request's response; the lambda runs only while the
                // mapped LiveData has an active observer.
                fetchNetworkResource {repo.getTransactionRules(it!!)}
            }

    var leagueSetupStatusRequest = MutableLiveData<LeagueSetupStatusRequest>()
    var leagueSetupStatusLD : LiveData<Resource<DataOrError<LeagueSetupStatusBody>>> =
            leagueSetupStatusRequest.switchMap {
                fetchNetworkResource {repo.getLeagueSetupStatus(it!!)}
            }
}
