/*
 * States a table icon can take, parsed from text without regard to case.
 */
package com.renvivex.sports.fantasy.data.datatable

enum class IconState {
    ENABLED,
    DISABLED,
    DISABLED_IF_PLAYER_LOCKED;

    companion object {
        /**
         * Compares lowercased s with each entry's lowercased name, so "disabled" gives DISABLED;
         * null or unknown text gives null.
         */
        fun fromString(s: String?): IconState? {
            return entries.firstOrNull {
                s?.lowercase() == it.toString().lowercase()
            }
        }
    }
}
