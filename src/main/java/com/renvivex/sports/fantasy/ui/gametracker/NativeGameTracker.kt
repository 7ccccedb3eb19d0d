/*
 * Declares the contracts between a result-holding host and the fragments it registers and then
 * feeds with game tracker results.
 */
package com.renvivex.sports.fantasy.ui.gametracker

import com.renvivex.sports.fantasy.model.gametracker.NativeGameTrackerResult

class NativeGameTracker {

    /**
     * Implemented by the host Context that HeroFragment attaches to.
     */
    interface NativeGameTrackerResultListener {
        fun onRegisterResultFragment(fragment: NativeGameTracker.DataConsumer)

        fun onUnregisterResultFragment(fragment: NativeGameTracker.DataConsumer)

        val data: NativeGameTrackerResult

        fun showProgressIndicator(): Boolean
    }

    /**
     * Implemented by fragments that receive pushed results.
     */
    interface DataConsumer {
        fun setGametrackerData(data: NativeGameTrackerResult?)
    }
}
