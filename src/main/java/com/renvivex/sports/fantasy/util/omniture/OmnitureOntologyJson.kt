/*
 * Moshi model for one entry of the ontology JSON array; the @Json names match the asset's keys,
 * and each field is null when its key is absent.
 */
package com.renvivex.sports.fantasy.util.omniture

import com.squareup.moshi.Json

data class OmnitureOntologyJson(
    @Json(name="Node Name") val nodeName:String? = null,
    @Json(name="Project") val project:String? = null,
    @Json(name="arena") val arena:String? = null,
    @Json(name="Feature") val feature:String? = null,
    @Json(name="Sub Feature") val subFeature:String? = null,
    @Json(name="pageType") val pageType:String? = null,
    @Json(name="pageName") val pageName:String? = null,
    @Json(name="Android") val android:String? = null
)
