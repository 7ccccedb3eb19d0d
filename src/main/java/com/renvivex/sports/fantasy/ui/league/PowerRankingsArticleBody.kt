/*
 * Response body extending ApiResponseBody; its journalist content defaults to null when absent.
 */
package com.renvivex.sports.fantasy.ui.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class PowerRankingsArticleBody(
    val content: JournalistContent? = null,
) : ApiResponseBody()
