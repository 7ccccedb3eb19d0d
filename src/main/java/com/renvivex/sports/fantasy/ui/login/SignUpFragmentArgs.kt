/*
 * Holds the navigation arguments for the sign-up screen: a flag to continue on to league creation,
 * plus an optional sport and type. `toBundle`/`fromBundle` and
 * `toSavedStateHandle`/`fromSavedStateHandle` use the same three string keys, so either pair
 * round-trips the values. When a key is absent, the readers fall back to the constructor defaults
 * (false, null, null). The saved-state reader is stricter and rejects a boolean key that is
 * present but holds null.
 */
package com.renvivex.sports.fantasy.ui.login

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignUpFragmentArgs(
    val continueToCreateLeague: Boolean = false,
    val createLeagueSport : String? = null,
    val createLeagueType : String? = null
) : NavArgs {
    fun toBundle() : Bundle {
        val bundle = Bundle()
        // All three keys are always written, nulls included, so `fromBundle` finds every key on a
        // round trip.
        bundle.putBoolean("continueToCreateLeague", continueToCreateLeague)
        bundle.putString("createLeagueSport", createLeagueSport)
        bundle.putString("createLeagueType", createLeagueType)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val bundle = SavedStateHandle()
        bundle.set("continueToCreateLeague", continueToCreateLeague)
        bundle.set("createLeagueSport", createLeagueSport)
        bundle.set("createLeagueType", createLeagueType)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : SignUpFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            val continueToCreateLeague : Boolean
            if (bundle.containsKey("continueToCreateLeague")) {
                // `getBoolean` returns false when the stored value isn't a boolean.
                continueToCreateLeague = bundle.getBoolean("continueToCreateLeague")
            } else
                continueToCreateLeague = false
            val createLeagueSport : String?
            if (bundle.containsKey("createLeagueSport")) {
                // A key that is present but holds null still yields null, the same as an absent
                // key.
                createLeagueSport = bundle.getString("createLeagueSport")
            } else
                createLeagueSport = null
            val createLeagueType : String?
            if (bundle.containsKey("createLeagueType")) {
                createLeagueType = bundle.getString("createLeagueType")
            } else
                createLeagueType = null
            return SignUpFragmentArgs(continueToCreateLeague, createLeagueSport, createLeagueType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpFragmentArgs {
            val continueToCreateLeague : Boolean?
            if (savedStateHandle.contains("continueToCreateLeague")) {
                // The local is a `Boolean?` because a `SavedStateHandle` can hold null under a key
                // it contains.
                continueToCreateLeague = savedStateHandle["continueToCreateLeague"]
                if (continueToCreateLeague == null) {
                    // An absent key falls back to false, but a null stored under the key throws
                    // instead.
                    throw IllegalArgumentException("Argument \"continueToCreateLeague\" of type boolean does not support null values")
                }
            } else
                continueToCreateLeague = false
            val createLeagueSport : String?
            if (savedStateHandle.contains("createLeagueSport")) {
                createLeagueSport = savedStateHandle["createLeagueSport"]
            } else
                createLeagueSport = null
            val createLeagueType : String?
            if (savedStateHandle.contains("createLeagueType")) {
                createLeagueType = savedStateHandle["createLeagueType"]
            } else
                createLeagueType = null
            // Built through the constructor, so the result is the same as from `fromBundle` for
            // the same stored values.
            return SignUpFragmentArgs(continueToCreateLeague, createLeagueSport, createLeagueType)
        }
    }
}
