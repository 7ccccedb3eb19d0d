/*
 * Carries three required string navigation arguments (selected, limit and teamId) and converts
 * them to and from a Bundle or a SavedStateHandle under the same keys. Writing goes through
 * toBundle or toSavedStateHandle. Reading goes through the companion's fromBundle or
 * fromSavedStateHandle, which check each key in the fixed order selected, limit, teamId. They
 * throw IllegalArgumentException on the first key that is absent or null, so a round trip through
 * either container yields an equal object.
 */
package com.renvivex.sports.fantasy.ui.roster.keeperselection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class KeeperSelectionFragmentArgs(
  val selected: String,
  val limit: String,
  val teamId: String,
) : NavArgs {
  /**
   * These keys must match the ones fromBundle reads, or a round trip would fail with a
   * missing-argument exception.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("selected", this.selected)
    result.putString("limit", this.limit)
    result.putString("teamId", this.teamId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selected", this.selected)
    result.set("limit", this.limit)
    result.set("teamId", this.teamId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): KeeperSelectionFragmentArgs {
      // The class loader is set before any reads, so the bundle unpacks its contents with this
      // class's loader.
      bundle.classLoader = KeeperSelectionFragmentArgs::class.java.classLoader
      // Each key is checked for presence before its value, so a missing key and a key mapped to
      // null give different messages; a bundle holding only selected and limit passes two checks
      // and fails at teamId.
      val __selected : String?
      if (bundle.containsKey("selected")) {
        __selected = bundle.getString("selected")
        if (__selected == null) {
          throw IllegalArgumentException("Argument \"selected\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue")
      }
      val __limit : String?
      if (bundle.containsKey("limit")) {
        __limit = bundle.getString("limit")
        if (__limit == null) {
          throw IllegalArgumentException("Argument \"limit\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"limit\" is missing and does not have an android:defaultValue")
      }
      val __teamId : String?
      if (bundle.containsKey("teamId")) {
        __teamId = bundle.getString("teamId")
        if (__teamId == null) {
          throw IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only when all three values are non-null, which smart casts the
      // nullable locals to the String parameters.
      return KeeperSelectionFragmentArgs(__selected, __limit, __teamId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): KeeperSelectionFragmentArgs {
      // The checks are the same as in fromBundle, reading through the handle's typed get; unlike
      // fromBundle, no class loader is set.
      val __selected : String?
      if (savedStateHandle.contains("selected")) {
        __selected = savedStateHandle["selected"]
        if (__selected == null) {
          throw IllegalArgumentException("Argument \"selected\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue")
      }
      val __limit : String?
      if (savedStateHandle.contains("limit")) {
        __limit = savedStateHandle["limit"]
        if (__limit == null) {
          throw IllegalArgumentException("Argument \"limit\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"limit\" is missing and does not have an android:defaultValue")
      }
      val __teamId : String?
      if (savedStateHandle.contains("teamId")) {
        __teamId = savedStateHandle["teamId"]
        if (__teamId == null) {
          throw IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
      }
      return KeeperSelectionFragmentArgs(__selected, __limit, __teamId)
    }
  }
}
