/*
 * Holds the three navigation arguments for the login host screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same three string keys. The two writers store every
 * field, nulls included. The two readers fall back to the constructor defaults (false, null, null)
 * for any key that is absent. So a round trip through either container gives back an equal
 * instance, as long as all four methods keep the key strings identical.
 */
package com.renvivex.sports.fantasy.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginHostFragmentArgs(
    val continueToCreateLeague: Boolean = false,
    val createLeagueSport: String? = null,
    val createLeagueType: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // putString with a null value still creates the key, so fromBundle finds it and reads back
        // null rather than taking the default branch.
        __result.putBoolean("continueToCreateLeague", this.continueToCreateLeague)
        __result.putString("createLeagueSport", this.createLeagueSport)
        __result.putString("createLeagueType", this.createLeagueType)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // set stores null values as well, so contains() is true for all three keys when this
        // handle is read back.
        __result.set("continueToCreateLeague", this.continueToCreateLeague)
        __result.set("createLeagueSport", this.createLeagueSport)
        __result.set("createLeagueType", this.createLeagueType)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginHostFragmentArgs {
            // Sets the loader the bundle uses to unparcel its contents, and does so before any key
            // is read.
            bundle.classLoader = LoginHostFragmentArgs::class.java.classLoader
            val __continueToCreateLeague : Boolean
            // A missing key falls back to false, the same default the constructor uses.
            if (bundle.containsKey("continueToCreateLeague")) {
                __continueToCreateLeague = bundle.getBoolean("continueToCreateLeague")
            } else {
                __continueToCreateLeague = false
            }
            val __createLeagueSport : String?
            if (bundle.containsKey("createLeagueSport")) {
                // getString returns null when the stored value is null, so a present-but-null key
                // gives the same result as a missing one.
                __createLeagueSport = bundle.getString("createLeagueSport")
            } else {
                __createLeagueSport = null
            }
            val __createLeagueType : String?
            if (bundle.containsKey("createLeagueType")) {
                __createLeagueType = bundle.getString("createLeagueType")
            } else {
                __createLeagueType = null
            }
            return LoginHostFragmentArgs(__continueToCreateLeague, __createLeagueSport,
                    __createLeagueType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginHostFragmentArgs {
            val __continueToCreateLeague : Boolean?
            if (savedStateHandle.contains("continueToCreateLeague")) {
                // The handle can hold an explicit null under this key, but the field is a non-null
                // Boolean. A present null is therefore rejected instead of defaulted:
                // set("continueToCreateLeague", null) makes this throw, while a missing key yields
                // false.
                __continueToCreateLeague = savedStateHandle["continueToCreateLeague"]
                if (__continueToCreateLeague == null) {
                    throw IllegalArgumentException("Argument \"continueToCreateLeague\" of type boolean does not support null values")
                }
            } else {
                __continueToCreateLeague = false
            }
            val __createLeagueSport : String?
            if (savedStateHandle.contains("createLeagueSport")) {
                // The string fields are nullable, so a present null is accepted as is and needs no
                // check.
                __createLeagueSport = savedStateHandle["createLeagueSport"]
            } else {
                __createLeagueSport = null
            }
            val __createLeagueType : String?
            if (savedStateHandle.contains("createLeagueType")) {
                __createLeagueType = savedStateHandle["createLeagueType"]
            } else {
                __createLeagueType = null
            }
            return LoginHostFragmentArgs(__continueToCreateLeague, __createLeagueSport,
                    __createLeagueType)
        }
    }
}
