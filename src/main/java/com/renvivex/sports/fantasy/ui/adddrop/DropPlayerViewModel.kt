/*
 * Two UI-facing network calls are exposed as LiveData: setting a request on a MutableLiveData
 * makes switchMap start a fetch through the injected repository, and the returned LiveData emits
 * that fetch's Resource states. The init block injects repo before the property initializers below
 * it run, so both switchMap lambdas can use it. Submitting and clearing go through submitAddDrop
 * and clearSubmitAddDrop, while the effective-message request is set directly on its public
 * MutableLiveData.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.adddrop.AddDropBody
import com.renvivex.sports.fantasy.data.transactions.AddDropEffectiveMessageBody
import com.renvivex.sports.fantasy.repository.AddDropEffectiveMessageRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitAddDropRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class DropPlayerViewModel(app: Application) : AndroidViewModel(app) {

    @Inject
    lateinit var repo: FantasyRepository

    init {
        FantasyApp.from(app).appComponent.inject(this)
    }

    val _submitAddDropRequest = MutableLiveData<SubmitAddDropRequest>()
    /**
     * switchMap stops following the previous inner LiveData on each new request, so only the
     * latest submit's result reaches observers.
     */
    val submitAddDropLD: LiveData<Resource<DataOrError<AddDropBody>>> = _submitAddDropRequest.switchMap {
        // A cleared request resets the result instead of hitting the network
        if (it == null) {
            MutableLiveData(Resource.Reset<DataOrError<AddDropBody>>())
        } else {
            fetchNetworkResource(this) { repo.submitAddDrop(it) }
        }
    }

    val addDropEffectiveMessageRequest = MutableLiveData<AddDropEffectiveMessageRequest>()
    val addDropEffectiveMessageLD: LiveData<Resource<DataOrError<AddDropEffectiveMessageBody>>> = addDropEffectiveMessageRequest.switchMap {
        // Unlike the submit path, there is no reset branch, so setting null here throws from the
        // non-null assertion.
        fetchNetworkResource(this) { repo.getAddDropEffectiveMessage(it!!) }
    }

    fun submitAddDrop(request: SubmitAddDropRequest) {
        _submitAddDropRequest.value = request
    }

    fun clearSubmitAddDrop() {
        // Observers then receive Resource.Reset in place of the last submit result.
        _submitAddDropRequest.value = null
    }
}
