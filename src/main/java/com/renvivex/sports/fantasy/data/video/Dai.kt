/*
 * Immutable data class of six nullable strings, so equals, hashCode and copy are generated.
 */
package com.renvivex.sports.fantasy.data.video

data class Dai(
    val daiIu: String? = null,
    val daiApiKey: String? = null,
    val daiAssetKey: String? = null,
    val daiOv: String? = null,
    val daiOt: String? = null,
    val daiApto: String? = null
)
