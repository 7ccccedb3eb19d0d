/*
 * Exposes one navigation action for this screen, delegating to the player-fragment action on
 * CommishSettingsNavGraphDirections.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.editlineup

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.CommishSettingsNavGraphDirections

class CommishEditLineupTeamSelectionFragmentDirections private constructor() {
    companion object {
        fun actionShowPlayerFragment(): NavDirections = CommishSettingsNavGraphDirections.actionShowPlayerFragment()
    }
}
