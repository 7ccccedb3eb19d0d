/*
 * Holds one probable pitcher's display row: the table player, display flags, a next-game line and
 * three title/value text pairs, each preformatted and possibly null.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.probable

import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.PlayerDisplayOptions

data class PitcherViewData(
    val player: DataTablePlayer,
    val playerDisplayOptions: PlayerDisplayOptions,
    val nextGameInfo: String?,

    val dataCellTitle: String?,
    val dataCellValue: String?,

    val leftStatTitle: String?,
    val leftStatValue: String?,

    val rightStatTitle: String?,
    val rightStatValue: String?
)
