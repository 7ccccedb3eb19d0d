package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.view.ToastInfo

/**
 * Sealed so the when in AddDropFlowHostFragment must handle every subtype.
 */
sealed class AddDropFlowEvent {
    /** Close the flow without submitting. */
    data object Close : AddDropFlowEvent()
    /** Transaction submitted — close the flow and show the optional toast. */
    data class TransactionSubmitted(val toastInfo: ToastInfo? = null) : AddDropFlowEvent()
}
