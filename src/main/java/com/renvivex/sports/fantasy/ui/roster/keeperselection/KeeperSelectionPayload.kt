/*
 * Holds an action string and a map from string keys to string lists, and serializes itself to JSON
 * through Moshi's reflective Kotlin adapter, built fresh on each call.
 */
package com.renvivex.sports.fantasy.ui.roster.keeperselection

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class KeeperSelectionPayload(
  val action: String,
  val keepers: Map<String, List<String>>,
) {
  fun toJsonString(): String {
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val jsonAdapter = moshi.adapter(KeeperSelectionPayload::class.java)
    return jsonAdapter.toJson(this)
  }
}
