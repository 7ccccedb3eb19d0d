/*
 * Builds the NavDirections for actions on the main graph. Each companion factory returns either an
 * ActionOnlyNavDirections that holds only an action id, or a private data class whose arguments
 * getter packs its fields into a Bundle under fixed string keys. Two directions built from equal
 * inputs compare equal, and the array-holding action overrides equality to keep that true.
 */
package com.renvivex.sports.fantasy

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewPageData

@SuppressLint("RestrictedApi")
class MainNavGraphDirections private constructor() {
  private data class ActionShowCreateLeague(
    val sport: String,
    val leagueType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_showCreateLeague

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so a caller that changes it never alters this
        // object's fields.
        val result = Bundle()
        result.putString("sport", this.sport)
        result.putString("leagueType", this.leagueType)
        return result
      }
  }

  private data class ActionShowWhatsNew(
    val whatsNewObjectArray: Array<WhatsNewPageData>
  ) : NavDirections {
    override val actionId: Int = R.id.action_showWhatsNew

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The whole array goes under one key, and WhatsNewPageData must be Parcelable for this
        // call to compile.
        result.putParcelableArray("whatsNewObjectArray", this.whatsNewObjectArray)
        return result
      }

    /**
     * A data class compares array properties by reference, so equality is overridden to compare
     * elements: two directions holding different arrays with equal pages are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionShowWhatsNew

      if (!whatsNewObjectArray.contentEquals(other.whatsNewObjectArray)) return false

      return true
    }

    /**
     * Hashes by content so it stays consistent with equals.
     */
    override fun hashCode(): Int = java.util.Arrays.hashCode(whatsNewObjectArray)

    override fun toString(): String = "ActionShowWhatsNew(whatsNewObjectArray=${whatsNewObjectArray.contentToString()})"
  }

  /**
   * With the defaults, the Bundle still holds all three keys: false and two null strings.
   */
  private data class ActionShowLogin(
    val continueToCreateLeague: Boolean = false,
    val createLeagueSport: String? = null,
    val createLeagueType: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_showLogin

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("continueToCreateLeague", this.continueToCreateLeague)
        result.putString("createLeagueSport", this.createLeagueSport)
        result.putString("createLeagueType", this.createLeagueType)
        return result
      }
  }

  /**
   * Has the same fields and keys as ActionShowLogin, and only the action id differs.
   */
  private data class ActionShowSignUp(
    val continueToCreateLeague: Boolean = false,
    val createLeagueSport: String? = null,
    val createLeagueType: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_showSignUp

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("continueToCreateLeague", this.continueToCreateLeague)
        result.putString("createLeagueSport", this.createLeagueSport)
        result.putString("createLeagueType", this.createLeagueType)
        return result
      }
  }

  companion object {
    fun actionShowLobby(): NavDirections = ActionOnlyNavDirections(R.id.action_showLobby)

    fun actionShowCreateLeague(sport: String, leagueType: String): NavDirections = ActionShowCreateLeague(sport,
        leagueType)

    fun actionShowWhatsNew(whatsNewObjectArray: Array<WhatsNewPageData>): NavDirections =
        ActionShowWhatsNew(whatsNewObjectArray)

    /**
     * Calling it with no arguments gives false and two nulls.
     */
    fun actionShowLogin(
      continueToCreateLeague: Boolean = false,
      createLeagueSport: String? = null,
      createLeagueType: String? = null
    ): NavDirections = ActionShowLogin(continueToCreateLeague, createLeagueSport, createLeagueType)

    fun actionShowSignUp(
      continueToCreateLeague: Boolean = false,
      createLeagueSport: String? = null,
      createLeagueType: String? = null
    ): NavDirections = ActionShowSignUp(continueToCreateLeague, createLeagueSport, createLeagueType)
  }
}
