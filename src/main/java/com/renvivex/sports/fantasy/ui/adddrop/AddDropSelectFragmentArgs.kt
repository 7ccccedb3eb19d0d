/*
 * Carries the selection screen's arguments and converts them to and from a Bundle and a
 * SavedStateHandle. Both writers store every field under a key equal to its property name, and
 * both readers look up the same keys, so renaming a key on only one side breaks the round trip.
 * Only addPlayerId is required: if it is missing or null, either reader throws
 * IllegalArgumentException. Absent optional strings become null, and an absent isWaivers becomes
 * false.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class AddDropSelectFragmentArgs(
  public val addPlayerId: String,
  public val dropPlayerId: String? = null,
  public val dropType: String? = null,
  public val transactionId: String? = null,
  public val bid: String? = null,
  public val isWaivers: Boolean = false,
) : NavArgs {
  /**
   * Every key is written, even when its value is null; for the optional strings, fromBundle gives
   * null either way.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("addPlayerId", this.addPlayerId)
    result.putString("dropPlayerId", this.dropPlayerId)
    result.putString("dropType", this.dropType)
    result.putString("transactionId", this.transactionId)
    result.putString("bid", this.bid)
    result.putBoolean("isWaivers", this.isWaivers)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle reads back exactly these entries.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("addPlayerId", this.addPlayerId)
    result.set("dropPlayerId", this.dropPlayerId)
    result.set("dropType", this.dropType)
    result.set("transactionId", this.transactionId)
    result.set("bid", this.bid)
    result.set("isWaivers", this.isWaivers)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddDropSelectFragmentArgs {
      // Points unparcelling at this class's loader before any value is read.
      bundle.setClassLoader(AddDropSelectFragmentArgs::class.java.getClassLoader())
      val __addPlayerId : String?
      if (bundle.containsKey("addPlayerId")) {
        __addPlayerId = bundle.getString("addPlayerId")
        // A present key holding null is rejected just like a missing key, because the constructor
        // parameter is non-null.
        if (__addPlayerId == null) {
          throw IllegalArgumentException("Argument \"addPlayerId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addPlayerId\" is missing and does not have an android:defaultValue")
      }
      // For optional strings, a missing key and a stored null both give null.
      val __dropPlayerId : String?
      if (bundle.containsKey("dropPlayerId")) {
        __dropPlayerId = bundle.getString("dropPlayerId")
      } else {
        __dropPlayerId = null
      }
      val __dropType : String?
      if (bundle.containsKey("dropType")) {
        __dropType = bundle.getString("dropType")
      } else {
        __dropType = null
      }
      val __transactionId : String?
      if (bundle.containsKey("transactionId")) {
        __transactionId = bundle.getString("transactionId")
      } else {
        __transactionId = null
      }
      val __bid : String?
      if (bundle.containsKey("bid")) {
        __bid = bundle.getString("bid")
      } else {
        __bid = null
      }
      // A missing key gives false, the same default as the constructor.
      val __isWaivers : Boolean
      if (bundle.containsKey("isWaivers")) {
        __isWaivers = bundle.getBoolean("isWaivers")
      } else {
        __isWaivers = false
      }
      // Example: a Bundle holding only addPlayerId "p1" yields ("p1", null, null, null, null,
      // false).
      return AddDropSelectFragmentArgs(__addPlayerId, __dropPlayerId, __dropType, __transactionId,
          __bid, __isWaivers)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddDropSelectFragmentArgs
        {
      val __addPlayerId : String?
      if (savedStateHandle.contains("addPlayerId")) {
        __addPlayerId = savedStateHandle["addPlayerId"]
        if (__addPlayerId == null) {
          throw IllegalArgumentException("Argument \"addPlayerId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addPlayerId\" is missing and does not have an android:defaultValue")
      }
      val __dropPlayerId : String?
      if (savedStateHandle.contains("dropPlayerId")) {
        __dropPlayerId = savedStateHandle["dropPlayerId"]
      } else {
        __dropPlayerId = null
      }
      val __dropType : String?
      if (savedStateHandle.contains("dropType")) {
        __dropType = savedStateHandle["dropType"]
      } else {
        __dropType = null
      }
      val __transactionId : String?
      if (savedStateHandle.contains("transactionId")) {
        __transactionId = savedStateHandle["transactionId"]
      } else {
        __transactionId = null
      }
      val __bid : String?
      if (savedStateHandle.contains("bid")) {
        __bid = savedStateHandle["bid"]
      } else {
        __bid = null
      }
      // Read as a nullable Boolean because the handle can hold an explicit null.
      val __isWaivers : Boolean?
      if (savedStateHandle.contains("isWaivers")) {
        __isWaivers = savedStateHandle["isWaivers"]
        // A stored null throws here, while a missing key falls back to false; fromBundle has no
        // such check.
        if (__isWaivers == null) {
          throw IllegalArgumentException("Argument \"isWaivers\" of type boolean does not support null values")
        }
      } else {
        __isWaivers = false
      }
      return AddDropSelectFragmentArgs(__addPlayerId, __dropPlayerId, __dropType, __transactionId,
          __bid, __isWaivers)
    }
  }
}
