/*
 * Gives four dropdown menu widths, from 112dp to 280dp in 56dp steps.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class FantasyDropdownMenuWidth(val value: Dp) {
    SMALL(112.dp),
    MEDIUM(168.dp),
    LARGE(224.dp),
    EXTRA_LARGE(280.dp);
}
