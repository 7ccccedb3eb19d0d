/*
 * Lists the three colors a themed cell can take.
 */
package com.renvivex.sports.fantasy.data.datatable

enum class CellThemeColor {
    DEFAULT,
    GREEN,
    RED
}
