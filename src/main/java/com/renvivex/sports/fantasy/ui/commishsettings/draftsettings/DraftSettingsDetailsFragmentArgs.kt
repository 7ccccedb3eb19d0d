/*
 * Carries the single isUpdatingSettings navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the same key. Writing and reading use that one key. On either read
 * path a missing key falls back to false, which matches the constructor default, so an empty
 * Bundle or handle gives the same args as the no-argument constructor.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DraftSettingsDetailsFragmentArgs(
  val isUpdatingSettings: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isUpdatingSettings", this.isUpdatingSettings)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isUpdatingSettings", this.isUpdatingSettings)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DraftSettingsDetailsFragmentArgs {
      // Sets this class's class loader on the bundle before any value is read from it.
      bundle.setClassLoader(DraftSettingsDetailsFragmentArgs::class.java.classLoader)
      val __isUpdatingSettings : Boolean
      // For example, an empty bundle skips this branch and produces isUpdatingSettings = false.
      if (bundle.containsKey("isUpdatingSettings")) {
        __isUpdatingSettings = bundle.getBoolean("isUpdatingSettings")
      } else {
        __isUpdatingSettings = false
      }
      return DraftSettingsDetailsFragmentArgs(__isUpdatingSettings)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DraftSettingsDetailsFragmentArgs {
      val __isUpdatingSettings : Boolean?
      if (savedStateHandle.contains("isUpdatingSettings")) {
        __isUpdatingSettings = savedStateHandle["isUpdatingSettings"]
        // A key that is present but holds null is rejected instead of being given the default,
        // because the argument is a non-null Boolean.
        if (__isUpdatingSettings == null) {
          throw IllegalArgumentException("Argument \"isUpdatingSettings\" of type boolean does not support null values")
        }
      } else {
        __isUpdatingSettings = false
      }
      return DraftSettingsDetailsFragmentArgs(__isUpdatingSettings)
    }
  }
}
