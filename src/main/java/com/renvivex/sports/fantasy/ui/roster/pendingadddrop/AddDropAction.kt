/*
 * Lists the kinds of roster move one player entry in an add/drop request can carry.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

enum class AddDropAction {
    ADD,
    DROP,
    MOVE_TO_IR,
    MOVE_TO_IL,
    MOVE_TO_MINORS,
}
