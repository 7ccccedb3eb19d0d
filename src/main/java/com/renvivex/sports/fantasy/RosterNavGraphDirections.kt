/*
 * Builds the directions for the team-page action on the roster graph, pairing the action id with a
 * Bundle that holds the single-team flag and an optional team id.
 */
package com.renvivex.sports.fantasy

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections

@SuppressLint("RestrictedApi")
class RosterNavGraphDirections private constructor() {
  private data class ActionGoToTeamPage(
    val singleTeamView: Boolean = false,
    val teamId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_go_to_teamPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("singleTeamView", this.singleTeamView)
        result.putString("teamId", this.teamId)
        return result
      }
  }

  companion object {
    /**
     * With the defaults, the Bundle holds singleTeamView as false and teamId as null.
     */
    fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null): NavDirections =
        ActionGoToTeamPage(singleTeamView, teamId)
  }
}
