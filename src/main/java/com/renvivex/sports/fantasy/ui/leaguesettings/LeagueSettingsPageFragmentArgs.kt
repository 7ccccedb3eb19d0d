/*
 * Holds the single required page argument for the league settings page screen and converts it to
 * and from a Bundle or a SavedStateHandle. Each writer and its reader use the same "page" key, so
 * a value written by one is read back by the other. The readers reject a missing key or a null
 * value with IllegalArgumentException. The type check throws UnsupportedOperationException when
 * LeagueSettingsPageType is neither Parcelable nor Serializable.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class LeagueSettingsPageFragmentArgs(
    val page: LeagueSettingsPageType
) : NavArgs {
    /**
     * Uses the same key and storage form as the directions action, so a Bundle built here matches
     * one passed through navigation.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)) {
            result.putParcelable("page", this.page as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)) {
            result.putSerializable("page", this.page as Serializable)
        } else {
            throw UnsupportedOperationException(LeagueSettingsPageType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)) {
            // Stores the value under the same key and with the same Parcelable-or-Serializable
            // choice as toBundle.
            result.set("page", this.page as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)) {
            result.set("page", this.page as Serializable)
        } else {
            throw UnsupportedOperationException(LeagueSettingsPageType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeagueSettingsPageFragmentArgs {
            // Sets the class loader before any read, so a Parcelable or Serializable page can be
            // rebuilt from the app's classes; without it, unmarshalling can fail with
            // ClassNotFoundException.
            bundle.setClassLoader(LeagueSettingsPageFragmentArgs::class.java.classLoader)
            val __page : LeagueSettingsPageType?
            if (bundle.containsKey("page")) {
                if (Parcelable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java) ||
                        Serializable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)
                        ) {
                    // A value of another type stored under "page" fails this cast with
                    // ClassCastException rather than reaching the null check.
                    __page = bundle.get("page") as LeagueSettingsPageType?
                } else {
                    throw UnsupportedOperationException(LeagueSettingsPageType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null, e.g. after putSerializable("page",
                // null), is rejected because page is non-null.
                if (__page == null) {
                    throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
            }
            return LeagueSettingsPageFragmentArgs(__page)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeagueSettingsPageFragmentArgs {
            val __page : LeagueSettingsPageType?
            if (savedStateHandle.contains("page")) {
                if (Parcelable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java) ||
                        Serializable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)
                        ) {
                    // The stored object is read back as is, with no class loader step; the
                    // expected type comes from the declared variable.
                    __page = savedStateHandle.get("page")
                } else {
                    throw UnsupportedOperationException(LeagueSettingsPageType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__page == null) {
                    throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
            }
            return LeagueSettingsPageFragmentArgs(__page)
        }
    }
}
