/*
 * Moves the screen's single argument, a nullable add/drop policy string, under the key
 * "add_drop_policy" into and out of a Bundle or a SavedStateHandle. The writers store the key even
 * when the value is null, and the readers require only the key, so null survives a round trip.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class PendingAddDropsFragmentArgs(
  val addDropPolicy: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("add_drop_policy", this.addDropPolicy)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("add_drop_policy", this.addDropPolicy)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PendingAddDropsFragmentArgs {
      // Set before reading so the bundle unparcels with this class's loader.
      bundle.setClassLoader(PendingAddDropsFragmentArgs::class.java.classLoader)
      val __addDropPolicy : String?
      if (bundle.containsKey("add_drop_policy")) {
        // The key must exist, but its value may be null; an absent key throws instead.
        __addDropPolicy = bundle.getString("add_drop_policy")
      } else {
        throw IllegalArgumentException("Required argument \"add_drop_policy\" is missing and does not have an android:defaultValue")
      }
      return PendingAddDropsFragmentArgs(__addDropPolicy)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PendingAddDropsFragmentArgs {
      val __addDropPolicy : String?
      if (savedStateHandle.contains("add_drop_policy")) {
        // As with the bundle, a stored null is accepted and only a missing key throws.
        __addDropPolicy = savedStateHandle["add_drop_policy"]
      } else {
        throw IllegalArgumentException("Required argument \"add_drop_policy\" is missing and does not have an android:defaultValue")
      }
      return PendingAddDropsFragmentArgs(__addDropPolicy)
    }
  }
}
