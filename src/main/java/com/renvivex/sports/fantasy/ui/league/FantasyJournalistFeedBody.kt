/*
 * Wraps an optional journalist feed as an ApiResponseBody subtype.
 */
package com.renvivex.sports.fantasy.ui.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class FantasyJournalistFeedBody(val feed: FantasyJournalistFeed? = null) : ApiResponseBody()
