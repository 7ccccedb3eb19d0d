/*
 * Carries the summary screen's three boolean navigation flags and converts them to and from a
 * Bundle or a SavedStateHandle. Both readers fall back to false for any key that is absent, so an
 * empty source yields the same values as the no-argument constructor. Only the SavedStateHandle
 * reader can fail, on a key that is present but holds null.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DraftSettingsSummaryFragmentArgs(
  val inCommishTools: Boolean = false,
  val showBackAsX: Boolean = false,
  val showLeagueName: Boolean = false,
) : NavArgs {
  /**
   * The key strings here must match those in fromBundle; renaming one side alone would silently
   * turn that flag into false when read back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("inCommishTools", this.inCommishTools)
    result.putBoolean("showBackAsX", this.showBackAsX)
    result.putBoolean("showLeagueName", this.showLeagueName)
    return result
  }

  /**
   * Writes the same three keys as toBundle, so fromSavedStateHandle can read the result back
   * unchanged.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["inCommishTools"] = this.inCommishTools
    result["showBackAsX"] = this.showBackAsX
    result["showLeagueName"] = this.showLeagueName
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DraftSettingsSummaryFragmentArgs {
      bundle.classLoader = DraftSettingsSummaryFragmentArgs::class.java.classLoader
      val __inCommishTools : Boolean
      // A missing key takes the false default, the same as the constructor's default value.
      if (bundle.containsKey("inCommishTools")) {
        __inCommishTools = bundle.getBoolean("inCommishTools")
      } else {
        __inCommishTools = false
      }
      val __showBackAsX : Boolean
      if (bundle.containsKey("showBackAsX")) {
        __showBackAsX = bundle.getBoolean("showBackAsX")
      } else {
        __showBackAsX = false
      }
      val __showLeagueName : Boolean
      if (bundle.containsKey("showLeagueName")) {
        __showLeagueName = bundle.getBoolean("showLeagueName")
      } else {
        __showLeagueName = false
      }
      return DraftSettingsSummaryFragmentArgs(__inCommishTools, __showBackAsX, __showLeagueName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DraftSettingsSummaryFragmentArgs
        {
      // This is nullable because a SavedStateHandle lookup can return null. After the null check,
      // Kotlin treats it as a Boolean when it reaches the constructor.
      val __inCommishTools : Boolean?
      if (savedStateHandle.contains("inCommishTools")) {
        __inCommishTools = savedStateHandle["inCommishTools"]
        // If the key exists but maps to null, contains() is true yet no Boolean can be built, so
        // this throws instead of defaulting.
        if (__inCommishTools == null) {
          throw IllegalArgumentException("Argument \"inCommishTools\" of type boolean does not support null values")
        }
      } else {
        __inCommishTools = false
      }
      val __showBackAsX : Boolean?
      if (savedStateHandle.contains("showBackAsX")) {
        __showBackAsX = savedStateHandle["showBackAsX"]
        if (__showBackAsX == null) {
          throw IllegalArgumentException("Argument \"showBackAsX\" of type boolean does not support null values")
        }
      } else {
        __showBackAsX = false
      }
      val __showLeagueName : Boolean?
      if (savedStateHandle.contains("showLeagueName")) {
        __showLeagueName = savedStateHandle["showLeagueName"]
        if (__showLeagueName == null) {
          throw IllegalArgumentException("Argument \"showLeagueName\" of type boolean does not support null values")
        }
      } else {
        __showLeagueName = false
      }
      return DraftSettingsSummaryFragmentArgs(__inCommishTools, __showBackAsX, __showLeagueName)
    }
  }
}
