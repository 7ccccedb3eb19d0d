/*
 * Describes a league's draft as nine nullable strings, offers string checks on its type and state,
 * and flattens itself into a Parcel. CREATOR reads the nine strings back in exactly the order
 * writeToParcel writes them, so reordering either side shifts every later field.
 */
package com.renvivex.sports.fantasy.data.team

import android.os.Parcel
import android.os.Parcelable

data class Draft(
        val start_time: String?,
        val team_id: String?,
        val league_name: String?,
        val state: String?,
        val start_utime: String?,
        val num_teams: String?,
        val start_date: String?,
        val type: String?,
        val pick_number: String?
) : Parcelable {

    /**
     * Only these three type values count as supported. A null or any other type returns false, and
     * putting the literal on the left keeps a null type from throwing.
     */
    fun isSupported(): Boolean {
        return "live" == type
                || "extended" == type
                || "auction" == type
    }

    /**
     * Matches case-sensitively, so a null state is not completed.
     */
    fun isCompleted(): Boolean {
        return "completed" == state
    }

    fun isAuctionDraft(): Boolean {
        return "auction" == type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start_time)
        parcel.writeString(team_id)
        parcel.writeString(league_name)
        parcel.writeString(state)
        parcel.writeString(start_utime)
        parcel.writeString(num_teams)
        parcel.writeString(start_date)
        parcel.writeString(type)
        parcel.writeString(pick_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Draft> {
        override fun createFromParcel(parcel: Parcel): Draft {
            return Draft(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Draft?> {
            return arrayOfNulls(size)
        }
    }
}
