/*
 * Holds the arguments for the add/drop flow host screen and converts them to and from a Bundle or
 * a SavedStateHandle, using the same six keys in both directions. addPlayerId is the only required
 * value: both readers throw IllegalArgumentException when its key is missing or holds null. The
 * optional strings fall back to null and isWaivers falls back to false when their keys are absent,
 * matching the constructor defaults. Because of this, writing with toBundle and reading back with
 * fromBundle yields an equal instance, and the same holds for the SavedStateHandle pair.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddDropFlowHostFragmentArgs(
    val addPlayerId: String,
    val dropPlayerId: String? = null,
    val dropType: String? = null,
    val transactionId: String? = null,
    val bid: String? = null,
    val isWaivers: Boolean = false
) : NavArgs {
    /**
     * Every key is written, including optional strings that are null, so the readers find the key
     * present and read null, which gives the same result as their absent-key fallback.
     */
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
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
     * Uses exactly the keys that fromSavedStateHandle checks, so a handle built here reads back
     * into an equal instance.
     */
    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["addPlayerId"] = this.addPlayerId
        result["dropPlayerId"] = this.dropPlayerId
        result["dropType"] = this.dropType
        result["transactionId"] = this.transactionId
        result["bid"] = this.bid
        result["isWaivers"] = this.isWaivers
        return result
    }

    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AddDropFlowHostFragmentArgs {
            // The class loader is set before any value is read, so the bundle's contents are
            // unpacked with this class's loader.
            bundle.classLoader = AddDropFlowHostFragmentArgs::class.java.classLoader
            val __addPlayerId : String?
            if (bundle.containsKey("addPlayerId")) {
                __addPlayerId = bundle.getString("addPlayerId")
                // A key that is present but holds null is rejected just like a missing key,
                // because the constructor's addPlayerId cannot be null.
                if (__addPlayerId == null) {
                    throw IllegalArgumentException("Argument \"addPlayerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addPlayerId\" is missing and does not have an android:defaultValue")
            }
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
            val __isWaivers : Boolean
            // getBoolean returns a primitive, so this reader has no null case for isWaivers,
            // unlike fromSavedStateHandle.
            if (bundle.containsKey("isWaivers")) {
                __isWaivers = bundle.getBoolean("isWaivers")
            } else {
                __isWaivers = false
            }
            return AddDropFlowHostFragmentArgs(__addPlayerId, __dropPlayerId, __dropType,
                    __transactionId, __bid, __isWaivers)
        }

        @JvmStatic
        @JvmName("fromSavedStateHandle")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddDropFlowHostFragmentArgs {
            // The checks here mirror fromBundle: a present key is read as stored, and an absent
            // optional key falls back to its constructor default.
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
            // Declared as Boolean? because the handle can hold a null under the key, and a stored
            // null is rejected here rather than read as false.
            val __isWaivers : Boolean?
            if (savedStateHandle.contains("isWaivers")) {
                __isWaivers = savedStateHandle["isWaivers"]
                if (__isWaivers == null) {
                    throw IllegalArgumentException("Argument \"isWaivers\" of type boolean does not support null values")
                }
            } else {
                __isWaivers = false
            }
            return AddDropFlowHostFragmentArgs(__addPlayerId, __dropPlayerId, __dropType,
                    __transactionId, __bid, __isWaivers)
        }
    }
}
