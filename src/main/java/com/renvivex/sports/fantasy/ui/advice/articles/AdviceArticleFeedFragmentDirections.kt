/*
 * Forwards the article navigation action, with slug and type unchanged, to
 * AdviceNavGraphDirections, and the private constructor leaves the companion function as the only
 * way in.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.AdviceNavGraphDirections
import com.renvivex.sports.fantasy.ui.advice.AdviceArticleType

class AdviceArticleFeedFragmentDirections private constructor() {
    companion object {
        fun actionGoToAdviceArticle(slug: String, type: AdviceArticleType): NavDirections =
            AdviceNavGraphDirections.actionGoToAdviceArticle(slug, type)
    }
}
