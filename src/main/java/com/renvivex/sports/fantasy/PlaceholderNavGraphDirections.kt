/*
 * Offers a single action without arguments, goToResearch, as an ActionOnlyNavDirections that holds
 * only its action id.
 */
package com.renvivex.sports.fantasy

import android.annotation.SuppressLint
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@SuppressLint("RestrictedApi")
class PlaceholderNavGraphDirections private constructor() {
  companion object {
    fun goToResearch(): NavDirections = ActionOnlyNavDirections(R.id.goToResearch)
  }
}
