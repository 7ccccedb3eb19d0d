package com.renvivex.sports.fantasy.ui.advice.articles

import androidx.compose.foundation.lazy.LazyListScope

class AdviceArticleFeedScreenLambda(
    private val firstIndex: Int,
    private val secondIndex: Int,
    private val thirdIndex: Int,
    private val items: List<*>,
    private val title: String,
    private val content: Function2<*, *, *>
) : (LazyListScope) -> Unit {
    /**
     * Turns the LazyListScope receiver into an ordinary argument, passed last after the stored
     * values.
     */
    override fun invoke(scope: LazyListScope) {
        adviceArticlesListContent(firstIndex, secondIndex, thirdIndex, items, title, content, scope)
    }
}
