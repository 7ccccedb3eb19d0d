/*
 * Holds one roster action for display: its label, a type string, a status, an optional alert and
 * optional notification text.
 */
package com.renvivex.sports.fantasy.ui.roster

data class RosterAction(
    val label: String,
    val actionType: String,
    val status: String,
    val alert: RosterActionAlert?,
    val notifications: String?
) {
    /**
     * Known actionType strings; actionType is a plain String, so other values can still be stored.
     */
    companion object {
        const val ACTION_TYPE_TRADE = "trade"
        const val ACTION_TYPE_PENDING = "pending"
        const val ACTION_TYPE_NEWS = "news"
        const val ACTION_TYPE_GRID = "grid"
        const val ACTION_TYPE_ADD_DROP = "add_drop"
        const val ACTION_TYPE_TEAM_INFO = "team_info"
        const val ACTION_TYPE_SCOUT_TEAM = "scout"
        const val ACTION_TYPE_PROPOSE_TRADE = "propose_trade"
    }
}
