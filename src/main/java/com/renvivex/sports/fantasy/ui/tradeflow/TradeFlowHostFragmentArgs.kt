/*
 * Converts the trade flow's four navigation arguments between a typed data class, a Bundle and a
 * SavedStateHandle. The two writers store each field under its property name, and the two readers
 * look up those same keys, so a key renamed in one method must be renamed in all four. A missing
 * key falls back to the constructor default: null for the three ids and false for isCounter.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TradeFlowHostFragmentArgs(
  val myPlayerId: String? = null,
  val otherPlayerId: String? = null,
  val teamId: String? = null,
  val isCounter: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("myPlayerId", this.myPlayerId)
    result.putString("otherPlayerId", this.otherPlayerId)
    result.putString("teamId", this.teamId)
    // isCounter is always written, so toBundle followed by fromBundle returns the stored value
    // rather than the default.
    result.putBoolean("isCounter", this.isCounter)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("myPlayerId", this.myPlayerId)
    result.set("otherPlayerId", this.otherPlayerId)
    result.set("teamId", this.teamId)
    result.set("isCounter", this.isCounter)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TradeFlowHostFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = TradeFlowHostFragmentArgs::class.java.classLoader
      val __myPlayerId : String?
      if (bundle.containsKey("myPlayerId")) {
        // A key stored with a null value is still present, so the id reads back as null, the same
        // as an absent key.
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
      if (bundle.containsKey("isCounter")) {
        __isCounter = bundle.getBoolean("isCounter")
      } else {
        __isCounter = false
      }
      return TradeFlowHostFragmentArgs(__myPlayerId, __otherPlayerId, __teamId, __isCounter)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TradeFlowHostFragmentArgs {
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
      // The type is nullable because the handle can hold an explicit null under this key.
      val __isCounter : Boolean?
      if (savedStateHandle.contains("isCounter")) {
        __isCounter = savedStateHandle["isCounter"]
        // Unlike the ids, a present but null isCounter is rejected. For example, isCounter set to
        // null throws here, while a handle with no isCounter key yields false.
        if (__isCounter == null) {
          throw IllegalArgumentException("Argument \"isCounter\" of type boolean does not support null values")
        }
      } else {
        __isCounter = false
      }
      return TradeFlowHostFragmentArgs(__myPlayerId, __otherPlayerId, __teamId, __isCounter)
    }
  }
}
