/*
 * Runs the league roster reset for the commish tools screen and exposes two state flows: a
 * progress flag and a single outcome event. resetRosters raises the flag, calls the repository on
 * the IO dispatcher, lowers the flag, and then emits either a toast event or an error event. An
 * event stays in its flow until clearEvents nulls it.
 */
package com.renvivex.sports.fantasy.ui.commishsettings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.league.ResetRostersRequest
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import com.renvivex.sports.fantasy.view.ToastInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommishSettingsViewModel @Inject constructor(
  private val application: Application,
  private val repo: LeagueRepository,
  val fantasyTeam: FantasyTeam?,
  val fantasySharedPref: FantasySharedPref
) : ViewModel() {
  private val _resetRostersInProgress = MutableStateFlow(false)
  val resetRostersInProgress: StateFlow<Boolean> = _resetRostersInProgress

  private val _commishToolsEvents = MutableStateFlow<CommishToolsEvent?>(null)
  val commishToolsEvents: StateFlow<CommishToolsEvent?> = _commishToolsEvents

  fun resetRosters() {
    viewModelScope.launch(Dispatchers.IO) {
      _resetRostersInProgress.emit(true)

      // With no team, both sport and leagueId go into the request as null.
      val resetRosters = fetchNetworkResource {
        repo.resetRosters(
            ResetRostersRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId
            )
        )
      }

      if (!resetRosters.hasError()) {
        // The progress flag stays true until the refresh for the reset finishes, so the UI keeps
        // showing work through the reload.
        RefreshManager.notifyOfActionAndWait(RefreshAction.RostersReset)
        _resetRostersInProgress.emit(false)

        _commishToolsEvents.emit(
            CommishToolsEvent.RostersReset(
                toast = ToastInfo(
                    application.getString(R.string.commish_tools_reset_rosters_toast)
                )
            )
        )
      } else {
        _resetRostersInProgress.emit(false)

        _commishToolsEvents.emit(CommishToolsEvent.Error(resetRosters.errorMessage))
      }
    }
  }

  fun clearEvents() {
    // A StateFlow skips a value equal to the current one, so clearing it lets an identical later
    // event reach observers again.
    _commishToolsEvents.value = null
  }
}
