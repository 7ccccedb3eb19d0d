/*
 * Carries two optional team counts as strings and parcels them in a fixed order,
 * team_count_with_owners first, which CREATOR reads back positionally.
 */
package com.renvivex.sports.fantasy.data.team

import android.os.Parcel
import android.os.Parcelable

/**
 * The fields are var, so later changes also change equals and hashCode results.
 */
data class Invitations(
    var team_count_with_owners: String? = null,
    var team_count: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(team_count_with_owners)
        parcel.writeString(team_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Invitations> {
        override fun createFromParcel(parcel: Parcel): Invitations {
            return Invitations(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Invitations?> {
            return arrayOfNulls(size)
        }
    }
}
