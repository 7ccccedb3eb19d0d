/*
 * Response body wrapping an optional AppHome of Section cards, a display size and a draft flag
 * kept as text.
 */
package com.renvivex.sports.fantasy.data.leaguehome

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.leaguehome.sections.Section

class AppHomeBody : ApiResponseBody() {
    var app_home: AppHome? = null

    class AppHome {
        var display_size: String? = null
        var cards: List<Section>? = arrayListOf()
        var draft_completed: String? = null

        /**
         * True only for exactly "1" or "true"; null, "True" or "0" all give false.
         */
        fun isDraftCompleted(): Boolean {
            return ("1" == draft_completed) || ("true" == draft_completed)
        }
    }
}
