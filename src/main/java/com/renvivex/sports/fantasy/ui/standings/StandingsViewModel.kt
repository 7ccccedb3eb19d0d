/*
 * Turns each standings request into a network load and exposes the result as LiveData. Setting
 * standingsRequest makes switchMap start a new fetchNetworkResource around the repository call and
 * drop the previous source, so observers see only the latest request's results. The repository is
 * field-injected from the application component when the view model is created.
 */
package com.renvivex.sports.fantasy.ui.standings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.standings.StandingsBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.StandingsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class StandingsViewModel(app: Application) : AndroidViewModel(app) {

  init {
    // The lambda that uses repo only runs once a request is set, so injecting here makes repo
    // available before it is read.
    FantasyApp.from(app).appComponent.inject(this)
  }

  @Inject
  lateinit var repo: FantasyRepository

  val standingsRequest = MutableLiveData<StandingsRequest>()

  /**
   * Emits nothing until standingsRequest holds a value.
   */
  val standingsLD: LiveData<Resource<DataOrError<StandingsBody>>> =
      standingsRequest.switchMap { standingsRequest ->
        fetchNetworkResource {
          repo.getStandings(standingsRequest)
        }
      }
}
