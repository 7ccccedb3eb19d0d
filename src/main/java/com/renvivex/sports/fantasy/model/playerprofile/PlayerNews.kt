/*
 * Collects a player's news: video and headline flags, an optional video, a list of articles and an
 * outlook article. clear() resets the flags, empties the article list and clears the outlook
 * object in place.
 */
package com.renvivex.sports.fantasy.model.playerprofile

import com.renvivex.sports.fantasy.data.video.Video

class PlayerNews {
    var mHasVideo = false
    var mHasNewsHeadline = false
    var video: Video? = null
    var mArticles: MutableList<Article> = ArrayList()
    var outlook: Article = Article()
    fun clear() {
        mHasVideo = false
        mHasNewsHeadline = false
        mArticles.clear()
        outlook.clear()
    }

    val articles: List<Article>
        get() = mArticles

    /**
     * A null argument is ignored and nothing is added.
     */
    fun addToArticles(article: Article?) {
        if (article == null) {
            return
        }
        mArticles.add(article)
    }

    fun hasVideo(): Boolean {
        return mHasVideo
    }

    fun hasNewsHeadline(): Boolean {
        return mHasNewsHeadline
    }

    fun setHasVideo(hasVideo: Boolean) {
        mHasVideo = hasVideo
    }

    fun setHasNewsHeadline(hasNewsHeadline: Boolean) {
        mHasNewsHeadline = hasNewsHeadline
    }
}
