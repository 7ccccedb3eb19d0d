/*
 * Carries the single required "page" argument for a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "page". The storage call is chosen
 * from the declared class of LeagueSettingsPageType, not from the runtime value. Reading fails
 * with an exception when the key is missing or holds null, so a built instance always has a
 * non-null page.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class LeagueSettingsViewPagerFragmentArgs(
    val page: LeagueSettingsPageType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. A Kotlin enum takes the Serializable branch, because Java enums implement
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)) {
            result.putParcelable("page", this.page as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)) {
            result.putSerializable("page", this.page as Serializable)
        } else {
            // Only reached when the type is neither Parcelable nor Serializable; nothing is
            // written in that case.
            throw UnsupportedOperationException(LeagueSettingsPageType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)) {
            // Uses the same key and branch order as toBundle, so both forms round-trip through the
            // matching from method.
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
        fun fromBundle(bundle: Bundle): LeagueSettingsViewPagerFragmentArgs {
            // The class loader is set before reading so that Parcelable values can be unmarshalled
            // with this app's classes.
            bundle.classLoader = LeagueSettingsViewPagerFragmentArgs::class.java.classLoader
            val __page : LeagueSettingsPageType?
            if (bundle.containsKey("page")) {
                if (Parcelable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java) ||
                        Serializable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)) {
                    // The cast targets a nullable type so that a stored null reaches the explicit
                    // check below; a value of another type throws ClassCastException here.
                    __page = bundle.get("page") as LeagueSettingsPageType?
                } else {
                    throw UnsupportedOperationException(LeagueSettingsPageType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected, not treated as absent.
                if (__page == null) {
                    throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so a missing key always throws.
                throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
            }
            return LeagueSettingsViewPagerFragmentArgs(__page)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeagueSettingsViewPagerFragmentArgs {
            val __page : LeagueSettingsPageType?
            if (savedStateHandle.contains("page")) {
                if (Parcelable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java) ||
                        Serializable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)) {
                    // This typed read is unchecked, so a stored value of the wrong type is not
                    // caught here.
                    __page = savedStateHandle["page"]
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
            return LeagueSettingsViewPagerFragmentArgs(__page)
        }
    }
}
