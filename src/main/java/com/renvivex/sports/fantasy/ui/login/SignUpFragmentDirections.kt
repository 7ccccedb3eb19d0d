/*
 * Builds the navigation actions used to leave the sign-up screen. Most factory functions forward
 * to MainNavGraphDirections, so those actions are shared across the whole graph. Only the move to
 * the create-league screen uses the private data class defined here. Its arguments bundle carries
 * the sport and league type under the keys "sport" and "leagueType".
 */
package com.renvivex.sports.fantasy.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.MainNavGraphDirections
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewPageData

class SignUpFragmentDirections private constructor() {
    private data class ActionSignUpFragmentToCreateLeagueFragment(
            val sport: String,
            val leagueType: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_signUpFragment_to_createLeagueFragment
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read. The string keys must match the argument
                // names that the destination reads.
                val result = Bundle()
                result.putString("sport", this.sport)
                result.putString("leagueType", this.leagueType)
                return result
            }
    }

    companion object {
        fun actionShowLobby() = MainNavGraphDirections.actionShowLobby()

        fun actionShowWhatsNew(
                whatsNewObjectArray: Array<WhatsNewPageData>
        ) =
                MainNavGraphDirections.actionShowWhatsNew(whatsNewObjectArray = whatsNewObjectArray)

        fun actionShowCreateLeague(sport: String, leagueType: String) = MainNavGraphDirections.actionShowCreateLeague(sport = sport, leagueType = leagueType)

        /**
         * All three parameters have defaults. So actionShowLogin() with no arguments passes
         * continueToCreateLeague as false and a null sport and type.
         */
        fun actionShowLogin(
                continueToCreateLeague: Boolean = false,
                createLeagueSport: String? = null,
                createLeagueType: String? = null
        ) =
                MainNavGraphDirections.actionShowLogin(
                        continueToCreateLeague = continueToCreateLeague,
                        createLeagueSport = createLeagueSport,
                        createLeagueType = createLeagueType
                )

        fun actionShowSignUp(
                continueToCreateLeague: Boolean = false,
                createLeagueSport: String? = null,
                createLeagueType: String? = null
        ) =
                MainNavGraphDirections.actionShowSignUp(
                        continueToCreateLeague = continueToCreateLeague,
                        createLeagueSport = createLeagueSport,
                        createLeagueType = createLeagueType
                )

        /**
         * Returns the private class typed as NavDirections, so callers can navigate with it but
         * cannot read its fields.
         */
        fun actionSignUpFragmentToCreateLeagueFragment(sport: String, leagueType: String): NavDirections = ActionSignUpFragmentToCreateLeagueFragment(sport, leagueType)
    }
}
