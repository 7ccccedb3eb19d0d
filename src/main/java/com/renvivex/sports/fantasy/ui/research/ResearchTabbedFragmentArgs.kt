/*
 * Holds the two navigation arguments for the research tabbed screen and converts them to and from
 * a Bundle or a SavedStateHandle. Writers and readers share the keys "startingTab" and
 * "stats_only_view", so a value written by toBundle or toSavedStateHandle is read back by the
 * matching from method. An absent key falls back to the constructor default.
 */
package com.renvivex.sports.fantasy.ui.research

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResearchTabbedFragmentArgs(

    val startingTab: Int = -1,
    val statsOnlyView: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key for statsOnlyView is snake_case while startingTab's matches the property name,
        // and both from methods read these exact strings, so renaming a key on one side breaks the
        // round trip.
        result.putInt("startingTab", this.startingTab)
        result.putBoolean("stats_only_view", this.statsOnlyView)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("startingTab", this.startingTab)
        result.set("stats_only_view", this.statsOnlyView)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResearchTabbedFragmentArgs {
            // The class loader is set before any read so that values in the bundle are unparcelled
            // with this app's classes.
            bundle.setClassLoader(ResearchTabbedFragmentArgs::class.java.classLoader)
            val __startingTab : Int
            // The containsKey check is needed because getInt returns 0 for a missing key; with the
            // check, an absent key yields -1, the same as the constructor default.
            if (bundle.containsKey("startingTab")) {
                __startingTab = bundle.getInt("startingTab")
            } else {
                __startingTab = -1
            }
            val __statsOnlyView : Boolean
            if (bundle.containsKey("stats_only_view")) {
                __statsOnlyView = bundle.getBoolean("stats_only_view")
            } else {
                __statsOnlyView = false
            }
            return ResearchTabbedFragmentArgs(__startingTab, __statsOnlyView)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResearchTabbedFragmentArgs {
            val __startingTab : Int?
            if (savedStateHandle.contains("startingTab")) {
                __startingTab = savedStateHandle["startingTab"]
                // A key that is present but mapped to null throws IllegalArgumentException instead
                // of taking the default; only a fully absent key becomes -1.
                if (__startingTab == null) {
                    throw IllegalArgumentException("Argument \"startingTab\" of type integer does not support null values")
                }
            } else {
                __startingTab = -1
            }
            val __statsOnlyView : Boolean?
            if (savedStateHandle.contains("stats_only_view")) {
                __statsOnlyView = savedStateHandle["stats_only_view"]
                if (__statsOnlyView == null) {
                    throw IllegalArgumentException("Argument \"stats_only_view\" of type boolean does not support null values")
                }
            } else {
                __statsOnlyView = false
            }
            return ResearchTabbedFragmentArgs(__startingTab, __statsOnlyView)
        }
    }
}
