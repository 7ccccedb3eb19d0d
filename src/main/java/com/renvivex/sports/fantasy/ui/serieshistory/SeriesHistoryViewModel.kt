/*
 * Loads series history on demand: setting a SeriesHistoryRequest on seriesHistoryRequest starts a
 * repository call, and its wrapped result appears on seriesHistoryLD. The repository is injected
 * from the application's component in init, before any request can reach it.
 */
package com.renvivex.sports.fantasy.ui.serieshistory

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.serieshistory.SeriesHistoryBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SeriesHistoryRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class SeriesHistoryViewModel(app: Application) : AndroidViewModel(app) {
    @Inject lateinit var repo: FantasyRepository

    val seriesHistoryRequest = MutableLiveData<SeriesHistoryRequest>()
    /**
     * switchMap drops the previous source whenever a new request arrives, so observers only see
     * the result for the latest request.
     */
    val seriesHistoryLD: LiveData<Resource<DataOrError<SeriesHistoryBody>>> = seriesHistoryRequest.switchMap {
        fetchNetworkResource {
            repo.getSeriesHistory(it!!)
        }
    }

    init {
        FantasyApp.from(app).appComponent.inject(this)
    }
}
