/*
 * Holds three boolean navigation arguments for the draft settings dialog wrapper and converts them
 * to and from a Bundle or a SavedStateHandle. Each value is stored under a key equal to its
 * property name, so toBundle pairs with fromBundle and toSavedStateHandle with
 * fromSavedStateHandle to give back the same values. A missing key reads as false in both readers,
 * and the SavedStateHandle reader also rejects a key that is present with a null value.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property defaults to false, which is also what the readers use for a missing key, so an
 * empty Bundle gives an object equal to the no-argument constructor.
 */
data class DraftSettingsDialogWrapperFragmentArgs(
    val inCommishTools: Boolean = false,
    val showBackAsX: Boolean = false,
    val showLeagueName: Boolean = false,
) : NavArgs {
    /**
     * Writes all three keys every time, so fromBundle never takes its default branch for a bundle
     * built here.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("inCommishTools", this.inCommishTools)
        result.putBoolean("showBackAsX", this.showBackAsX)
        result.putBoolean("showLeagueName", this.showLeagueName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("inCommishTools", this.inCommishTools)
        result.set("showBackAsX", this.showBackAsX)
        result.set("showLeagueName", this.showLeagueName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DraftSettingsDialogWrapperFragmentArgs {
            bundle.classLoader = DraftSettingsDialogWrapperFragmentArgs::class.java.classLoader
            val __inCommishTools: Boolean
            // The key is checked explicitly so that the fallback stays visibly tied to the
            // constructor default of false.
            if (bundle.containsKey("inCommishTools")) {
                __inCommishTools = bundle.getBoolean("inCommishTools")
            } else {
                __inCommishTools = false
            }
            val __showBackAsX: Boolean
            if (bundle.containsKey("showBackAsX")) {
                __showBackAsX = bundle.getBoolean("showBackAsX")
            } else {
                __showBackAsX = false
            }
            val __showLeagueName: Boolean
            if (bundle.containsKey("showLeagueName")) {
                __showLeagueName = bundle.getBoolean("showLeagueName")
            } else {
                __showLeagueName = false
            }
            return DraftSettingsDialogWrapperFragmentArgs(__inCommishTools, __showBackAsX,
                    __showLeagueName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DraftSettingsDialogWrapperFragmentArgs {
            // The value is read as a nullable Boolean because a SavedStateHandle can hold null
            // under a present key.
            val __inCommishTools : Boolean?
            if (savedStateHandle.contains("inCommishTools")) {
                __inCommishTools = savedStateHandle.get<Boolean?>("inCommishTools")
                if (__inCommishTools == null) {
                    // A present key with a null value throws instead of falling back to false,
                    // while an absent key gives false.
                    throw IllegalArgumentException("Argument \"inCommishTools\" of type boolean does not support null values")
                }
            } else {
                __inCommishTools = false
            }
            val __showBackAsX : Boolean?
            if (savedStateHandle.contains("showBackAsX")) {
                __showBackAsX = savedStateHandle.get<Boolean?>("showBackAsX")
                if (__showBackAsX == null) {
                    throw IllegalArgumentException("Argument \"showBackAsX\" of type boolean does not support null values")
                }
            } else {
                __showBackAsX = false
            }
            val __showLeagueName : Boolean?
            if (savedStateHandle.contains("showLeagueName")) {
                __showLeagueName = savedStateHandle.get<Boolean?>("showLeagueName")
                if (__showLeagueName == null) {
                    throw IllegalArgumentException("Argument \"showLeagueName\" of type boolean does not support null values")
                }
            } else {
                __showLeagueName = false
            }
            // Each local is non-null here, holding either a checked value or the false default.
            return DraftSettingsDialogWrapperFragmentArgs(__inCommishTools, __showBackAsX,
                    __showLeagueName)
        }
    }
}
