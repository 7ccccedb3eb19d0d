/*
 * A base view model that stays registered with the shared refresh manager for its whole life and
 * tracks when it was last viewed. The constructor registers it and onCleared unregisters it.
 * Refresh requests from the manager run on the IO dispatcher in viewModelScope and are passed to
 * handleRefreshRequest.
 */
package com.renvivex.sports.fantasy.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import com.renvivex.sports.fantasy.util.Refreshable

import java.time.Duration
import java.time.Instant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class RefreshableViewModel : ViewModel(), Refreshable {

    private var lastViewed: Instant

    init {
        RefreshManager.register(this)
        lastViewed = Instant.now()
    }

    override fun onCleared() {
        super.onCleared()
        RefreshManager.unregister(this)
    }

    override fun handleRefreshRequestAsync(action: RefreshAction) {
        // Work launched here is cancelled along with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            handleRefreshRequest(action)
        }
    }

    fun notifyOfAction(action: RefreshAction) {
        RefreshManager.notifyOfAction(action)
    }

    suspend fun notifyOfActionAndWait(action: RefreshAction) {
        RefreshManager.notifyOfActionAndWait(action)
    }

    fun updateLastViewed() {
        // Resets the staleness window that shouldRefresh checks.
        lastViewed = Instant.now()
    }

    // True once more than five minutes have passed since the last view
    fun shouldRefresh(): Boolean {
        val now = Instant.now()
        val duration = Duration.between(lastViewed, now)
        return duration > Duration.ofMinutes(5)
    }
}
