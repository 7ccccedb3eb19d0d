/*
 * Shows a success layout over the activity's content for about one second, then removes itself and
 * optionally tells a Callback. show adds it as an ordinary fragment into android.R.id.content
 * under a fixed tag and does nothing if a fragment with that tag already exists, so repeated calls
 * show it once. The removal is posted to the main looper in onResume and cancelled in onPause.
 */
package com.renvivex.sports.fantasy.widget

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import com.renvivex.sports.fantasy.R

class SuccessFullscreenFragment : DialogFragment() {


    companion object {

        private const val TAG = "SuccessFullscreenFragment"


        fun show(activity: FragmentActivity, callback: Callback? = null) {
            val fragmentManager = activity.supportFragmentManager
            val existingFragment = fragmentManager.findFragmentByTag(SuccessFullscreenFragment.TAG)
            if (existingFragment != null) return
            val fragment = SuccessFullscreenFragment()
            fragment.callback = callback

            fragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .add(android.R.id.content, fragment, SuccessFullscreenFragment.TAG)
                    .commit()
        }
    }

    /**
     * Set only through show; as a plain field it is not saved, so a fragment recreated from saved
     * state has no callback.
     */
    private var callback: Callback? = null

    private val handler = Handler(Looper.getMainLooper())

    private val removeRunnable = Runnable {
        // Without an activity there is no fragment manager to remove from, so the runnable stops
        // here.
        val fm = activity?.supportFragmentManager ?: return@Runnable
        if (isAdded) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            fm.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .remove(this)
                    .commitAllowingStateLoss()
            // Invoked only when the fragment is still added after 1000 ms.
            callback?.onFragmentRemoved()
        }
    }


    interface Callback {
        fun onFragmentRemoved()
    }

    /*************************************/
    /** Fragment view Life Cycle Methods */
    /*************************************/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fullscreen_success, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // If the fragment pauses 600 ms after resuming, the pending removal is dropped, and the
        // next resume starts a fresh full 1000 ms.
        handler.postDelayed(removeRunnable, 1000)
    }

    override fun onPause() {
        handler.removeCallbacks(removeRunnable)
        super.onPause()
    }
}
