/*
 * Holds the three navigation arguments of the thread screen and converts them to and from a Bundle
 * or a SavedStateHandle, using the keys contentId, numNewReplies and isPoll. Both parsers throw
 * IllegalArgumentException when any key is missing or when contentId is null. toBundle and
 * toSavedStateHandle write those same keys, so their output reads back through the matching
 * parser.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeagueMessageThreadFragmentArgs(
    val contentId: String,
    val numNewReplies: Int,
    val isPoll: Boolean
) : NavArgs {
    /**
     * Puts each argument under the key fromBundle expects. For example, contentId "abc", 2 new
     * replies and isPoll false become three entries, and fromBundle turns them back into an equal
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("contentId", this.contentId)
        result.putInt("numNewReplies", this.numNewReplies)
        result.putBoolean("isPoll", this.isPoll)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("contentId", this.contentId)
        result.set("numNewReplies", this.numNewReplies)
        result.set("isPoll", this.isPoll)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeagueMessageThreadFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel its values with
            // this app's classes.
            bundle.setClassLoader(LeagueMessageThreadFragmentArgs::class.java.classLoader)
            val __contentId : String?
            if (bundle.containsKey("contentId")) {
                __contentId = bundle.getString("contentId")
                if (__contentId == null) {
                    throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            // getInt and getBoolean return primitives, so only the keys' presence is checked. A
            // key stored with another type reads as 0 or false rather than failing.
            if (bundle.containsKey("numNewReplies")) {
                val __numNewReplies : Int
                __numNewReplies = bundle.getInt("numNewReplies")
                if (bundle.containsKey("isPoll")) {
                    val __isPoll : Boolean
                    __isPoll = bundle.getBoolean("isPoll")
                    return LeagueMessageThreadFragmentArgs(__contentId, __numNewReplies,
                        __isPoll)
                } else {
                    throw IllegalArgumentException("Required argument \"isPoll\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"numNewReplies\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LeagueMessageThreadFragmentArgs {
            val __contentId : String?
            if (savedStateHandle.contains("contentId")) {
                __contentId = savedStateHandle["contentId"]
                if (__contentId == null) {
                    throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            if (savedStateHandle.contains("numNewReplies")) {
                // Unlike a Bundle primitive, the handle can hold a null under a present key, so
                // the number and the flag are null-checked too.
                val __numNewReplies : Int?
                __numNewReplies = savedStateHandle["numNewReplies"]
                if (__numNewReplies == null) {
                    throw IllegalArgumentException("Argument \"numNewReplies\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"numNewReplies\" is missing and does not have an android:defaultValue")
            }
            if (savedStateHandle.contains("isPoll")) {
                val __isPoll : Boolean?
                __isPoll = savedStateHandle["isPoll"]
                if (__isPoll == null) {
                    throw IllegalArgumentException("Argument \"isPoll\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isPoll\" is missing and does not have an android:defaultValue")
            }
            // The checked locals are scoped to their if blocks, so both values are read from the
            // handle again here. The checks above make the non-null assertions hold.
            return LeagueMessageThreadFragmentArgs(
                contentId = __contentId,
                numNewReplies = savedStateHandle["numNewReplies"]!!,
                isPoll = savedStateHandle["isPoll"]!!
            )
        }
    }
}
