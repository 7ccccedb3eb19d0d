/*
 * Shows an alert dialog that asks for a bid amount and posts the entered value as a SubmitBidEvent
 * on the default EventBus. Create it through newInstance, because onCreateDialog reads the
 * remaining-budget string and the execute-immediately flag with requireArguments, which throws
 * when no arguments are set. The budget string fills the dialog message, and the flag goes
 * unchanged into the event.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.greenrobot.eventbus.EventBus

class FaabBidDialog : DialogFragment() {
    private var faabBidAmountView:View? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =  MaterialAlertDialogBuilder(requireContext())
        faabBidAmountView = ViewUtils.inflateLayoutForDialog(context, R.layout.dialog_add_player_bid)
        // The non-nullable cast throws if the inflated layout has no view with this id.
        val bidAmountInput = faabBidAmountView?.findViewById<View>(R.id.add_player_faab_bid_amount) as EditText
        // Wrapped in an array so it can be spread as the format argument to getString below.
        val faabRemainingBudgetMessage =  arrayOf<Any?>(requireArguments().getString(ARG_BUDGET_REMAINING))
        val executeImmediately =  requireArguments().getBoolean(ARG_EXECUTE_IMMEDIATELY)

        with(builder) {
            setTitle(R.string.enter_bid)
            setView(faabBidAmountView)
            setMessage(getString(R.string.commish_add_drop_faab_budget_remaining,*faabRemainingBudgetMessage))
            setNeutralButton(android.R.string.cancel, null)
            setPositiveButton(android.R.string.ok) { dialog, _ ->
                val typedValue = bidAmountInput.text
                try {
                    // defaultIfNotInteger is given 0 as its fallback value; the event carries
                    // whatever integer it returns.
                    val bidAmount = FantasyDataUtils.defaultIfNotInteger(typedValue.toString(), 0)
                    EventBus.getDefault().post(
                        Events.SubmitBidEvent(bidAmount,executeImmediately)
                    )
                } catch (e: NumberFormatException) {
                    // If a NumberFormatException escapes, no event is posted, and returning here
                    // also skips the explicit dismiss.
                    return@setPositiveButton
                }
                dialog.dismiss()
            }
        }

        return builder.create()
    }

    companion object {
        const val TAG = "FaabBidDialog"
        private const val  ARG_BUDGET_REMAINING = "arg_budget_remaining"
        private  const val ARG_EXECUTE_IMMEDIATELY = "arg_execute_immediately"

        /**
         * Stores both values in the arguments bundle that onCreateDialog later reads, and returns
         * the dialog typed as DialogFragment.
         */
        fun newInstance(budgetRemaining: String,executeImmediately: Boolean) : DialogFragment {
            val dialog = FaabBidDialog()
            val args= Bundle()
            args.putString(ARG_BUDGET_REMAINING, budgetRemaining)
            args.putBoolean(ARG_EXECUTE_IMMEDIATELY,executeImmediately)
            dialog.arguments = args
            return dialog
        }
    }
}
