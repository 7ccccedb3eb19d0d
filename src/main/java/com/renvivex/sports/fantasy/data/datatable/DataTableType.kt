/*
 * Enumerates the four kinds a data table can be declared as.
 */
package com.renvivex.sports.fantasy.data.datatable

enum class DataTableType {
    FIXED,
    FADE,
    STICKY_1_COLUMN,
    STICKY_2_COLUMN
}
