/*
 * Wraps the advice feed's list inputs in an object that serves as a LazyListScope content lambda;
 * invoking it passes every stored value, plus the scope, to adviceArticlesListContent.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import androidx.compose.foundation.lazy.LazyListScope

class AdviceArticleFeedScreenLambda(
    private val itemCount: Int,
    private val itemsPerRow: Int,
    private val size: Int,
    private val articles: List<*>,
    private val sport: String,
    private val goToArticle: Function2<*, *, *>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        adviceArticlesListContent(itemCount, itemsPerRow, size, articles, sport, goToArticle, scope)
    }
}
