/*
 * Parcelable trade asset holding a single nullable player id, which is both the whole parcel
 * payload and the basis of equality and hashing.
 */
package com.renvivex.sports.fantasy.model.trade.asset

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * A player in a trade, known by id alone, so two assets with the same id are equal.
 */
class PlayerAsset(id: String?) : Parcelable {
    var id: String? = id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as PlayerAsset
        // TextUtils.equals treats two null ids as equal, so id-less assets all match each other.
        return TextUtils.equals(id, that.id)
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Reads the one string writeToParcel wrote; both sides must change together.
     */
    protected constructor(`in`: Parcel) : this(`in`.readString())

    companion object CREATOR : Parcelable.Creator<PlayerAsset> {
        override fun createFromParcel(source: Parcel): PlayerAsset {
            return PlayerAsset(source)
        }

        override fun newArray(size: Int): Array<PlayerAsset?> {
            return arrayOfNulls(size)
        }
    }
}
