/*
 * Builds the navigation requests that leave the add/drop team selection screen. The summary action
 * carries the team id, policy, daily-lineup flag, minimum offer and optional remaining budget,
 * packed into a Bundle under fixed string keys. Callers get both actions from the companion's
 * factory functions.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

/**
 * The private constructor means this class is never instantiated and serves only as a namespace
 * for the companion.
 */
class CommishAddDropTeamSelectionFragmentDirections private constructor() {
  private data class ActionAddDropTeamSelectToAddDropSummary(
    public val teamId: String,
    public val policy: String,
    public val isDailyLineup: Boolean,
    public val minimumOffer: Int,
    public val remainingFabBudget: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_addDropTeamSelect_to_addDropSummary

    public override val arguments: Bundle
      get() {
        // The getter builds a new Bundle on each read, so editing one returned Bundle leaves later
        // reads unaffected.
        val result = Bundle()
        result.putString("teamId", this.teamId)
        result.putString("policy", this.policy)
        result.putBoolean("isDailyLineup", this.isDailyLineup)
        result.putInt("minimumOffer", this.minimumOffer)
        // When remainingFabBudget is null, the key is still written, holding null.
        result.putString("remainingFabBudget", this.remainingFabBudget)
        return result
      }
  }

  public companion object {
    /**
     * This action carries no arguments.
     */
    public fun actionShowWaiverOrder(): NavDirections =
        ActionOnlyNavDirections(R.id.action_showWaiverOrder)

    public fun actionAddDropTeamSelectToAddDropSummary(
      teamId: String,
      policy: String,
      isDailyLineup: Boolean,
      minimumOffer: Int,
      remainingFabBudget: String? = null,
    ): NavDirections = ActionAddDropTeamSelectToAddDropSummary(teamId, policy, isDailyLineup,
        minimumOffer, remainingFabBudget)
  }
}
