/*
 * Holds Adobe Heartbeat settings as four nullable strings and moves them through an Android
 * Parcel. writeToParcel and CREATOR write and read the fields in one fixed order.
 */
package com.cydevia.uvpvideowrapper

import android.os.Parcel
import android.os.Parcelable

/** Default username for Adobe Heartbeat */
private const val DEFAULT_UVP_USER_NAME = "UVP Android Player"

/**
 *    The Adobe HeartBeat Parameters
 *    mediaPartnerName and uvpUserName are both needed for a valid configuration.
 *    uvpUserName defaults to [DEFAULT_UVP_USER_NAME]
 *
 */
class AdobeHeartBeatParams(var channelOverride: String?, var mediaPartnerName: String? = null, var uvpUserName: String? = DEFAULT_UVP_USER_NAME,
                           var networkAffiliateCode: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdobeHeartBeatParams> = object : Parcelable.Creator<AdobeHeartBeatParams> {
            // Reads the four strings in the order writeToParcel writes them. Reordering either
            // side would shift each value into the wrong field.
            override fun createFromParcel(source: Parcel) = AdobeHeartBeatParams(source.readString(), source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<AdobeHeartBeatParams>(size)
        }
    }

    /**
     * True only when both the user name and the partner name are non-null and non-empty; the
     * channel override and the affiliate code are not checked.
     */
    fun isValidConfiguration(): Boolean {
        return (!uvpUserName.isNullOrEmpty() && !mediaPartnerName.isNullOrEmpty())
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelOverride)
        parcel.writeString(mediaPartnerName)
        parcel.writeString(uvpUserName)
        parcel.writeString(networkAffiliateCode)
    }
}
