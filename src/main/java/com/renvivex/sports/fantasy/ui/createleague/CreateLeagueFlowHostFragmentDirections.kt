/*
 * Forwards each create-league flow navigation action to the matching global action in
 * MainNavGraphDirections, so code in this flow gets NavDirections without using the main graph's
 * class directly. The private constructor leaves only the companion functions usable.
 */
package com.renvivex.sports.fantasy.ui.createleague

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.MainNavGraphDirections
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewPageData

class CreateLeagueFlowHostFragmentDirections private constructor() {
    companion object {
        fun actionShowLobby(): NavDirections = MainNavGraphDirections.actionShowLobby()
        
        /**
         * With the defaults, no create-league context goes along; the flag, sport and type are
         * passed through unchanged, and signup below takes the same three values.
         */
        fun actionShowLogin(continueToCreateLeague: Boolean = false, createLeagueSport: String? = null, createLeagueType: String? = null): NavDirections =
            MainNavGraphDirections.actionShowLogin(continueToCreateLeague, createLeagueSport, createLeagueType)
        
        fun actionShowSignUp(continueToCreateLeague: Boolean = false, createLeagueSport: String? = null, createLeagueType: String? = null): NavDirections =
            MainNavGraphDirections.actionShowSignUp(continueToCreateLeague, createLeagueSport, createLeagueType)
        
        fun actionShowCreateLeague(sport: String, leagueType: String): NavDirections =
            MainNavGraphDirections.actionShowCreateLeague(sport, leagueType)
        
        fun actionShowWhatsNew(whatsNewObjectArray: Array<WhatsNewPageData>): NavDirections =
            MainNavGraphDirections.actionShowWhatsNew(whatsNewObjectArray)
    }
}
