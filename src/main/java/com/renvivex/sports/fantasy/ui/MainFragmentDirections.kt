/*
 * Builds the navigation actions for the main screen, and each factory delegates to
 * MainNavGraphDirections, forwarding its arguments unchanged. The private constructor leaves the
 * companion functions as the only entry point.
 */
package com.renvivex.sports.fantasy.ui

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.MainNavGraphDirections
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewPageData

class MainFragmentDirections private constructor() {
    companion object {
        fun actionShowLobby(): NavDirections = MainNavGraphDirections.actionShowLobby()

        /**
         * With the defaults this is a plain login, with false for continueToCreateLeague and null
         * for sport and type. Passing true with a sport and league type forwards them to the login
         * destination; sign-up below takes the same arguments and defaults.
         */
        fun actionShowLogin(
            continueToCreateLeague: Boolean = false,
            createLeagueSport: String? = null,
            createLeagueType: String? = null
        ): NavDirections = MainNavGraphDirections.actionShowLogin(
            continueToCreateLeague = continueToCreateLeague,
            createLeagueSport = createLeagueSport,
            createLeagueType = createLeagueType
        )

        fun actionShowSignUp(
            continueToCreateLeague: Boolean = false,
            createLeagueSport: String? = null,
            createLeagueType: String? = null
        ): NavDirections = MainNavGraphDirections.actionShowSignUp(
            continueToCreateLeague = continueToCreateLeague,
            createLeagueSport = createLeagueSport,
            createLeagueType = createLeagueType
        )

        /**
         * Unlike login and sign-up, both arguments are required and non-null here.
         */
        fun actionShowCreateLeague(
            sport: String,
            leagueType: String
        ): NavDirections = MainNavGraphDirections.actionShowCreateLeague(
            sport = sport,
            leagueType = leagueType
        )

        /**
         * The page array is passed positionally, not by name like the other actions.
         */
        fun actionShowWhatsNew(
            whatsNewObjectArray: Array<WhatsNewPageData>
        ): NavDirections = MainNavGraphDirections.actionShowWhatsNew(
            whatsNewObjectArray
        )
    }
}
