/*
 * Wraps a player's outlook article as an overview card that exposes its body text and a
 * friendly-formatted timestamp. The constructor is private, so getCard is the only way to build
 * one. getCard returns null unless the context and profile are present and the outlook body is
 * non-null and non-empty.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context

import com.renvivex.sports.fantasy.model.playerprofile.Article
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard
import com.renvivex.sports.fantasy.util.FantasyDataUtils

internal class OutlookState private constructor(var mContext: Context, playerProfile: PlayerProfile) : OverviewCard {
    var mArticle: Article

    val body: String
        get() = mArticle.body ?: ""

    /**
     * The article timestamp is turned into a string before it goes to the friendly-time formatter.
     */
    val time: String
        get() = FantasyDataUtils.formatToFriendlyTime(mContext, mArticle.timestamp.toString())

    init {
        mArticle = playerProfile.playerNews.outlook
    }

    companion object {
        fun getCard(context: Context?, playerProfile: PlayerProfile?): OutlookState? {
            var state: OutlookState? = null
            if (null != context && null != playerProfile) {
                // A null body and an empty body both leave state null, so no card is shown.
                playerProfile.playerNews.outlook.body?.let { body ->
                    if (body.isNotEmpty()) {
                        state = OutlookState(context, playerProfile)
                    }
                }

            }
            return state
        }
    }
}
