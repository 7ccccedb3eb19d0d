/*
 * Groups one optional IconState each for the add, drop and trade icons.
 */
package com.renvivex.sports.fantasy.data.datatable

import androidx.compose.runtime.Immutable

@Immutable
data class IconStates(
    val add: IconState?,
    val drop: IconState?,
    val trade: IconState?
)
