/*
 * Defines the extra actions a roster row can offer: four fixed moves, plus two that each carry an
 * optional position and position label.
 */
package com.renvivex.sports.fantasy.ui.roster

sealed class AdditionalRosterOption {
    object SendToInjured : AdditionalRosterOption()
    object SendToMinors : AdditionalRosterOption()
    object SendToPractice : AdditionalRosterOption()
    object SendToBench : AdditionalRosterOption()
    data class ChangePositionTo(val pos: String?, val posLabel: String?) : AdditionalRosterOption()
    data class SendToActive(val pos: String?, val posLabel: String?) : AdditionalRosterOption()
}
