/*
 * Hosts an alert with a single OK button inside a DialogFragment. newInstance turns the title and
 * message into plain strings and stores them, with the outside-touch flag, in the arguments
 * bundle. onCreateDialog reads them back and builds the dialog through
 * AlertUtils.createAlertDialogWithOk, while the OK callback is kept separately on the instance.
 */
package com.renvivex.sports.fantasy.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

class AlertDialogFragment : DialogFragment() {

    /**
     * Run when OK is pressed. It lives on the instance, not in arguments, so it must be assigned
     * before onCreateDialog runs.
     */
    var positiveButtonClickListener: (() -> Unit)? = null
    var negativeButtonClickListener: (() -> Unit)? = null

    companion object {
        const val DEFAULT_TAG = "alert_default_tag"
        const val ARG_TITLE = "arg_title"
        const val ARG_MESSAGE = "arg_message"
        const val ARG_CANCEL_ON_CLICK_OUTSIDE = "arg_cancel_on_click_outside"

        fun newInstance(
            context: Context,
            title: String? = null,
            @StringRes titleResId: Int = 0,
            message: String? = null,
            @StringRes messageResId: Int = 0,
            canceledOnTouchOutside: Boolean = true,
        ): AlertDialogFragment {
            // A nonzero resource id wins over the plain string: with titleResId set and title "A",
            // the resource text is stored.
            val titleStr = if (titleResId != 0) context.getString(titleResId) else title
            val messageStr = if (messageResId != 0) context.getString(messageResId) else message

            val bundle = bundleOf(
                ARG_TITLE to titleStr,
                ARG_MESSAGE to messageStr,
                ARG_CANCEL_ON_CLICK_OUTSIDE to canceledOnTouchOutside
            )
            return AlertDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString(ARG_TITLE)
        val message = arguments?.getString(ARG_MESSAGE)
        // Only missing arguments give the default of true; a bundle without the key gives false
        // from getBoolean.
        val canceledOnTouchOutside = arguments?.getBoolean(ARG_CANCEL_ON_CLICK_OUTSIDE) ?: true


        return AlertUtils.createAlertDialogWithOk(
            requireContext(),
            title = title,
            message = message,
            onOkClicked = positiveButtonClickListener,
            canceledOnTouchOutside = canceledOnTouchOutside
        )
    }
}
