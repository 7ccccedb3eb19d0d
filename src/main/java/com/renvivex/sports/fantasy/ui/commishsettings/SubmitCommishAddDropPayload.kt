/*
 * JSON body for a commish add/drop request. Moshi serializes it, so the snake_case property names
 * become the JSON keys as written, and null fields are left out.
 */
package com.renvivex.sports.fantasy.ui.commishsettings

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class SubmitCommishAddDropPayload(
  val add_player_id: List<String>?,
  val drop_player_id: List<String>?,
  val team: String,
  val execute_immediately: Int,
  val effective_point: String?,
  val faab_bid_amount: String?
) {
  fun toJsonString(): String {
    // A fresh Moshi instance is built on each call, and the reflection factory lets it handle this
    // Kotlin data class.
    val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    val adapter = moshi.adapter(SubmitCommishAddDropPayload::class.java)
    return adapter.toJson(this)
  }
}
