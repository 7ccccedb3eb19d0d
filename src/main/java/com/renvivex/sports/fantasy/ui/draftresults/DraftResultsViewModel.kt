/*
 * Holds the current draft results request and exposes the state of fetching its results as
 * LiveData. The repository is injected in init, so it is ready before any request is posted.
 */
package com.renvivex.sports.fantasy.ui.draftresults

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.draftresults.historical.HistoricalDraftResultsBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DraftResultsRequest
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.orhanobut.logger.Logger
import javax.inject.Inject

class DraftResultsViewModel(app: Application) : AndroidViewModel(app) {
  @Inject lateinit var repo: FantasyRepository

  init {
    FantasyApp.from(app).appComponent.inject(this)
  }

  /**
   * Posting a new request makes switchMap drop the previous fetch's LiveData and start a new one.
   */
  val draftResultsRequest: MutableLiveData<DraftResultsRequest> =
    MutableLiveData<DraftResultsRequest>()

  /** Fetch draft results live data when the draft results request is changed. */
  val draftResultsLD: LiveData<Resource<DataOrError<HistoricalDraftResultsBody>>> =
    draftResultsRequest.switchMap { request ->
      if (request == null) {
        // A null request yields a Reset resource rather than a fetch.
        MutableLiveData(Resource.Reset())
      } else {
        fetchNetworkResource {
          // Logs each repository response before fetchNetworkResource wraps it.
          repo.getDraftResults(request).also { Logger.d(it) }
        }
      }
    }
}
