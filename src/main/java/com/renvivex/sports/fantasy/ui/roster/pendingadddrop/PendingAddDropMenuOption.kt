/*
 * The two menu choices for a pending add/drop: edit or withdraw.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

enum class PendingAddDropMenuOption {
    EDIT, WITHDRAW
}
