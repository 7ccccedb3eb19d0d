/*
 * Builds navigation directions for the league graph. These are an argument-less journalist article
 * action and a team page action whose two optional arguments are packed into a Bundle.
 */
package com.renvivex.sports.fantasy

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class LeagueNavGraphDirections private constructor() {
  public companion object {
    public fun actionGoToFantasyJournalistArticle(): NavDirections =
        ActionOnlyNavDirections(R.id.action_go_to_fantasyJournalistArticle)

    public fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null):
        NavDirections = ActionGoToTeamPage(singleTeamView, teamId)
  }

  private data class ActionGoToTeamPage(
    val singleTeamView: Boolean = false,
    val teamId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_go_to_teamPage

    /**
     * Builds a fresh Bundle on each access; teamId is stored even when null, so both keys are
     * always present.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("singleTeamView", this.singleTeamView)
        result.putString("teamId", this.teamId)
        return result
      }
  }
}
