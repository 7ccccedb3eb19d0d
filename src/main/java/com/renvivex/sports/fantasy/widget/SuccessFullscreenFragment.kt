package com.renvivex.sports.fantasy.widget

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import com.renvivex.sports.fantasy.R

/**
 * Shows the success layout over the activity content for one second, then removes it.
 */
class SuccessFullscreenFragment : DialogFragment() {


    companion object {

        private const val TAG = "SuccessFullscreenFragment"


        fun show(activity: FragmentActivity, callback: Callback? = null) {
            val fragmentManager = activity.supportFragmentManager
            val existingFragment = fragmentManager.findFragmentByTag(SuccessFullscreenFragment.TAG)
            // Returns early if one is already showing. The callback passed to that second call is
            // never invoked.
            if (existingFragment != null) return
            val fragment = SuccessFullscreenFragment()

            fragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .add(android.R.id.content, fragment, SuccessFullscreenFragment.TAG)
                    .commit()

            // Handler() uses the calling thread's looper, so show() needs a thread that has one.
            Handler().postDelayed(
                    {
                        val f = fragmentManager.findFragmentByTag(SuccessFullscreenFragment.TAG)
                        if (f != null) {
                            // Allowing state loss lets the removal go through even after the
                            // activity saved its state.
                            fragmentManager.beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                    .remove(f)
                                    .commitAllowingStateLoss()
                            // Invoked only when the fragment was still found after 1000 ms.
                            callback?.onFragmentRemoved()
                        }
                    },
                    1000)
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
}
