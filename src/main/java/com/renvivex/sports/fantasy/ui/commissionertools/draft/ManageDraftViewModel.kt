/*
 * Runs two request-driven network streams for draft settings: one that loads them and one that
 * submits changes. Posting a request into either MutableLiveData makes switchMap start a fresh
 * fetchNetworkResource call against the injected repository, and observers follow only the stream
 * for the latest request. Clearing the submission posts null, which swaps in a Resource.Reset
 * stream.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.draft

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagementBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DraftsSettingsRequest
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource

import javax.inject.Inject

class ManageDraftViewModel(app: Application) : AndroidViewModel(app) {
    init {
        // This init block runs before the property initializers below it. repo is read only inside
        // the switchMap lambdas, once a request arrives.
        FantasyApp.from(app).appComponent.inject(this)
    }

    @Inject
    lateinit var repo: FantasyRepository

    /**
     * The type is nullable so that null can mean there is no pending submission.
     */
    val _submitDraftSettingsRequest = MutableLiveData<DraftsSettingsRequest?>()

    val submitDraftSettingsLD: LiveData<Resource<DataOrError<DraftManagementBody>>> = _submitDraftSettingsRequest.switchMap { request ->
        request?.let {
            fetchNetworkResource(this) {
                repo.submitDraftSettings(it)
            }
        } ?: MutableLiveData(Resource.Reset())
    }

    fun submitDraftSettings(request: DraftsSettingsRequest) {
        _submitDraftSettingsRequest.value = request
    }

    fun clearSubmitDraftSettings() {
        _submitDraftSettingsRequest.value = null
    }

    val draftSettingsRequest = MutableLiveData<DraftsSettingsRequest>()

    /**
     * Each value set here, even one equal to the last, starts a new fetch while the result is
     * being observed.
     */
    val draftSettingsLD: LiveData<Resource<DataOrError<DraftManagementBody>>> = draftSettingsRequest.switchMap {
        fetchNetworkResource(this) {
            repo.getDraftSettings(it)
        }
    }
}
