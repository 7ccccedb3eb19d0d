package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.datatable.ColumnWidthSettings

/**
 * Alignment and color stay raw strings. Any of the four settings may be null.
 */
data class PlayerProfileColumnSettings(
    val align: String?                      ,   //Horizontal text align
    val width: ColumnWidthSettings?         ,
    val title: String?                      ,   //Value for the column header
    val color: String?
)
