/*
 * Builds the navigation actions the roster screen can fire, each a NavDirections that pairs an
 * action id with its argument Bundle. Most targets take no arguments and use
 * ActionOnlyNavDirections. The keeper selection and pending add/drop actions wrap their values in
 * private data classes whose arguments getter builds a fresh Bundle on each read. The private
 * constructor leaves the companion functions as the only way to get directions, and
 * actionGoToTeamPage forwards to the graph-level action.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.RosterNavGraphDirections

class RosterFragmentDirections private constructor() {
  /**
   * All three values are passed as non-null strings under the keys "selected", "limit" and
   * "teamId".
   */
  private data class ActionRosterFragmentToKeeperSelectionFragment(
    val selected: String,
    val limit: String,
    val teamId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_rosterFragment_to_keeperSelectionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("selected", this.selected)
        result.putString("limit", this.limit)
        result.putString("teamId", this.teamId)
        return result
      }
  }

  private data class ActionRosterFragmentToPendingAddDropsFragment(
    val addDropPolicy: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_rosterFragment_to_pendingAddDropsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The policy goes in under "add_drop_policy", and a null policy is still put into the
        // Bundle rather than left out.
        result.putString("add_drop_policy", this.addDropPolicy)
        return result
      }
  }

  companion object {
    fun actionRosterFragmentToRosterGridFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rosterFragment_to_rosterGridFragment)

    fun actionRosterFragmentToRosterNewsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rosterFragment_to_rosterNewsFragment)

    fun actionRosterFragmentToScoutTeamFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rosterFragment_to_scoutTeamFragment)

    fun actionRosterFragmentToResearchTabbedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rosterFragment_to_researchTabbedFragment)

    fun actionRosterFragmentToTradeTrackerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rosterFragment_to_tradeTrackerFragment)

    fun actionRosterFragmentToPendingAddDropsFragment(addDropPolicy: String?): NavDirections =
        com.renvivex.sports.fantasy.ui.roster.RosterFragmentDirections.ActionRosterFragmentToPendingAddDropsFragment(addDropPolicy)

    fun actionRosterFragmentToKeeperSelectionFragment(
      selected: String,
      limit: String,
      teamId: String
    ): NavDirections =
        com.renvivex.sports.fantasy.ui.roster.RosterFragmentDirections.ActionRosterFragmentToKeeperSelectionFragment(selected,
        limit, teamId)

    fun actionRosterFragmentToMyTeamInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rosterFragment_to_myTeamInfoFragment)

    /**
     * The defaults, false and null, match the values RosterFragmentArgs falls back to when a key
     * is missing.
     */
    fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null): NavDirections =
        RosterNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)
  }
}
