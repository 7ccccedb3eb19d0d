/*
 * Carries the two roster screen arguments, a single-team flag and an optional team id, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "singleTeamView" and
 * "teamId". Reading back treats a missing key as its default, false or null. A round trip through
 * either container therefore restores the same values.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RosterFragmentArgs(
    val singleTeamView: Boolean = false,
    val teamId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("singleTeamView", this.singleTeamView)
        result.putString("teamId", this.teamId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["singleTeamView"] = this.singleTeamView
        result["teamId"] = this.teamId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.renvivex.sports.fantasy.ui.roster.RosterFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = com.renvivex.sports.fantasy.ui.roster.RosterFragmentArgs::class.java.classLoader
            val __singleTeamView : Boolean
            // The key is checked first so the default for an absent flag is set explicitly rather
            // than left to getBoolean.
            if (bundle.containsKey("singleTeamView")) {
                __singleTeamView = bundle.getBoolean("singleTeamView")
            } else {
                __singleTeamView = false
            }
            val __teamId : String?
            if (bundle.containsKey("teamId")) {
                __teamId = bundle.getString("teamId")
            } else {
                __teamId = null
            }
            return com.renvivex.sports.fantasy.ui.roster.RosterFragmentArgs(__singleTeamView, __teamId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                com.renvivex.sports.fantasy.ui.roster.RosterFragmentArgs {
            val __singleTeamView : Boolean?
            if (savedStateHandle.contains("singleTeamView")) {
                __singleTeamView = savedStateHandle["singleTeamView"]
                // A stored null is rejected because the flag is a non-null Boolean; only a missing
                // key falls back to false.
                if (__singleTeamView == null) {
                    throw IllegalArgumentException("Argument \"singleTeamView\" of type boolean does not support null values")
                }
            } else {
                __singleTeamView = false
            }
            val __teamId : String?
            if (savedStateHandle.contains("teamId")) {
                // Unlike the flag, a null team id stored under the key is accepted as is.
                __teamId = savedStateHandle["teamId"]
            } else {
                __teamId = null
            }
            return com.renvivex.sports.fantasy.ui.roster.RosterFragmentArgs(__singleTeamView, __teamId)
        }
    }
}
