/*
 * Moshi model of league messages; the list is read from the JSON key "content-list" and is empty
 * when that key is missing.
 */
package com.renvivex.sports.fantasy.ui.league

import com.squareup.moshi.Json

data class LeagueMessages(
    val unread_messages: String? = null,
    @Json(name = "content-list")
    val contentList: List<LeagueMessage> = listOf()
)
