/*
 * Response body adding a nullable ScoringRules value to ApiResponseBody.
 */
package com.renvivex.sports.fantasy.data.league.rules

import com.renvivex.sports.fantasy.data.ApiResponseBody

class LeagueScoringRulesBody : ApiResponseBody() {
    var scoring_rules: ScoringRules? = null
}
