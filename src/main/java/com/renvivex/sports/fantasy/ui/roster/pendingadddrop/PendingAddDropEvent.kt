/*
 * One-off results from reordering, clearing processed entries or withdrawing. Each error case
 * carries a message that may be null.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

sealed class PendingAddDropEvent {
    object ReorderSuccessful : PendingAddDropEvent()

    data class ReorderError(val message: String?) : PendingAddDropEvent()

    data class ClearProcessedError(val message: String?) : PendingAddDropEvent()

    data class WithdrawError(val message: String?) : PendingAddDropEvent()

}
