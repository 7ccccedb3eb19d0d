/*
 * Builds the navigation actions that lead from the advice host. The private constructor allows no
 * instances, so callers use only the companion functions. Each function returns NavDirections,
 * which pair an action id with an arguments Bundle. The Bundle keys must match the argument names
 * that the destination declares.
 */
package com.renvivex.sports.fantasy.ui.advice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

class AdviceHostFragmentDirections private constructor() {
    private data class ActionAdviceHostFragmentToAdviceArticleFeed(
        val startingArticleType: String = "All Articles",
        val isPreDraft: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_adviceHostFragment_to_adviceArticleFeed

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("startingArticleType", this.startingArticleType)
                result.putBoolean("isPreDraft", this.isPreDraft)
                return result
            }
    }

    companion object {
        fun actionAdviceHostFragmentToAdviceArticleFeed(
            startingArticleType: String = "All Articles",
            isPreDraft: Boolean = false
        ): NavDirections =
            ActionAdviceHostFragmentToAdviceArticleFeed(startingArticleType, isPreDraft)

        /**
         * Delegates to the advice nav graph's action, so the article route and its arguments are
         * defined in one place.
         */
        fun actionGoToAdviceArticle(slug: String, type: AdviceArticleType): NavDirections =
            com.renvivex.sports.fantasy.AdviceNavGraphDirections.actionGoToAdviceArticle(slug, type)
    }
}
