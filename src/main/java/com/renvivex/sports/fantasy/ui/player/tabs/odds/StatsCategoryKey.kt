/*
 * Entry names are used as property names, and their order sets the prop row order.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.odds

enum class StatsCategoryKey {
    PaYd,
    PaTD,
    PaCmp,
    PaAtt,
    PaInt,
    RuYd,
    RuAtt,
    ReYd,
    Recpt,
    RuReYd,
}
