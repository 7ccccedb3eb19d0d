/*
 * Lists the commissioner's choices for a pending add/drop; UNDECIDED means no choice has been
 * made.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview

enum class CommishDecisionType {
    APPROVE,
    DECLINE,
    UNDECIDED
}
