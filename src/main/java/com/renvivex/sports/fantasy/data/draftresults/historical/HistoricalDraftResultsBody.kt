/*
 * Response body wrapping historical draft results, which may be null when they are absent.
 */
package com.renvivex.sports.fantasy.data.draftresults.historical

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class HistoricalDraftResultsBody (
    val draft_results: HistoricalDraftResults? = null
) : ApiResponseBody()
