/*
 * Holds a player's position mode as a plain int, normally MODE_PRIMARY (0) or MODE_SECONDARY (1),
 * and lets callers flip it with switchMode. It travels through bundles and parcels as that single
 * int.
 */
package com.renvivex.sports.fantasy.ui.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * Used as a parcelable argument (bundle) and also in event bus communication
 */
class PositionMode(mode: Int) : Parcelable {
    var currentMode: Int = mode
        private set

    /**
     * Toggles primary/secondary position mode
     */
    fun switchMode() {
        // Any value other than MODE_PRIMARY flips to MODE_PRIMARY, so 0 becomes 1, 1 becomes 0,
        // and an unexpected 5 becomes 0.
        currentMode = if (currentMode == MODE_PRIMARY) MODE_SECONDARY else MODE_PRIMARY
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currentMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it becomes the static CREATOR field Android looks up, and
     * createFromParcel must read exactly the one int that writeToParcel writes.
     */
    companion object CREATOR : Parcelable.Creator<PositionMode> {
        const val MODE_PRIMARY = 0
        const val MODE_SECONDARY = 1
        override fun createFromParcel(parcel: Parcel): PositionMode {
            val mode = parcel.readInt()
            return PositionMode(mode)
        }

        override fun newArray(size: Int): Array<PositionMode?> {
            return arrayOfNulls(size)
        }
    }
}
