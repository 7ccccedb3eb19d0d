/*
 * Extends table column settings with an optional set of player list options.
 */
package com.renvivex.sports.fantasy.data.datatable

class PlayerListColumnSettings : TableColumnSettings() {
    var display_options: PlayerListOptions? = null
}
