package com.renvivex.sports.fantasy.model.scores

/**
 * Each later value shows more of the playoffs than the one before it.
 */
enum class PlayoffType {

    NONE,

    // Shows the championship game but does not show the 3rd place game.
    CHAMPIONSHIP,

    // the champion game AND 3rd place game.
    THIRD,

    // The full bracket
    BRACKET
}
