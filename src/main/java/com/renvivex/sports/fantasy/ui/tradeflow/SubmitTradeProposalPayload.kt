/*
 * Holds a trade proposal's teams, comment, player list and draft-pick list, and serializes itself
 * to JSON with Moshi.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class SubmitTradeProposalPayload(
  val team_to: String?,
  val team_from: String?,
  val comment: String?,
  val players: List<String>?,
  val draft_picks: List<String>?
) {
  fun toJsonString(): String {
    // A new Moshi instance is built on each call; property names become JSON keys as written, and
    // Moshi omits null properties by default.
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    return moshi.adapter(SubmitTradeProposalPayload::class.java).toJson(this)
  }
}
