/*
 * Carries the single navigation argument of the league messages screen, unreadCount, and converts
 * it to and from a Bundle or a SavedStateHandle. The two writers and the two readers all use the
 * same "unreadCount" key, so a round trip returns an equal instance. Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, and neither falls back to
 * a default.
 */
package com.renvivex.sports.fantasy.ui.league.messages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeagueMessagesFragmentArgs(
        val unreadCount: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one fromBundle reads, or the round trip fails with the
        // missing-argument error.
        result.putString("unreadCount", this.unreadCount)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("unreadCount", this.unreadCount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeagueMessagesFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = LeagueMessagesFragmentArgs::class.java.classLoader
            val __unreadCount : String?
            if (bundle.containsKey("unreadCount")) {
                __unreadCount = bundle.getString("unreadCount")
                // A key that is present but mapped to null is rejected just like a missing key, so
                // the constructor only ever receives a non-null String.
                if (__unreadCount == null) {
                    throw IllegalArgumentException("Argument \"unreadCount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unreadCount\" is missing and does not have an android:defaultValue")
            }
            return LeagueMessagesFragmentArgs(__unreadCount)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeagueMessagesFragmentArgs {
            val __unreadCount : String?
            if (savedStateHandle.contains("unreadCount")) {
                // The handle's generic get is typed by the String? declaration above, and the
                // result is null-checked before use.
                __unreadCount = savedStateHandle["unreadCount"]
                if (__unreadCount == null) {
                    throw IllegalArgumentException("Argument \"unreadCount\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unreadCount\" is missing and does not have an android:defaultValue")
            }
            return LeagueMessagesFragmentArgs(__unreadCount)
        }
    }
}
