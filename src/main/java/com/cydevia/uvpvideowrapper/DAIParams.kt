package com.cydevia.uvpvideowrapper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parameters for an IMA DAI (dynamic ad insertion) stream.
 */
@Parcelize
class DAIParams(
    var daiAssetKey: String,
    var daiContentSourceId: String,
    var daiVideoId: String,
    var daiApiKey: String,
    var daiAutoplay: String? = null
) : Parcelable
