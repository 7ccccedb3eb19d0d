/*
 * Holds team naming, colour and id values as nullable strings; only the two Boolean flags are
 * non-null and always present.
 */
package com.renvivex.sports.fantasy.repository.proteams

data class ProTeam(
    val conf: String?,
    val mediumName: String?,
    val nickName: String?,
    val name: String?,
    val abbr: String?,
    val primaryColor: String?,
    val flipPrimaryAndSecondaryColor: Boolean,
    val shortName: String?,
    val id: String?,
    val addOverlayOnBackground: Boolean,
    val secondaryColor: String?,
    val bargraphColor: String?,
    val seoName: String?
)
