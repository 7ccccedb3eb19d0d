package com.cydevia.uvpvideowrapper

import android.os.Parcel
import android.os.Parcelable

/**
 *    Contains the necessary fields for enabling ComScore Tracking
 *    appName is the configured ComScore App Name and must not be empty for a valid configuration
 *    c6Value defaults to DEFAULT_EMPTY
 */
class ComScoreParams(var appName: String, var c4Value: String? = null, var c6Value: String? = DEFAULT_EMPTY) : Parcelable {
    companion object {
        /**
         * Placeholder sent for labels that have no value.
         */
        const val DEFAULT_EMPTY = "*null"

        @JvmField
        val CREATOR: Parcelable.Creator<ComScoreParams> = object: Parcelable.Creator<ComScoreParams> {
            // The !! relies on writeToParcel always writing the non-null appName first. The field
            // order must match writeToParcel.
            override fun createFromParcel(source: Parcel): ComScoreParams = ComScoreParams(source.readString()!!, source.readString(), source.readString())
            override fun newArray(size: Int): Array<ComScoreParams?> = arrayOfNulls(size)
        }
    }

    fun isValidConfiguration() : Boolean {
        // Only appName is checked. c4Value and c6Value may be null.
        return appName.isNotEmpty()
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(c4Value)
        parcel.writeString(c6Value)
    }
}
