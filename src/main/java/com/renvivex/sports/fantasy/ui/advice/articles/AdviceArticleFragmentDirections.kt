/*
 * Provides the navigation action that opens one advice article, given its slug and article type,
 * by handing both to the advice nav graph's own action.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.AdviceNavGraphDirections
import com.renvivex.sports.fantasy.ui.advice.AdviceArticleType

class AdviceArticleFragmentDirections private constructor() {
  companion object {
    fun actionGoToAdviceArticle(slug: String, type: AdviceArticleType): NavDirections =
        AdviceNavGraphDirections.actionGoToAdviceArticle(slug, type)
  }
}
