/*
 * Holds four optional setup-progress strings and moves them through an Android Parcel. A Parcel
 * carries no field names, so writeToParcel and CREATOR must handle the same four strings in the
 * same order.
 */
package com.renvivex.sports.fantasy.data.team

import android.os.Parcel
import android.os.Parcelable

data class Completed(
        val draft: String? = null,
        val payment: String? = null,
        val invitations: String? = null,
        val scoring: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(draft)
        parcel.writeString(payment)
        parcel.writeString(invitations)
        parcel.writeString(scoring)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them.
     */
    companion object CREATOR : Parcelable.Creator<Completed> {
        override fun createFromParcel(parcel: Parcel): Completed {
            return Completed(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Completed?> {
            return arrayOfNulls(size)
        }
    }
}
