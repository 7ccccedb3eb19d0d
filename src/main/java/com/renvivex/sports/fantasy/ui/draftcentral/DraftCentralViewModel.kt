/*
 * Exposes six draft-related network calls to the UI, each as a request LiveData paired with a
 * result LiveData. The UI sets a request value, switchMap passes it to fetchNetworkResource around
 * the matching FantasyRepository call, and the outcome appears on the paired LD field. All six
 * pairs share one repository, injected when the view model is built.
 */
package com.renvivex.sports.fantasy.ui.draftcentral

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.draftcentral.completeddrafts.CompletedDraftsBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.DraftLobbyDetailsBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.JoinMockDraftBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.QuitMockDraftBody
import com.renvivex.sports.fantasy.data.draftcentral.mockdrafts.MockDraftsBody
import com.renvivex.sports.fantasy.data.draftcentral.pendingdrafts.PendingDraftsBody
import com.renvivex.sports.fantasy.repository.CompletedDraftsRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DraftLobbyDetailsRequest
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.JoinMockDraftRequest
import com.renvivex.sports.fantasy.repository.MockDraftsRequest
import com.renvivex.sports.fantasy.repository.PendingDraftsRequest
import com.renvivex.sports.fantasy.repository.QuitMockDraftRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class DraftCentralViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Filled by the app component in init, so it stays uninitialized until inject returns, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repo: FantasyRepository

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * the LiveData fields below are built.
     */
    init {
        FantasyApp.from(app).appComponent.inject(this)
    }

    val mockDraftsRequest = MutableLiveData<MockDraftsRequest?>()
    /**
     * For each new request, switchMap drops the previous source, so only the latest request's
     * result reaches observers. A null request throws at the non-null assertion.
     */
    val mockDraftsLD: LiveData<Resource<DataOrError<MockDraftsBody>>> = mockDraftsRequest.switchMap {
        fetchNetworkResource {
            repo.getMockDrafts(it!!)
        }
    }
    val completedDraftsRequest = MutableLiveData<CompletedDraftsRequest?>()
    val completedDraftsLD: LiveData<Resource<DataOrError<CompletedDraftsBody>>> = completedDraftsRequest.switchMap {
        fetchNetworkResource {
            repo.getCompletedDrafts(it!!)
        }
    }
    val pendingDraftsRequest = MutableLiveData<PendingDraftsRequest?>()
    val pendingDraftsLD: LiveData<Resource<DataOrError<PendingDraftsBody>>> = pendingDraftsRequest.switchMap {
        fetchNetworkResource {
            repo.getPendingDrafts(it!!)
        }
    }
    val draftLobbyDetailsRequest = MutableLiveData<DraftLobbyDetailsRequest?>()
    val draftLobbyDetailsLD: LiveData<Resource<DataOrError<DraftLobbyDetailsBody>>> = draftLobbyDetailsRequest.switchMap {
        fetchNetworkResource {
            repo.getDraftLobbyDetails(it!!)
        }
    }
    val joinMockDraftRequest = MutableLiveData<JoinMockDraftRequest?>()
    val joinMockDraftLD: LiveData<Resource<DataOrError<JoinMockDraftBody>>> = joinMockDraftRequest.switchMap {
        fetchNetworkResource {
            repo.joinMockDraft(it!!)
        }
    }
    val quitMockDraftRequest = MutableLiveData<QuitMockDraftRequest?>()
    /**
     * As with the other pairs, a request set while nothing observes this LD is held, and the call
     * starts once an observer attaches.
     */
    val quitMockDraftLD: LiveData<Resource<DataOrError<QuitMockDraftBody>>> = quitMockDraftRequest.switchMap {
        fetchNetworkResource {
            repo.quitMockDraft(it!!)
        }
    }
}
