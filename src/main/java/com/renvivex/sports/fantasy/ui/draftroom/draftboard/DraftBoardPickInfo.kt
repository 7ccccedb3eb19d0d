/*
 * Represents one draft board pick as one of five states, each adding only the fields that state
 * needs, such as a deadline, the drafted player, or suspension and clock flags.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

/**
 * Every subtype passes its own round argument up as roundInfo, so code can read the pick's
 * position without matching on the subtype.
 */
sealed class DraftBoardPickInfo(val roundInfo: DraftBoardRoundInfo) {
    data class ActivePick(
        val round: DraftBoardRoundInfo,
        val deadlineMillis: Long,
        val suspended: Boolean,
        val usesPickTimer: Boolean
    ): DraftBoardPickInfo(round)
    data class DraftedPick(
        val round: DraftBoardRoundInfo,
        val player: DraftBoardPlayerInfo
    ): DraftBoardPickInfo(round)
    data class FuturePick(
        val round: DraftBoardRoundInfo,
        val suspended: Boolean
    ): DraftBoardPickInfo(round)
    data class SkippedPick(
        val round: DraftBoardRoundInfo,
        val suspended: Boolean,
        val onTheClock: Boolean
    ): DraftBoardPickInfo(round)
    data class Empty(val round: DraftBoardRoundInfo): DraftBoardPickInfo(round)
}
