/*
 * Provides the argument-less goToResearch navigation action from a companion object; the class has
 * no public constructor.
 */
package com.renvivex.sports.fantasy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class HockeyNavGraphDirections private constructor() {
  public companion object {
    public fun goToResearch(): NavDirections = ActionOnlyNavDirections(R.id.goToResearch)
  }
}
