/*
 * Lists the states an add/drop request can be in: pending, approved or rejected.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

enum class AddDropStatus {
    PENDING,
    APPROVED,
    REJECTED,
}
