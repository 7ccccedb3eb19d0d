/*
 * Column settings extended with optional display options for player cells.
 */
package com.renvivex.sports.fantasy.data.datatable

class MiniPlayerColumnSettings : TableColumnSettings() {
    var display_options: PlayerCellOptions? = null
}
