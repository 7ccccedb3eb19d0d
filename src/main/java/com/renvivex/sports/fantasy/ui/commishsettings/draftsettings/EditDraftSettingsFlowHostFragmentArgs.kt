/*
 * Carries the flow host's single isUpdatingSettings flag and converts it to and from a Bundle or a
 * SavedStateHandle under the same key. Both readers return false when the key is missing, so an
 * empty bundle or handle gives the default arguments.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * EditDraftSettingsFlowHostFragment args.
 */
public data class EditDraftSettingsFlowHostFragmentArgs(
  public val isUpdatingSettings: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isUpdatingSettings", this.isUpdatingSettings)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isUpdatingSettings", this.isUpdatingSettings)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditDraftSettingsFlowHostFragmentArgs {
      bundle.setClassLoader(EditDraftSettingsFlowHostFragmentArgs::class.java.classLoader)
      val __isUpdatingSettings : Boolean
      if (bundle.containsKey("isUpdatingSettings")) {
        __isUpdatingSettings = bundle.getBoolean("isUpdatingSettings")
      } else {
        __isUpdatingSettings = false
      }
      return EditDraftSettingsFlowHostFragmentArgs(__isUpdatingSettings)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditDraftSettingsFlowHostFragmentArgs {
      // This is nullable because a handle can store an explicit null under the key. That case
      // throws, while a missing key falls back to false.
      val __isUpdatingSettings : Boolean?
      if (savedStateHandle.contains("isUpdatingSettings")) {
        __isUpdatingSettings = savedStateHandle["isUpdatingSettings"]
        if (__isUpdatingSettings == null) {
          throw IllegalArgumentException("Argument \"isUpdatingSettings\" of type boolean does not support null values")
        }
      } else {
        __isUpdatingSettings = false
      }
      return EditDraftSettingsFlowHostFragmentArgs(__isUpdatingSettings)
    }
  }
}
