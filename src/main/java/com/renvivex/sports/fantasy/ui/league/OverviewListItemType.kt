/*
 * Six kinds of league overview rows, from schedule through fantasy journalist.
 */
package com.renvivex.sports.fantasy.ui.league

enum class OverviewListItemType {
    SCHEDULE, STANDINGS, WAIVERS, MESSAGE_BOARDS, NOTIFICATIONS, FANTASY_JOURNALIST
}
