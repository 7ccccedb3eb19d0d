/*
 * Carries the array of What's New pages as navigation arguments under the key
 * "whatsNewObjectArray". toBundle and toSavedStateHandle write the array, and fromBundle and
 * fromSavedStateHandle read it back. Both readers throw IllegalArgumentException when the key is
 * absent or holds null, and they cast each element to WhatsNewPageData.
 */
package com.renvivex.sports.fantasy.ui.whatsnew

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Data class equals and hashCode compare this array by reference, so two args holding equal pages
 * in different arrays are not equal.
 */
data class WhatsNewFragmentArgs(
    val whatsNewObjectArray: Array<WhatsNewPageData>,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putParcelableArray("whatsNewObjectArray", whatsNewObjectArray)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("whatsNewObjectArray", whatsNewObjectArray)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WhatsNewFragmentArgs {
            // Sets the class loader so the Parcelable elements can be rebuilt as this app's
            // classes.
            bundle.setClassLoader(WhatsNewFragmentArgs::class.java.classLoader)
            // An absent key and a key that maps to null give different errors: this check handles
            // the first and the elvis below handles the second.
            if (!bundle.containsKey("whatsNewObjectArray")) {
                throw IllegalArgumentException(
                    "Required argument \"whatsNewObjectArray\" is missing and does not have an android:defaultValue",
                )
            }
            // Each element is cast, so any element that is not WhatsNewPageData throws
            // ClassCastException instead of IllegalArgumentException.
            val pages =
                bundle
                    .getParcelableArray("whatsNewObjectArray")
                    ?.map { it as WhatsNewPageData }
                    ?.toTypedArray()
                    ?: throw IllegalArgumentException(
                        "Argument \"whatsNewObjectArray\" is marked as non-null but was passed a null value.",
                    )
            return WhatsNewFragmentArgs(pages)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WhatsNewFragmentArgs {
            if (!savedStateHandle.contains("whatsNewObjectArray")) {
                throw IllegalArgumentException(
                    "Required argument \"whatsNewObjectArray\" is missing and does not have an android:defaultValue",
                )
            }
            // The generic get is unchecked, and the per-element cast below is what enforces the
            // element type.
            val pages =
                savedStateHandle
                    .get<Array<Parcelable>>("whatsNewObjectArray")
                    ?.map { it as WhatsNewPageData }
                    ?.toTypedArray()
                    ?: throw IllegalArgumentException(
                        "Argument \"whatsNewObjectArray\" is marked as non-null but was passed a null value",
                    )
            return WhatsNewFragmentArgs(pages)
        }
    }
}
