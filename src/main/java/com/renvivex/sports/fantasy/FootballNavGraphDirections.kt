/*
 * Supplies a NavDirections object for the goToResearch action, which carries no arguments; the
 * class cannot be instantiated.
 */
package com.renvivex.sports.fantasy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class FootballNavGraphDirections private constructor() {
  public companion object {
    public fun goToResearch(): NavDirections = ActionOnlyNavDirections(R.id.goToResearch)
  }
}
