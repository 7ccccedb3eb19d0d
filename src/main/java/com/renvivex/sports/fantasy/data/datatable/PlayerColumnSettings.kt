/*
 * Adds nullable player display flags, icon states and icon alerts to the generic column settings.
 */
package com.renvivex.sports.fantasy.data.datatable

class PlayerColumnSettings : TableColumnSettings() {
    var display_options: PlayerCellOptions? = null
    var icon_states: PlayerIconStates? = null
    var icon_alerts: PlayerIconAlerts? = null
}
