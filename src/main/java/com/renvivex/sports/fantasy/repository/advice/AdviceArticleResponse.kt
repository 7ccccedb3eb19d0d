/*
 * A response wrapping a non-null list of article bodies, with no default list.
 */
package com.renvivex.sports.fantasy.repository.advice

data class AdviceArticleResponse(
        val data: List<AdviceArticleBody>
)
