/*
 * Gives an argument-free navigation direction for the goToResearch action in the baseball graph.
 */
package com.renvivex.sports.fantasy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class BaseballNavGraphDirections private constructor() {
  companion object {
    public fun goToResearch(): NavDirections = ActionOnlyNavDirections(R.id.goToResearch)
  }
}
