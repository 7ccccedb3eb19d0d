package com.renvivex.sports.fantasy.util

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Central hub for managing/delivering refresh events to interested listeners
 */
object RefreshManager {

    const val TAG = "RefreshManager"

    // Mechanics:
    // 1) We hang on to a weakly referenced list of refreshables so that there
    //    is no chance of memory leaks
    // 2) Registration inserts newest first, at index 0
    private val refreshables: MutableList<WeakReference<Refreshable>> = CopyOnWriteArrayList()

    /***************************************************************************
     * Use from the screen which will handle refresh actions
     ***************************************************************************/

    fun register(refreshable: Refreshable) {
        // Newest first, so notifyOfAction reaches the most recently registered screen before older
        // ones.
        refreshables.add(0, WeakReference(refreshable))
        Logger.d("Register - Count = ${refreshables.size}", TAG)
    }

    fun unregister(refreshable: Refreshable) {
        // Throw out null items as well while here
        refreshables.removeIf { wr -> wr.get()?.let { it == refreshable } ?: true }
        Logger.d("Unregister - Count = ${refreshables.size}", TAG)
    }

    /***************************************************************************
     * Use from the screen(s) which need to trigger a refresh on another
     * screen.
     ***************************************************************************/

    fun clearNullReferences() {
        refreshables.removeIf { it.get() == null }
    }

    fun notifyOfAction(action: RefreshAction) {
        // Cleared references are skipped, not removed.
        refreshables.forEach { it.get()?.run { if (requiresRefreshForAction(action)) { handleRefreshRequestAsync(action) } } }
    }

    /**
     * Matching handlers run concurrently and this returns only after all finish; if one throws,
     * the others are cancelled and the exception propagates.
     */
    suspend fun notifyOfActionAndWait(action: RefreshAction): List<Unit> =
        coroutineScope {
            refreshables.mapNotNull {
                it.get()?.takeIf { it.requiresRefreshForAction(action) }?.let {
                    async { it.handleRefreshRequest(action) }
                }
            }.awaitAll()
        }
}
