/*
 * Holds the single required teamId navigation argument for the drop screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "teamId". Both readers throw
 * IllegalArgumentException when the key is missing and when it is present but null, so every
 * instance they return has a non-null teamId.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CommishAddDropDropFragmentArgs(
    val teamId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("teamId", this.teamId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("teamId", this.teamId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommishAddDropDropFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = CommishAddDropDropFragmentArgs::class.java.classLoader
            val __teamId : String?
            if (bundle.containsKey("teamId")) {
                __teamId = bundle.getString("teamId")
                // containsKey is also true for a key stored with a null value, so null has to be
                // checked separately.
                if (__teamId == null) {
                    throw IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
            }
            return CommishAddDropDropFragmentArgs(__teamId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CommishAddDropDropFragmentArgs {
            val __teamId : String?
            if (savedStateHandle.contains("teamId")) {
                __teamId = savedStateHandle["teamId"]
                // This has the same rule as the Bundle reader: a key that exists with a null value
                // is rejected just like a missing key.
                if (__teamId == null) {
                    throw IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
            }
            return CommishAddDropDropFragmentArgs(__teamId)
        }
    }
}
