/*
 * Headline record whose fields are all optional, with photos defaulting to empty; toString prints
 * a label line, then author and synopsis.
 */
package com.renvivex.sports.fantasy.data.fantasyadvice

data class FantasyAdviceHeadline(
    val photos: List<FantasyAdviceHeadlinePhoto>? = emptyList(),
     val synopsis: String? = null,
     val timestamp: String? = null,
     val author: String? = null,
     val title: String? = null,
     val id: String? = null,
     val date: String? = null,
     val story_body: String? = null,
     val promoTitle: String? = null
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("[Fantasy Advice Headline]\n\t")
        // A null author or synopsis is written as the text null, not skipped.
        sb.append(author).append("\n\t").append(synopsis).append("\n")
        return sb.toString()
    }
}
