/*
 * Turns a FantasyAdviceHeadline and its FantasyTeam into the values the advice card shows, and
 * opens the article screen on click. The getters read the current headline and team each time, so
 * reassigning the vars changes later results.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import com.renvivex.sports.fantasy.data.fantasyadvice.FantasyAdviceHeadline
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.research.fantasyadvice.article.FantasyAdviceArticleActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class FantasyAdviceState(
        var fantasyAdviceHeadLine: FantasyAdviceHeadline,
        var fantasyTeam: FantasyTeam
) {
    val title: String?
        get() = fantasyAdviceHeadLine.title

    val author: String?
        get() = fantasyAdviceHeadLine.author

    fun getDate(context: Context): String {
        return FantasyDataUtils.formatToFriendlyTime(context, fantasyAdviceHeadLine.timestamp)
    }

    val imageSrc: String?
        get() {
            // Uses the first photo's src, or null when the photo list is null or empty.
            val photo = fantasyAdviceHeadLine.photos?.let {photos -> if (photos.size > 0) photos[0] else null }
            return photo?.src
        }

    /**
     * Opens FantasyAdviceArticleActivity with the team, converted by MyFantasyTeam.CREATOR.create,
     * and the headline id under extra_fantasy_advice_story_id.
     */
    fun onClick(context: Context) {
        val intent = ActivityUtils.IntentBuilder(context, FantasyAdviceArticleActivity::class.java)
            .myFantasyTeam(MyFantasyTeam.CREATOR.create(fantasyTeam))
            .build()
            .apply {
                putExtra("extra_fantasy_advice_story_id", fantasyAdviceHeadLine.id)
            }
        context.startActivity(intent)

    }

    val sport: String?
        get() = fantasyTeam.sport
}
