/*
 * Builds the NavDirections objects the login host screen navigates with. Two private data classes
 * each pair a fixed action id with a Bundle of arguments. The companion factories return these
 * classes typed only as NavDirections, so callers never see the concrete class. The remaining
 * factories forward unchanged to MainNavGraphDirections. The sign-up action uses the same three
 * keys and defaults as LoginHostFragmentArgs.
 */
package com.renvivex.sports.fantasy.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.MainNavGraphDirections
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewPageData

/**
 * The private constructor means no instance is ever made; only the companion factories are used.
 */
class LoginHostFragmentDirections private constructor() {
    /**
     * Both fields are non-null, so this bundle always holds two non-null strings. Equal sport and
     * leagueType values make two instances compare equal.
     */
    private data class ActionLoginHostFragmentToCreateLeagueFragment(
        public val sport: String,
        public val leagueType: String
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_loginHostFragment_to_createLeagueFragment

        public override val arguments: Bundle
            @SuppressLint("GetterMethodSignature")
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A fresh Bundle is built on every read of arguments, so a caller that changes one
                // bundle does not affect later reads.
                val result = Bundle()
                result.putString("sport", this.sport)
                result.putString("leagueType", this.leagueType)
                return result
            }
    }

    private data class ActionLoginHostFragmentToSignUpFragment(
        public val continueToCreateLeague: Boolean = false,
        public val createLeagueSport: String? = null,
        public val createLeagueType: String? = null
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_loginHostFragment_to_signUpFragment

        public override val arguments: Bundle
            @SuppressLint("GetterMethodSignature")
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Because these keys match LoginHostFragmentArgs, an action built with true, null,
                // null reads back through its fromBundle as LoginHostFragmentArgs(true, null,
                // null).
                result.putBoolean("continueToCreateLeague", this.continueToCreateLeague)
                result.putString("createLeagueSport", this.createLeagueSport)
                result.putString("createLeagueType", this.createLeagueType)
                return result
            }
    }

    public companion object {
        /**
         * The defaults mirror the data class, so a call with no arguments puts false, null and
         * null into the bundle.
         */
        public fun actionLoginHostFragmentToSignUpFragment(
            continueToCreateLeague: Boolean = false,
            createLeagueSport: String? = null,
            createLeagueType: String? = null
        ): NavDirections = ActionLoginHostFragmentToSignUpFragment(continueToCreateLeague,
                createLeagueSport, createLeagueType)

        public fun actionLoginHostFragmentToCreateLeagueFragment(sport: String, leagueType: String):
                NavDirections = ActionLoginHostFragmentToCreateLeagueFragment(sport, leagueType)

        /**
         * For this and the following global actions, the action id and bundle come from
         * MainNavGraphDirections, not from any class in this file.
         */
        public fun actionShowLobby(): NavDirections = MainNavGraphDirections.actionShowLobby()

        public fun actionShowLogin(
            continueToCreateLeague: Boolean = false,
            createLeagueSport: String? = null,
            createLeagueType: String? = null
        ): NavDirections = MainNavGraphDirections.actionShowLogin(continueToCreateLeague,
                createLeagueSport, createLeagueType)

        public fun actionShowSignUp(
            continueToCreateLeague: Boolean = false,
            createLeagueSport: String? = null,
            createLeagueType: String? = null
        ): NavDirections = MainNavGraphDirections.actionShowSignUp(continueToCreateLeague,
                createLeagueSport, createLeagueType)

        public fun actionShowCreateLeague(sport: String, leagueType: String): NavDirections =
                MainNavGraphDirections.actionShowCreateLeague(sport, leagueType)

        /**
         * The array is handed through unchanged.
         */
        public fun actionShowWhatsNew(whatsNewObjectArray: Array<WhatsNewPageData>): NavDirections =
                MainNavGraphDirections.actionShowWhatsNew(whatsNewObjectArray)
    }
}
