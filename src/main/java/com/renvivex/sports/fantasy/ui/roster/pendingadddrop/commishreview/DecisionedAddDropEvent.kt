/*
 * Models the result of an add/drop decision: a single success object, or an error whose message
 * may be null.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview

sealed class DecisionedAddDropEvent {
    object DecisionedAddDropSuccess  : DecisionedAddDropEvent()
    data class DecisionedAddDropError(val message: String?) : DecisionedAddDropEvent()
}
