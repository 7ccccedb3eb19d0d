/*
 * Column settings extended with optional team cell display options, null by default.
 */
package com.renvivex.sports.fantasy.data.datatable

class TeamColumnSettings : TableColumnSettings() {
    var display_options: TeamCellOptions? = null
}
