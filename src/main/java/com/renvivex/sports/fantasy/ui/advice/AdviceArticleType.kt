/*
 * Lists the three kinds of advice article: news, advice and draft prep.
 */
package com.renvivex.sports.fantasy.ui.advice

enum class AdviceArticleType {
    NEWS,
    ADVICE,
    DRAFT_PREP
}
