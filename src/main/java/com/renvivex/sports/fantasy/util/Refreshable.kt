package com.renvivex.sports.fantasy.util

/**
 * Denotes a screen which supports refreshing
 */
interface Refreshable {

    /**
     * Called first; returning false means neither handler is invoked for this action.
     */
    fun requiresRefreshForAction(action: RefreshAction): Boolean
    fun handleRefreshRequestAsync(action: RefreshAction)
    suspend fun handleRefreshRequest(action: RefreshAction)
}
