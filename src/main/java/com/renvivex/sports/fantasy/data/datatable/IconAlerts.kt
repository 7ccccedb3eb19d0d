/*
 * Groups one optional alert each for the add, drop and trade icons.
 */
package com.renvivex.sports.fantasy.data.datatable

import androidx.compose.runtime.Immutable

@Immutable
data class IconAlerts(
    val add: IconAlert?,
    val drop: IconAlert?,
    val trade: IconAlert?,
)
