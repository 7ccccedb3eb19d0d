/*
 * Parcelable key that names a fantasy league by sport and leagueId and compares by value, so it
 * can serve as a map key and be passed in Android Parcels. The two-argument constructor turns null
 * arguments into empty strings, but the Parcel constructor restores whatever was written,
 * including null.
 */
package com.renvivex.sports.fantasy.model.team

import android.os.Parcel
import android.os.Parcelable

class FantasyLeagueKey : Parcelable {

    var sport: String? = ""
    var leagueId: String? = ""

    constructor()

    /**
     * Reads the fields in the same order writeToParcel writes them, sport then leagueId. Changing
     * one order without the other would swap the two fields.
     */
    constructor(parcel: Parcel) {
        sport = parcel.readString()
        leagueId = parcel.readString()
    }

    constructor(sport: String?, leagueId: String?) {
        this.sport = sport ?: ""
        this.leagueId = leagueId ?: ""
    }

    fun clear() {
        leagueId = ""
        sport = ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FantasyLeagueKey) return false

        return sport == other.sport && this.leagueId == other.leagueId
    }

    /**
     * Matches equals: 31 × hash(sport) + hash(leagueId), with a null field counting as 0.
     */
    override fun hashCode(): Int {
        var result = sport?.hashCode() ?: 0
        result = 31 * result + (leagueId?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(sport)
            writeString(leagueId)
        }
    }

    override fun toString(): String {
        return "FantasyLeagueKey{" +
                "sport='" + sport + '\'' +
                ", leagueId='" + leagueId + '\'' +
                '}'
    }

    /**
     * Android finds a Parcelable's factory through a static field named CREATOR, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<FantasyLeagueKey> {
        override fun createFromParcel(parcel: Parcel) = FantasyLeagueKey(parcel)

        override fun newArray(size: Int) = arrayOfNulls<FantasyLeagueKey>(size)

    }
}
