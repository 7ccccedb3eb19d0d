/*
 * Models one draft pick offered in a trade. writeToParcel writes six fields, and the CREATOR
 * rebuilds the pick through the Parcel constructor, which reads them back in the same order. Picks
 * sort by numeric year, then round, then pick.
 */
package com.renvivex.sports.fantasy.model.trade.asset

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.renvivex.sports.fantasy.util.FantasyDataUtils

class DraftPickAsset(year: String?, round: Int, pick: Int, overallPick: Int, pickId: String?, origTeamName: String?) : Parcelable, Comparable<DraftPickAsset> {
    var year: String?
    var round: Int
    var pick: Int
    var overallPick: Int
    var pickId: String?
    var origTeamName: String?
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in the Parcel constructor; reordering either side
     * shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(year)
        dest.writeInt(round)
        dest.writeInt(pick)
        dest.writeInt(overallPick)
        dest.writeString(pickId)
        dest.writeString(origTeamName)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as DraftPickAsset
        if (round != that.round) return false
        if (pick != that.pick) return false
        if (overallPick != that.overallPick) return false
        // TextUtils.equals counts two nulls as equal, and year uses Kotlin ==, so null fields
        // compare without throwing.
        return if (!TextUtils.equals(pickId, that.pickId)) false else TextUtils.equals(origTeamName, that.origTeamName) && year == that.year
    }

    /**
     * Uses only fields that equals also compares, so equal objects always get the same hash.
     */
    override fun hashCode(): Int {
        var result = year?.hashCode() ?: 0
        result = 31 * result + round
        result = 31 * result + pick
        result = 31 * result + overallPick
        return result
    }

    /**
     * Years are compared as numbers from FantasyDataUtils.defaultIfNotInteger with 0 as the
     * default, then round, then pick. overallPick, pickId and origTeamName are ignored, so a
     * result of 0 does not mean equals is true. Example: 2024 round 1 pick 9 sorts before 2024
     * round 2 pick 1.
     */
    override fun compareTo(that: DraftPickAsset): Int {
        val y1: Int = FantasyDataUtils.defaultIfNotInteger(year, 0)
        val y2: Int = FantasyDataUtils.defaultIfNotInteger(that.year, 0)
        if (y1 < y2) return -1
        if (y1 > y2) return 1
        if (round < that.round) return -1
        if (round > that.round) return 1
        if (pick < that.pick) return -1
        return if (pick > that.pick) 1 else 0
    }

    init {
        this.year = year ?: ""
        this.round = round
        this.pick = pick
        this.overallPick = overallPick
        this.pickId = pickId
        this.origTeamName = origTeamName
    }

    // Fields are read straight from the parcel, so a null year stays null here
    protected constructor(`in`: Parcel) : this(null, 0, 0, 0, null, null) {
        year = `in`.readString()
        round = `in`.readInt()
        pick = `in`.readInt()
        overallPick = `in`.readInt()
        pickId = `in`.readString()
        origTeamName = `in`.readString()
    }

    companion object CREATOR : Parcelable.Creator<DraftPickAsset> {
        override fun createFromParcel(source: Parcel): DraftPickAsset {
            return DraftPickAsset(source)
        }

        override fun newArray(size: Int): Array<DraftPickAsset?> {
            return arrayOfNulls(size)
        }
    }
}
