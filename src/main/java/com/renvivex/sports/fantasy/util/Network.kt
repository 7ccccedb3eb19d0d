/*
 * Reports whether the device has a connected network; a missing connectivity service gives false.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import android.net.ConnectivityManager

object Network {

    /**
     * True while the device has an active, connected network.
     */
    @JvmStatic
    fun hasNetworkConnection(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // A null activeNetworkInfo compares unequal to true, so it counts as disconnected.
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
