/*
 * Debug hook whose enableLeakCanary only writes a debug log saying Leak Canary is disabled.
 */
package com.renvivex.sports.fantasy

import android.util.Log

object DebugUtil {
    fun enableLeakCanary(enabled: Boolean = false) {
        Log.d("Leak Canary", "Leak Canary is disabled in release builds")
    }
}
