/*
 * Carries eleven page and user tracking strings for video through Android Parcels. A value is
 * built from a TrackingSpec by fromTrackingSpec, flattened by writeToParcel and rebuilt by
 * CREATOR, which reads the strings back in the same order they were written. Only mid may be null.
 */
package com.renvivex.sports.fantasy.util

import android.os.Parcel
import android.os.Parcelable

/**
 * Video specific Parcelable that holds values commonly used for Fantasy site tracking, as well as
 * video tracking
 *
 * See also: [TrackingSpec]
 */
data class VideoTrackingInfo(
    val siteSection: String,
    val siteHier: String,
    val pageType: String,
    val pageName: String,
    val brandPlatformId: String,
    val pageViewGuid: String,
    val siteEdition: String,
    val userId: String,
    val userState: String,
    val userType: String,
    val mid: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoTrackingInfo> {
            // Reads must follow writeToParcel's order, since every field is a string and a swap
            // goes unnoticed; a null read for any of the first ten throws at !!.
            override fun createFromParcel(parcel: Parcel): VideoTrackingInfo =
                VideoTrackingInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<VideoTrackingInfo?> = arrayOfNulls(size)
        }

        /**
         * Converts a [TrackingSpec] to a [VideoTrackingInfo], or returns null if [trackingSpec] is null.
         */
        fun fromTrackingSpec(trackingSpec: TrackingSpec?): VideoTrackingInfo? =
            if (trackingSpec == null) {
                // A missing spec yields no tracking info rather than an empty one.
                null
            } else {
                VideoTrackingInfo(
                    trackingSpec.siteSection,
                    trackingSpec.siteHier,
                    trackingSpec.pageType,
                    trackingSpec.pageName,
                    trackingSpec.brandPlatformId,
                    trackingSpec.pageViewGuid,
                    trackingSpec.siteEdition,
                    trackingSpec.userId,
                    trackingSpec.userState,
                    trackingSpec.userType,
                    trackingSpec.mid
                )
            }
    }

    override fun describeContents(): Int = 0

    /**
     * This order is the parcel format shared with createFromParcel; a new field needs the same
     * position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(siteSection)
        dest.writeString(siteHier)
        dest.writeString(pageType)
        dest.writeString(pageName)
        dest.writeString(brandPlatformId)
        dest.writeString(pageViewGuid)
        dest.writeString(siteEdition)
        dest.writeString(userId)
        dest.writeString(userState)
        dest.writeString(userType)
        // writeString accepts null here, and readString gives it back as null for mid.
        dest.writeString(mid)
    }
}
