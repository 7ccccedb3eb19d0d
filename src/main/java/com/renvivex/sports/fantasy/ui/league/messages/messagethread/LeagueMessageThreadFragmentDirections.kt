/*
 * Builds the navigation action that opens the full-screen image screen, carrying the image URL as
 * its only argument.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

class LeagueMessageThreadFragmentDirections private constructor() {
  private data class ActionGoToFullScreenImageFragment(
    val imageUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_goTo_fullScreenImageFragment

    /**
     * A new Bundle is built on each read, and the "imageUrl" key must match the argument name the
     * destination declares.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("imageUrl", this.imageUrl)
      return result
    }
  }

  companion object {
    fun actionGoToFullScreenImageFragment(imageUrl: String): NavDirections =
        ActionGoToFullScreenImageFragment(imageUrl)
  }
}
