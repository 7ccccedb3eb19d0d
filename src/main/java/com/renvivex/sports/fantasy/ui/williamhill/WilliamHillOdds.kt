/*
 * View type codes for the rows of the odds list.
 */
package com.renvivex.sports.fantasy.ui.williamhill

const val VIEW_TYPE_WH_ODDS_ACTIVE_PLAYERS = 0
const val VIEW_TYPE_WH_ODDS_BENCH_PLAYERS = 1
const val VIEW_TYPE_WH_ODDS_PLAYER = 2
