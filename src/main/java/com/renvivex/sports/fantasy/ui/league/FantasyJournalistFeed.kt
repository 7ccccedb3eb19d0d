/*
 * Binds the JSON key "content-list" to content_list, which may still be null.
 */
package com.renvivex.sports.fantasy.ui.league

import com.squareup.moshi.Json

data class FantasyJournalistFeed(@Json(name = "content-list") val content_list: List<JournalistContent>? = emptyList())
