/*
 * Carries one video's display data and its PlayVideoConfigImpl across Android Parcels. It does so
 * through a hand-written Creator that is exposed as the static CREATOR field.
 */
package com.renvivex.sports.fantasy.ui.video

import android.os.Parcel
import android.os.Parcelable

data class VideoInfo(
    val id: String,
    val thumbnailUrl: String,
    val title: String,
    val durationSeconds: Int,
    val isLive: Boolean,
    val videoConfig: PlayVideoConfigImpl
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel. isLive is written as 1
     * or 0 because it is read back as an int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(thumbnailUrl)
        dest.writeString(title)
        dest.writeInt(durationSeconds)
        dest.writeInt(if (isLive) 1 else 0)
        dest.writeParcelable(videoConfig, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VideoInfo> = Creator()
    }

    class Creator : Parcelable.Creator<VideoInfo> {
        /**
         * Reads fields in the order they were written. Each !! throws NullPointerException if a
         * null string or config comes back, and any nonzero int counts as live.
         */
        override fun createFromParcel(parcel: Parcel): VideoInfo {
            return VideoInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readParcelable<PlayVideoConfigImpl>(VideoInfo::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
