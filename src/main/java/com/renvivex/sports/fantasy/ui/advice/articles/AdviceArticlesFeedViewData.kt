/*
 * Turns fetched advice articles into the feed's article model and merges them into an existing
 * per-type map to build the feed's view state. Only the entry for the given type is replaced,
 * other sections keep their lists, and that type becomes the selected section.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import android.content.Context
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.advice.AdviceArticle
import com.renvivex.sports.fantasy.ui.advice.AdviceArticleType
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague

data class AdviceArticlesFeedViewData(
    val sport: String,
    val isDummyLeague: Boolean,
    val selectedSectionType: AdviceArticleType,
    val articles: Map<AdviceArticleType, List<AdviceArticle>>,
) {
    companion object {
        fun buildViewData(
            type: AdviceArticleType,
            articles: Map<AdviceArticleType, List<AdviceArticle>>,
            fetchedArticles: List<com.renvivex.sports.fantasy.repository.advice.AdviceArticle>,
            fantasyTeam: FantasyTeam?,
            context: Context,
        ): AdviceArticlesFeedViewData {
            // Copying leaves the caller's map unchanged; any list already stored for this type is
            // overwritten, not appended to.
            val articlesMap = articles.toMutableMap()
            articlesMap[type] =
                fetchedArticles.map { article ->
                    AdviceArticle(
                        article.id ?: "",
                        article.promoTitle ?: article.title ?: "",
                        article.photos?.getOrNull(0)?.src ?: "",
                        FantasyDataUtils.formatToFriendlyTime(context, article.timestamp),
                        article.author ?: "",
                        article.slug ?: "",
                        type,
                    )
                }
            return AdviceArticlesFeedViewData(
                sport = fantasyTeam?.sport ?: "",
                isDummyLeague = fantasyTeam.isNullOrDummyLeague(),
                selectedSectionType = type,
                articles = articlesMap,
            )
        }
    }
}
