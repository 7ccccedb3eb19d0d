/*
 * Carries the create-league flow's two required string arguments, sport and leagueType, and
 * converts them to and from a Bundle and a SavedStateHandle under the same keys. Reading back from
 * either source requires both keys with non-null values and otherwise throws
 * IllegalArgumentException. A round trip through toBundle and fromBundle therefore yields an equal
 * object.
 */
package com.renvivex.sports.fantasy.ui.createleague

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class CreateLeagueFlowHostFragmentArgs(
  val sport: String,
  val leagueType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sport", this.sport)
    result.putString("leagueType", this.leagueType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sport", this.sport)
    result.set("leagueType", this.leagueType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateLeagueFlowHostFragmentArgs {
      // Sets the class loader before any read, so values unparcel with this app's classes.
      bundle.classLoader = CreateLeagueFlowHostFragmentArgs::class.java.classLoader
      val __sport : String?
      if (bundle.containsKey("sport")) {
        // A key that is present but mapped to null, as after putString("sport", null), passes
        // containsKey but fails here with the non-null error rather than the missing-argument one.
        __sport = bundle.getString("sport")
        if (__sport == null) {
          throw IllegalArgumentException("Argument \"sport\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sport\" is missing and does not have an android:defaultValue")
      }
      val __leagueType : String?
      if (bundle.containsKey("leagueType")) {
        __leagueType = bundle.getString("leagueType")
        if (__leagueType == null) {
          throw IllegalArgumentException("Argument \"leagueType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leagueType\" is missing and does not have an android:defaultValue")
      }
      return CreateLeagueFlowHostFragmentArgs(__sport, __leagueType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CreateLeagueFlowHostFragmentArgs {
      val __sport : String?
      if (savedStateHandle.contains("sport")) {
        __sport = savedStateHandle["sport"]
        if (__sport == null) {
          throw IllegalArgumentException("Argument \"sport\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sport\" is missing and does not have an android:defaultValue")
      }
      val __leagueType : String?
      if (savedStateHandle.contains("leagueType")) {
        __leagueType = savedStateHandle["leagueType"]
        if (__leagueType == null) {
          throw IllegalArgumentException("Argument \"leagueType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leagueType\" is missing and does not have an android:defaultValue")
      }
      return CreateLeagueFlowHostFragmentArgs(__sport, __leagueType)
    }
  }
}
