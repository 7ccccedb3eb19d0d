/*
 * Holds up to the first three news articles of a player profile and supplies each one's title,
 * body and byline by index. The articles are copied once, when the card is built, and the getters
 * read that copy. getCard only builds a card when the profile has at least one article, so a new
 * card has between one and three articles.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context
import com.renvivex.sports.fantasy.model.playerprofile.Article
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * Card that includes up to the first three news articles of the player
 */
class NewsState private constructor(
        var mContext: Context,
        playerProfile: PlayerProfile
) : OverviewCard {
    var mArticles: MutableList<Article> = mutableListOf()

    init {
        setArticles(playerProfile)
    }

    private fun setArticles(playerProfile: PlayerProfile) {
        // The loop stops early once i reaches the list size; with 2 articles it adds indexes 0 and
        // 1 and returns at i = 2.
        for (i in 0 until NUM_ARTICLES) {
            if (i == playerProfile.playerNews.articles.size) return
            mArticles.add(playerProfile.playerNews.articles[i])
        }
    }

    val numArticles get() = mArticles.size
    /**
     * Every index accessor expects 0 until numArticles, and a null title or body comes back as "".
     */
    fun getTitle(index: Int) = mArticles[index].title ?: ""
    fun getBody(index: Int) = mArticles[index].body ?: ""
    fun getByLine(index: Int): String {
        val mArticle = mArticles[index]
        // The timestamp is turned into a string before it is passed to the byline formatter along
        // with the author name.
        return FantasyDataUtils.formatNewsByLine(mContext, mArticle.authorName, "${mArticle.timestamp}")
    }

    companion object {
        private const val NUM_ARTICLES = 3

        fun getCard(context: Context?, playerProfile: PlayerProfile?) = when {
            context != null &&
                    playerProfile != null &&
                    playerProfile.playerNews.articles.isNotEmpty() -> NewsState(context, playerProfile)
            else -> null
        }
    }
}
