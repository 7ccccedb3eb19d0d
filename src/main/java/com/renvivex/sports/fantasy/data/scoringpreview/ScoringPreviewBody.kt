/*
 * Models a scoring-preview response that wraps one optional MatchupPreview.
 */
package com.renvivex.sports.fantasy.data.scoringpreview

import com.renvivex.sports.fantasy.data.ApiResponseBody

class ScoringPreviewBody : ApiResponseBody() {

    var matchup_preview: MatchupPreview? = null
}
