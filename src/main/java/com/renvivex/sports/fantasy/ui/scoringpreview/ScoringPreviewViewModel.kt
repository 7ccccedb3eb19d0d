/*
 * Turns posted request values into network-backed LiveData for a scoring preview and a schedule.
 * Setting scoringPreviewRequest or scheduleRequest makes the matching switchMap call the injected
 * repository with that request. Only the source for the latest request stays observed.
 */
package com.renvivex.sports.fantasy.ui.scoringpreview

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.AndroidViewModel
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.schedule.ScheduleBody
import com.renvivex.sports.fantasy.data.scoringpreview.ScoringPreviewBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.ScheduleRequest
import com.renvivex.sports.fantasy.repository.ScoringPreviewRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class ScoringPreviewViewModel(app: Application) : AndroidViewModel(app) {

    init {
        // This runs before the property initializers below, so repo is injected before any
        // switchMap lambda can use it.
        FantasyApp.from(app).appComponent.inject(this)
    }

    @Inject
    lateinit var repo: FantasyRepository

    val scoringPreviewRequest = MutableLiveData<ScoringPreviewRequest>()

    @Suppress("UNUSED")
    val scoringPreviewLD: LiveData<Resource<DataOrError<ScoringPreviewBody>>> = scoringPreviewRequest.switchMap {
        // The switchMap runs only while scoringPreviewLD is observed, and a null request posted
        // here throws at the !!.
        fetchNetworkResource { repo.getScoringPreview(it!!) }
    }

    val scheduleRequest = MutableLiveData<ScheduleRequest>()

    @Suppress("UNUSED")
    val scheduleLD: LiveData<Resource<DataOrError<ScheduleBody>>> = scheduleRequest.switchMap {
        // The same rule holds as for scoringPreviewLD: a null ScheduleRequest throws at the !!.
        fetchNetworkResource { repo.getSchedule(it!!) }
    }
}
