/*
 * Provides the navigation actions available from the glossary screen. Each one delegates to the
 * global action of the same name in LoggedInNavGraphDirections. The private constructor leaves the
 * companion as the only way to reach them.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.LoggedInNavGraphDirections

class GlossaryFragmentDirections private constructor() {
  public companion object {
    public fun actionShowPlayerFragment(): NavDirections =
        LoggedInNavGraphDirections.actionShowPlayerFragment()

    public fun actionGoToSearchFragment(): NavDirections =
        LoggedInNavGraphDirections.actionGoToSearchFragment()

    public fun actionGoToGlossaryFragment(): NavDirections =
        LoggedInNavGraphDirections.actionGoToGlossaryFragment()

    public fun actionGoToTradeFlowTradeFor(): NavDirections =
        LoggedInNavGraphDirections.actionGoToTradeFlowTradeFor()

    /**
     * isCounter is passed as true unless the caller overrides it.
     */
    public fun actionRejectAndCounter(teamId: String, isCounter: Boolean = true): NavDirections =
        LoggedInNavGraphDirections.actionRejectAndCounter(teamId, isCounter)

    public fun actionAddDropSelect(): NavDirections =
        LoggedInNavGraphDirections.actionAddDropSelect()
  }
}
