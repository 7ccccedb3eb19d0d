/*
 * Holds the two required string arguments of the create-league host destination and converts them
 * to and from a Bundle or a SavedStateHandle. Both directions use the keys "sport" and
 * "league_type", so leagueType is stored under a snake_case key and readers must use that
 * spelling. Both factory methods throw IllegalArgumentException when a key is missing or maps to
 * null, so a built instance always has two non-null values.
 */
package com.renvivex.sports.fantasy.ui.createleague

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreateLeagueHostFragmentArgs(
  val sport: String,
  val leagueType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sport", this.sport)
    result.putString("league_type", this.leagueType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sport", this.sport)
    result.set("league_type", this.leagueType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateLeagueHostFragmentArgs {
      // Sets the class loader before any read, so the bundle unparcels its contents with this
      // app's classes.
      bundle.classLoader = CreateLeagueHostFragmentArgs::class.java.classLoader
      val __sport : String?
      if (bundle.containsKey("sport")) {
        __sport = bundle.getString("sport")
        if (__sport == null) {
          throw IllegalArgumentException("Argument \"sport\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sport\" is missing and does not have an android:defaultValue")
      }
      val __leagueType : String?
      if (bundle.containsKey("league_type")) {
        __leagueType = bundle.getString("league_type")
        if (__leagueType == null) {
          throw IllegalArgumentException("Argument \"league_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"league_type\" is missing and does not have an android:defaultValue")
      }
      return CreateLeagueHostFragmentArgs(__sport, __leagueType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateLeagueHostFragmentArgs {
      // Unlike fromBundle, no class loader is set here, because values are read from the handle's
      // own map.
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
      if (savedStateHandle.contains("league_type")) {
        __leagueType = savedStateHandle["league_type"]
        if (__leagueType == null) {
          throw IllegalArgumentException("Argument \"league_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"league_type\" is missing and does not have an android:defaultValue")
      }
      return CreateLeagueHostFragmentArgs(__sport, __leagueType)
    }
  }
}
