/*
 * Response body listing fantasy advice headlines, with a text form that joins them all.
 */
package com.renvivex.sports.fantasy.data.fantasyadvice

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class FantasyAdviceHeadLinesBody (
    val fantasy_headlines: List<FantasyAdviceHeadline>? = emptyList()
) : ApiResponseBody() {
    override fun toString(): String {
        // A null list and an empty list both produce the same placeholder text.
        if(fantasy_headlines.isNullOrEmpty()) {
            return "[Fantasy Advice Headlines] -> NONE AVAILABLE"
        }

        val builder = StringBuilder()
        // Headlines are concatenated with no separator between them.
        for(fantasyAdviceHeadline in fantasy_headlines) {
            builder.append(fantasyAdviceHeadline)
        }

        return builder.toString()
    }
}
