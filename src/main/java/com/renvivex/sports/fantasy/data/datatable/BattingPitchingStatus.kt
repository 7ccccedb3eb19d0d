/*
 * Models a player's batting or pitching state, passing each variant's display text up as the
 * shared displayValue.
 */
package com.renvivex.sports.fantasy.data.datatable

sealed class BattingPitchingStatus private constructor(val displayValue: String) {
    data class Batting(val starting: Boolean, val displayText: String) :
        BattingPitchingStatus(displayText)

    data class Pitching(val displayText: String) : BattingPitchingStatus(displayText)
}
