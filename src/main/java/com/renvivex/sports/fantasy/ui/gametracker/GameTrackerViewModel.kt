/*
 * Serves Gametracker live scoring to a screen. The repository is injected from the app component
 * in init. Each GameTrackerRequest posted to gameTrackerRequest starts a network fetch, and
 * gameTrackerLD exposes its Resource. A NativeGameTrackerResult is kept apart through setData and
 * getData.
 */
package com.renvivex.sports.fantasy.ui.gametracker

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.model.gametracker.NativeGameTrackerResult
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.GameTrackerRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource

import javax.inject.Inject

class GameTrackerViewModel(app: Application) : AndroidViewModel(app) {
    @Inject
    lateinit var repo: FantasyRepository

    init {
        // Injection happens in init; the switchMap lambda first reads repo only when a request
        // arrives, after construction.
        FantasyApp.from(app).appComponent.inject(this)
    }

    /**
     * Starts as a default instance, so getData never returns null.
     */
    var mNativeGameTrackerResult: NativeGameTrackerResult = NativeGameTrackerResult()

    val gameTrackerRequest = MutableLiveData<GameTrackerRequest>()

    val gameTrackerLD: LiveData<Resource<DataOrError<NativeGameTrackerResult>>> =
        gameTrackerRequest.switchMap { fetchNetworkResource { repo.getNativeGameTrackerLiveScoring(it!!) } }

    fun setData(result: NativeGameTrackerResult) {
        mNativeGameTrackerResult = result
    }

    fun getData(): NativeGameTrackerResult {
        return mNativeGameTrackerResult
    }
}
