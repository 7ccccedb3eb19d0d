package com.cydevia.uvpvideowrapper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parameters for FreeWheel ad requests: the site section (csid), the audience flags, the Nielsen
 * app id, the content length, and the key-values and custom parameters sent with each request.
 */
@Parcelize
class FreewheelParams(
    var csid: String,
    var isUserUnder18: Boolean,
    var nielsenAppId: String,
    var durationInSeconds: Int,
    var keyValuesAndCustomParams: HashMap<String, String> = HashMap()
) : Parcelable {

    companion object {
        /**
         * The auth fingerprint entries start the key-values; callers add privacy values after.
         */
        fun build(
            csid: String,
            isUserUnder18: Boolean,
            authFingerprint: Map<String, String>,
            nielsenAppId: String,
            durationInSeconds: Int
        ): FreewheelParams {
            return FreewheelParams(csid, isUserUnder18, nielsenAppId, durationInSeconds, HashMap(authFingerprint))
        }
    }
}
