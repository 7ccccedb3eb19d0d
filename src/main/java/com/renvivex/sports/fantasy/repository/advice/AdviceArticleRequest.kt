/*
 * A request carrying only a nullable slug, which has no default and so must be passed.
 */
package com.renvivex.sports.fantasy.repository.advice

data class AdviceArticleRequest(
        val slug: String?
)
