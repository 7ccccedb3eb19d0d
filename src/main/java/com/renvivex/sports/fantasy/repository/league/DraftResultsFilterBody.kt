/*
 * Carries the list of draft-results filter options as an API response body.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class DraftResultsFilterBody(val results_filter: List<DraftResultsFilter>?) : ApiResponseBody()
