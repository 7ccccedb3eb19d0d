/*
 * Provides one action without arguments that opens the news modal, and the returned directions
 * hold only its action id.
 */
package com.renvivex.sports.fantasy

import android.annotation.SuppressLint
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@SuppressLint("RestrictedApi")
class ResearchTabbedNavGraphDirections private constructor() {
  companion object {
    fun actionShowNewsModal(): NavDirections = ActionOnlyNavDirections(R.id.action_show_news_modal)
  }
}
