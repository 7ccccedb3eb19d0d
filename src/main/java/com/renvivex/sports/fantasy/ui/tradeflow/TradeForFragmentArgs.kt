/*
 * Carries the trade-for screen's navigation arguments and converts them both ways between a Bundle
 * and a SavedStateHandle, using the same four keys. A missing key falls back to the constructor
 * default: null for the three ids and false for isCounter.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TradeForFragmentArgs(
  val myPlayerId: String? = null,
  val otherPlayerId: String? = null,
  val teamId: String? = null,
  val isCounter: Boolean = false
) : NavArgs {
  /**
   * Stores every field, including null ids, so fromBundle finds each key present and reads back
   * the same value.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("myPlayerId", this.myPlayerId)
    __result.putString("otherPlayerId", this.otherPlayerId)
    __result.putString("teamId", this.teamId)
    __result.putBoolean("isCounter", this.isCounter)
    return __result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, so a round trip through fromSavedStateHandle gives an
   * equal object.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("myPlayerId", this.myPlayerId)
    __result.set("otherPlayerId", this.otherPlayerId)
    __result.set("teamId", this.teamId)
    __result.set("isCounter", this.isCounter)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TradeForFragmentArgs {
      // Sets this class's loader on the bundle before any of its values are read.
      bundle.setClassLoader(TradeForFragmentArgs::class.java.getClassLoader())
      val __myPlayerId : String?
      if (bundle.containsKey("myPlayerId")) {
        __myPlayerId = bundle.getString("myPlayerId")
      } else {
        __myPlayerId = null
      }
      val __otherPlayerId : String?
      if (bundle.containsKey("otherPlayerId")) {
        __otherPlayerId = bundle.getString("otherPlayerId")
      } else {
        __otherPlayerId = null
      }
      val __teamId : String?
      if (bundle.containsKey("teamId")) {
        __teamId = bundle.getString("teamId")
      } else {
        __teamId = null
      }
      val __isCounter : Boolean
      // A missing key gives false. A present key whose stored value is not a boolean also reads as
      // false through getBoolean.
      if (bundle.containsKey("isCounter")) {
        __isCounter = bundle.getBoolean("isCounter")
      } else {
        __isCounter = false
      }
      return TradeForFragmentArgs(__myPlayerId, __otherPlayerId, __teamId, __isCounter)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TradeForFragmentArgs {
      val __myPlayerId : String?
      if (savedStateHandle.contains("myPlayerId")) {
        __myPlayerId = savedStateHandle["myPlayerId"]
      } else {
        __myPlayerId = null
      }
      val __otherPlayerId : String?
      if (savedStateHandle.contains("otherPlayerId")) {
        __otherPlayerId = savedStateHandle["otherPlayerId"]
      } else {
        __otherPlayerId = null
      }
      val __teamId : String?
      if (savedStateHandle.contains("teamId")) {
        __teamId = savedStateHandle["teamId"]
      } else {
        __teamId = null
      }
      // Nullable so that a key stored with an explicit null can be detected. A Boolean argument
      // cannot be null, so that case throws instead of defaulting to false.
      val __isCounter : Boolean?
      if (savedStateHandle.contains("isCounter")) {
        __isCounter = savedStateHandle["isCounter"]
        if (__isCounter == null) {
          throw IllegalArgumentException("Argument \"isCounter\" of type boolean does not support null values")
        }
      } else {
        __isCounter = false
      }
      return TradeForFragmentArgs(__myPlayerId, __otherPlayerId, __teamId, __isCounter)
    }
  }
}
