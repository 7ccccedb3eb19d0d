/*
 * Column settings that add nullable display options for team cells.
 */
package com.renvivex.sports.fantasy.data.datatable

class FantasyTeamColumnSettings : TableColumnSettings() {
    var display_options : FantasyTeamCellOptions? = null
}
