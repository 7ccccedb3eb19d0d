/*
 * Ties page tracking to a fragment's lifecycle: while started it listens for top-dialog changes,
 * and each attempt reports a spec only if the fragment's dialog tag equals the current top tag.
 */
package com.renvivex.sports.fantasy.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.renvivex.sports.fantasy.ui.FantasyDialogStackState

class TrackingHandler(val fragment: Fragment, val trackOnStart: Boolean = true, val getTrackingSpec: () -> TrackingSpec?) : DefaultLifecycleObserver, FantasyDialogStackState.Listener {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (trackOnStart) {
            trySendTrackingInfo()
        }
        // Registered after the optional initial send; onStop removes it, so only a started
        // fragment re-tracks on dialog changes.
        FantasyDialogStackState.registerListener(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        FantasyDialogStackState.unregisterListener(this)
        super.onStop(owner)
    }

    override fun onTopDialogChanged(tag: String?) {
        // Hidden fragments skip re-tracking even when their tag matches the new top.
        if (!fragment.isHidden) {
            trySendTrackingInfo()
        }
    }

    // Only tracks when this fragment's dialog is the one currently on top
    fun trySendTrackingInfo(spec: TrackingSpec? = null) {
        val currentFragmentTag = fragment.findDialogTag()
        if (FantasyDialogStackState.currentTopDialogTag == currentFragmentTag) {
            // An explicit spec wins; otherwise the lambda is asked, and a null result sends
            // nothing.
            if (spec != null) {
                sendTrackState(spec)
                setCrashlyticsBreadcrumb(spec, fragment)
            } else {
                getTrackingSpec()?.let {
                    sendTrackState(it)
                    setCrashlyticsBreadcrumb(it, fragment)
                }
            }
        }
    }
}
