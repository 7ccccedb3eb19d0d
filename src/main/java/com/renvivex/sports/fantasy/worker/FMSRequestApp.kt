/*
 * App fields of a proxy request; bundle is the application ID with any ".debug" removed.
 */
package com.renvivex.sports.fantasy.worker

import com.renvivex.sports.fantasy.BuildConfig

data class FMSRequestApp(
    val bundle: String = BuildConfig.APPLICATION_ID.replace(".debug", ""),
    val webhost: String? = null,
    val googledai: Int = 0,
    val coppa: Int = 0
)
