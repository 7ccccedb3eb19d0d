/*
 * Shows the store-rating dialog and decides whether it may appear: creating the dialog marks it
 * seen, so shouldShowReviewPrompt returns false from then on.
 */
package com.renvivex.sports.fantasy.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.SingleUseSharedPref

/** The older screens' prompt to rate the app in the store, kept in [SingleUseSharedPref]. */
class ReviewPromptDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val prefs = SingleUseSharedPref(requireContext())
        // Flags are written when the dialog is built, not when the user answers, so dismissing it
        // still counts as seen; a recreated dialog refreshes the timestamp.
        prefs.setHasSeenReviewPrompt(true)
        prefs.setLastTimeReviewPromptShown(System.currentTimeMillis())
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.review_prompt_title)
            .setMessage(R.string.review_prompt_message)
            .setPositiveButton(R.string.review_prompt_rate) { _, _ ->
                prefs.setShouldStopShowingReviewPrompt(true)
                // The market: URI targets this app's own package name.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
            }
            .setNeutralButton(R.string.review_prompt_never) { _, _ -> prefs.setShouldStopShowingReviewPrompt(true) }
            .setNegativeButton(R.string.review_prompt_later, null)
            .create()
    }

    companion object {
        fun newInstance() = ReviewPromptDialogFragment()

        fun shouldShowReviewPrompt(context: Context): Boolean {
            val prefs = SingleUseSharedPref(context)
            // Only the two flags decide; the last-shown time is stored but not read here.
            return !prefs.shouldStopShowingReviewPrompt() && !prefs.hasSeenReviewPrompt()
        }
    }
}
