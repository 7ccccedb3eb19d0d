/*
 * Defines three categories for a selected player: FREE_AGENT, WAIVERS and DROP.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

enum class SelectedPlayerType {
    FREE_AGENT,
    WAIVERS,
    DROP
}
