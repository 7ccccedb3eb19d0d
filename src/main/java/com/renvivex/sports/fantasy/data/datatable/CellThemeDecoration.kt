/*
 * Lists the three text decorations a themed cell can take.
 */
package com.renvivex.sports.fantasy.data.datatable

enum class CellThemeDecoration {
    DEFAULT,
    BOLD,
    ITALIC
}
