/*
 * Converts between drop modes, their string codes and roster AddDropAction values; ADD has no drop
 * counterpart and yields null, and no action maps to DESELECT.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.AddDropAction

enum class DropType(val stringValue: String) {
    MOVE_TO_IR("IR"),
    MOVE_TO_IL("IL"),
    MOVE_TO_MINORS("MINORS"),
    DESELECT("DESELECT"),
    DROP("DROP");

    companion object {
        fun fromStringValue(value: String): DropType {
            // The match on stringValue is exact and case-sensitive, so an unknown code such as
            // "ir" makes first throw NoSuchElementException.
            return DropType.values().first { value == it.stringValue }
        }

        fun fromAddDropAction(action: AddDropAction): DropType? {
            return when (action) {
                AddDropAction.ADD -> null
                AddDropAction.DROP -> DROP
                AddDropAction.MOVE_TO_IR -> MOVE_TO_IR
                AddDropAction.MOVE_TO_IL -> MOVE_TO_IL
                AddDropAction.MOVE_TO_MINORS -> MOVE_TO_MINORS
            }
        }
    }
}
