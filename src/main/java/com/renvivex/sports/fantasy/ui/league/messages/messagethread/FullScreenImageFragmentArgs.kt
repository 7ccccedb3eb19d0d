/*
 * A NavArgs holder for one required image URL that converts to and from a Bundle or a
 * SavedStateHandle under the key "imageUrl". Both readers throw IllegalArgumentException when the
 * key is missing or holds null. So a round trip through toBundle and fromBundle, or through
 * toSavedStateHandle and fromSavedStateHandle, gives back an equal object.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FullScreenImageFragmentArgs(
    val imageUrl: String
) : NavArgs {
    /**
     * Writes under the same key that fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("imageUrl", this.imageUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullScreenImageFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = FullScreenImageFragmentArgs::class.java.classLoader
            // Checking containsKey first tells an absent key apart from a key stored as null, so
            // each case gets its own error message.
            val imageUrl = if (bundle.containsKey("imageUrl")) {
                val value = bundle.getString("imageUrl")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                } else {
                    value
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            return FullScreenImageFragmentArgs(imageUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FullScreenImageFragmentArgs {
            val imageUrl = if (savedStateHandle.contains("imageUrl")) {
                // If the key holds a value that is not a String, this cast throws
                // ClassCastException instead of IllegalArgumentException.
                val value = savedStateHandle["imageUrl"] as String?
                if (value == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value")
                } else {
                    value
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            return FullScreenImageFragmentArgs(imageUrl)
        }
    }
}
