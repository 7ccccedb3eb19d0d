/*
 * A Parcelable bracket with no fields, so the parcel it writes is empty and CREATOR rebuilds a
 * fresh Bracket.
 */
package com.renvivex.sports.fantasy.data.team

import android.os.Parcel
import android.os.Parcelable

/**
 * A bracket the fantasy team takes part in.
 */
class Bracket() : Parcelable {

    /**
     * The parcel is left unread to match writeToParcel, which writes nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bracket> {
        override fun createFromParcel(parcel: Parcel): Bracket {
            return Bracket(parcel)
        }

        override fun newArray(size: Int): Array<Bracket?> {
            return arrayOfNulls(size)
        }
    }
}
