/*
 * Reports league setup progress with step counts kept as strings and optional nested Invitations
 * and Completed parts, and parcels the whole tree. Each nested part is written after an int
 * presence flag, and CREATOR reads those flags inline in the same order.
 */
package com.renvivex.sports.fantasy.data.team

import android.os.Parcel
import android.os.Parcelable

data class LeagueSetupStatus(
    val total_steps: String?,
    val completed_steps: String?,
    val invitations: Invitations?,
    val completed: Completed?
) : Parcelable {
    /**
     * Missing or unparseable text counts as zero, so "5" gives 5 while null or "five" gives 0.
     */
    val totalSteps: Int
        get() {
            return total_steps?.toIntOrNull() ?: 0
        }
    val completedSteps: Int
        get() {
            return completed_steps?.toIntOrNull() ?: 0
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total_steps)
        parcel.writeString(completed_steps)
        // Because invitations is a val, this null check lets Kotlin smart-cast it for the call
        // below.
        if (invitations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            invitations.writeToParcel(parcel, flags)
        }
        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            completed.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeagueSetupStatus> {
        override fun createFromParcel(parcel: Parcel): LeagueSetupStatus {
            return LeagueSetupStatus(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Invitations.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Completed.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LeagueSetupStatus?> {
            return arrayOfNulls(size)
        }
    }
}
