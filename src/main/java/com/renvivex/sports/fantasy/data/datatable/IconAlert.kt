/*
 * Holds the title and message for an icon alert, with an optional condition code.
 */
package com.renvivex.sports.fantasy.data.datatable

import androidx.compose.runtime.Immutable

@Immutable
data class IconAlert(
    val title: String,
    val message: String,
    val condition: String?,
)
{
    companion object {
        /**
         * One known value for condition.
         */
        const val CONDITION_PLAYER_UNTRADABLE = "player_is_untradable"
    }
}
