/*
 * Carries an optional starting matchup id as a navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle, using the same key for both. A missing key and a stored null both
 * read back as a null id, so a null value keeps its meaning through either conversion.
 */
package com.renvivex.sports.fantasy.ui.matchup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MatchupFragmentArgs(
    val startingMatchupId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The key is written even when the id is null, so containsKey is true on the way back.
        __result.putString("startingMatchupId", this.startingMatchupId)
        return __result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("startingMatchupId", this.startingMatchupId)
        return __result
    }

    companion object {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchupFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(MatchupFragmentArgs::class.java.classLoader)
            val __startingMatchupId : String?
            if (bundle.containsKey("startingMatchupId")) {
                __startingMatchupId = bundle.getString("startingMatchupId")
            } else {
                __startingMatchupId = null
            }
            return MatchupFragmentArgs(__startingMatchupId)
        }

        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MatchupFragmentArgs {
            val __startingMatchupId : String?
            if (savedStateHandle.contains("startingMatchupId")) {
                // The stored value is read back as a nullable String.
                __startingMatchupId = savedStateHandle["startingMatchupId"]
            } else {
                __startingMatchupId = null
            }
            return MatchupFragmentArgs(__startingMatchupId)
        }
    }
}
