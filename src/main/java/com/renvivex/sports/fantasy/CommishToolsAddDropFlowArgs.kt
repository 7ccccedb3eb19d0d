/*
 * Holds the arguments of the commish tools add/drop flow and converts them to and from a Bundle or
 * a SavedStateHandle under the same five keys. teamId, policy, isDailyLineup and minimumOffer are
 * required. The readers throw IllegalArgumentException when one of these is missing, or when
 * teamId or policy is null. remainingFabBudget is optional and reads back as null when absent. The
 * writers always store all five keys, including a null budget, so a value written by either writer
 * reads back equal through the matching reader.
 */
package com.renvivex.sports.fantasy

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * remainingFabBudget defaults to null, so callers may leave it out.
 */
data class CommishToolsAddDropFlowArgs(
  public val teamId: String,
  public val policy: String,
  public val isDailyLineup: Boolean,
  public val minimumOffer: Int,
  public val remainingFabBudget: String? = null
) : NavArgs {
  /**
   * The key names here must match the ones read in fromBundle, or the round trip fails with a
   * missing-argument error.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("teamId", this.teamId)
    result.putString("policy", this.policy)
    result.putBoolean("isDailyLineup", this.isDailyLineup)
    result.putInt("minimumOffer", this.minimumOffer)
    result.putString("remainingFabBudget", this.remainingFabBudget)
    return result
  }

  /**
   * Stores the same keys and values as toBundle, for callers that pass arguments through a
   * SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["teamId"] = this.teamId
    result["policy"] = this.policy
    result["isDailyLineup"] = this.isDailyLineup
    result["minimumOffer"] = this.minimumOffer
    result["remainingFabBudget"] = this.remainingFabBudget
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CommishToolsAddDropFlowArgs {
      // Sets the loader used to unparcel the bundle's contents before the first read.
      bundle.classLoader = CommishToolsAddDropFlowArgs::class.java.classLoader
      val __teamId : String?
      if (bundle.containsKey("teamId")) {
        __teamId = bundle.getString("teamId")
        if (__teamId == null) {
          throw IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
      }
      val __policy : String?
      if (bundle.containsKey("policy")) {
        __policy = bundle.getString("policy")
        if (__policy == null) {
          throw IllegalArgumentException("Argument \"policy\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"policy\" is missing and does not have an android:defaultValue")
      }
      val __isDailyLineup : Boolean
      // The containsKey check is needed because getBoolean returns false for a missing key, which
      // would hide an absent argument.
      if (bundle.containsKey("isDailyLineup")) {
        __isDailyLineup = bundle.getBoolean("isDailyLineup")
      } else {
        throw IllegalArgumentException("Required argument \"isDailyLineup\" is missing and does not have an android:defaultValue")
      }
      val __minimumOffer : Int
      // The containsKey check is needed because getInt returns 0 for a missing key.
      if (bundle.containsKey("minimumOffer")) {
        __minimumOffer = bundle.getInt("minimumOffer")
      } else {
        throw IllegalArgumentException("Required argument \"minimumOffer\" is missing and does not have an android:defaultValue")
      }
      val __remainingFabBudget : String?
      if (bundle.containsKey("remainingFabBudget")) {
        __remainingFabBudget = bundle.getString("remainingFabBudget")
      } else {
        __remainingFabBudget = null
      }
      return CommishToolsAddDropFlowArgs(__teamId, __policy, __isDailyLineup, __minimumOffer,
          __remainingFabBudget)
    }

    /**
     * Mirrors fromBundle with the same keys and the same required/optional rules, but sets no
     * class loader.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CommishToolsAddDropFlowArgs
        {
      val __teamId : String?
      if (savedStateHandle.contains("teamId")) {
        __teamId = savedStateHandle["teamId"]
        if (__teamId == null) {
          throw IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
      }
      val __policy : String?
      if (savedStateHandle.contains("policy")) {
        __policy = savedStateHandle["policy"]
        if (__policy == null) {
          throw IllegalArgumentException("Argument \"policy\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"policy\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, the primitives are read as nullable because a SavedStateHandle can hold
      // an explicit null under a present key. That null is rejected rather than turned into false
      // or 0.
      val __isDailyLineup : Boolean?
      if (savedStateHandle.contains("isDailyLineup")) {
        __isDailyLineup = savedStateHandle["isDailyLineup"]
        if (__isDailyLineup == null) {
          throw IllegalArgumentException("Argument \"isDailyLineup\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isDailyLineup\" is missing and does not have an android:defaultValue")
      }
      val __minimumOffer : Int?
      if (savedStateHandle.contains("minimumOffer")) {
        __minimumOffer = savedStateHandle["minimumOffer"]
        if (__minimumOffer == null) {
          throw IllegalArgumentException("Argument \"minimumOffer\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"minimumOffer\" is missing and does not have an android:defaultValue")
      }
      val __remainingFabBudget : String?
      if (savedStateHandle.contains("remainingFabBudget")) {
        __remainingFabBudget = savedStateHandle["remainingFabBudget"]
      } else {
        __remainingFabBudget = null
      }
      return CommishToolsAddDropFlowArgs(__teamId, __policy, __isDailyLineup, __minimumOffer,
          __remainingFabBudget)
    }
  }
}
