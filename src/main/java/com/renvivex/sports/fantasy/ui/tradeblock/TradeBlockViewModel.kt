/*
 * Exposes trade block loading and saving as LiveData driven by request LiveData. Posting a request
 * makes switchMap start a repository fetch and switch the output to it, while posting null
 * switches to a Reset resource. The repository is injected in init, so it is set before any
 * request can run.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockBody
import com.renvivex.sports.fantasy.model.tradeblock.TradeBlockData

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitTradeBlockRequest
import com.renvivex.sports.fantasy.repository.TradeBlockRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class TradeBlockViewModel(app: Application) : AndroidViewModel(app) {

    @Inject
    lateinit var repo: FantasyRepository

    init {
        FantasyApp.from(app).appComponent.inject(this)
    }

    // A null request resets the result instead of fetching
    val tradeBlockRequest = MutableLiveData<TradeBlockRequest?>()
    val tradeBlockLD = tradeBlockRequest.switchMap { request ->
        request?.run {
            fetchNetworkResource {
                repo.getTradeBlock(request)
            }
        } ?: MutableLiveData<Resource<DataOrError<TradeBlockData>>>(Resource.Reset())
    }

    val submitTradeBlockRequest = MutableLiveData<SubmitTradeBlockRequest?>()
    /**
     * Follows the same pattern as the load path but calls putTradeBlock, yielding the saved body.
     */
    val submitTradeBlockLD = submitTradeBlockRequest.switchMap { request ->
        request?.run {
            fetchNetworkResource {
                repo.putTradeBlock(request)
            }
        } ?: MutableLiveData<Resource<DataOrError<TradeBlockBody>>>(Resource.Reset())
    }

    /**
     * Clears both results; resetEditTradeBlock clears only the submit result and keeps loaded
     * data.
     */
    fun resetTradeBlock() {
        tradeBlockRequest.postValue(null)
        submitTradeBlockRequest.postValue(null)
    }
    fun resetEditTradeBlock() {
        submitTradeBlockRequest.postValue(null)
    }

    /**
     * True only when the last load is a Success; any other state, or no value yet, gives false.
     */
    fun hasTradeBlockData(): Boolean = tradeBlockLD.value != null && tradeBlockLD.value is Resource.Success<*>
}
