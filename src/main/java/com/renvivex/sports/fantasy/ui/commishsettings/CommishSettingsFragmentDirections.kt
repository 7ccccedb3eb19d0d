/*
 * Builds the NavDirections used to leave the commish settings screen, one factory per destination.
 * Only the draft-settings action carries an argument. The team, lineup and add/drop actions are
 * ID-only, and the player action comes from the nav-graph level directions.
 */
package com.renvivex.sports.fantasy.ui.commishsettings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.CommishSettingsNavGraphDirections
import com.renvivex.sports.fantasy.R

class CommishSettingsFragmentDirections private constructor() {
  private data class ActionCommishSettingsToDraftSettings(
    val inCommishTools: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_commishSettings_to_draftSettings

    /**
     * A new Bundle is built on every read, so the "inCommishTools" key always holds the current
     * flag, which is false unless the caller sets it.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putBoolean("inCommishTools", this.inCommishTools)
      return result
    }
  }

  companion object {
    fun actionCommishSettingsToDraftSettings(inCommishTools: Boolean = false): NavDirections =
        ActionCommishSettingsToDraftSettings(inCommishTools)

    fun actionCommishSettingsToTeamsAndManagers(): NavDirections =
        ActionOnlyNavDirections(R.id.action_commishSettings_to_teamsAndManagers)

    fun actionCommishSettingsToEditLineupTeamSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_commishSettings_to_editLineupTeamSelection)

    fun actionCommishSettingsToAddDrop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_commishSettings_to_add_drop)

    /**
     * Delegates to the graph-wide action so this screen shares its player destination instead of
     * defining its own ID.
     */
    fun actionShowPlayerFragment(): NavDirections =
        CommishSettingsNavGraphDirections.actionShowPlayerFragment()
  }
}
