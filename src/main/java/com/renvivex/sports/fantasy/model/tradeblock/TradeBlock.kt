/*
 * Integer view-type codes that distinguish trade block rows: trades, team headers and the footer.
 */
package com.renvivex.sports.fantasy.model.tradeblock

const val TRADE_BLOCK_TRADE = 0
const val TRADE_BLOCK_MY_TEAM_HEADER = 1
const val TRADE_BLOCK_OPPONENTS_HEADER = 2
const val TRADE_BLOCK_FOOTER = 3
