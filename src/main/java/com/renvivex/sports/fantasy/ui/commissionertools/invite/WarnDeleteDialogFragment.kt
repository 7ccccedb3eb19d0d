/*
 * Asks the user to confirm deleting teams and posts the answer as a
 * DeleteTeamsConfirmationActionEvent. The fragment is its own button listener: OK posts true,
 * while Cancel, any other button or cancelling the dialog posts false, so every way out of the
 * dialog reports a decision.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.invite

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.renvivex.sports.fantasy.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.greenrobot.eventbus.EventBus

class WarnDeleteDialogFragment : DialogFragment(), DialogInterface.OnClickListener {

    override fun onCancel(dialog: DialogInterface) {
        // A back press or an outside tap is routed through onClick as Cancel, so the waiting
        // screen still gets a false answer.
        onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            EventBus.getDefault().post(Events.DeleteTeamsConfirmationActionEvent(true))
        } else {
            EventBus.getDefault().post(Events.DeleteTeamsConfirmationActionEvent(false))
        }
        // Dismisses the dialog after posting, for both answers.
        dialog.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The number of teams to delete, used only to pick the plural message; missing arguments
        // give 0.
        val count = (arguments ?: Bundle.EMPTY).getInt(KEY_ONE, 0)
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setTitle(R.string.deleting_teams_dialog_title)
        // Both buttons share this fragment as their listener, and onClick tells them apart by the
        // which code.
        builder
            .setNegativeButton(android.R.string.cancel, this)
            .setPositiveButton(android.R.string.ok, this)
            .setMessage(resources.getQuantityString(R.plurals.deleting_teams_dialog_message, count))
        return builder.create()
    }

    companion object {
        private const val KEY_ONE = "KEY_ONE"

        fun newInstance(deleteCount: Int): WarnDeleteDialogFragment {
            val fragment = WarnDeleteDialogFragment()
            val b = Bundle()
            b.putInt(KEY_ONE, deleteCount)
            fragment.arguments = b
            return fragment
        }
    }
}
