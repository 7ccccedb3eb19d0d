/*
 * Turns a countdown section and the user's optional team into what the pre-season header card
 * shows: headline, button text, animated and static backgrounds, a deadline, and the button's
 * destination. Almost every choice keys off the section's type string. That string is read through
 * a private getter that falls back to "draft_start" when the type is null, so a missing type is
 * treated as a draft that hasn't begun. The draft-start backgrounds also branch on the team's
 * sport. Everything is computed on each read, except the auction warning flag, which is fixed at
 * construction.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.content.res.Resources
import android.widget.Toast

import androidx.annotation.DrawableRes

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.leaguehome.sections.CountdownSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.draftcentral.DraftCentralActivity
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.LeagueFeedActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

/**
 * Header card for states before the season starts (draft start, season start, draft is live)
 */
class LeagueStatusState(
    private val countdownSection: CountdownSection,
    private val fantasyTeam: FantasyTeam?
) {
    val showAuctionWarning: Boolean

    /**
     * Every read dereferences data with !!, so a section without data throws here; isDraftLive and
     * countdownDeadline do the same.
     */
    private val type: String
        get() = countdownSection.data!!.type ?: DEFAULT_TYPE

    /**
     * Reads the raw type, so a null type gives false here even though the type getter maps it to
     * draft_start.
     */
    val isDraftLive: Boolean
        get() {
            val type = countdownSection.data!!.type
            return type != null && type == "draft_is_live"
        }

    init {
        showAuctionWarning = fantasyTeam?.draft?.isAuctionDraft() ?: false && when (countdownSection.data!!.type) {
                "draft_start", "draft_is_live" -> true
                else -> false
            }
    }

    fun getHeadline(resources: Resources): String {
        return when (type) {
            "season_start" -> resources.getString(R.string.league_status_headline_season_start)
            "draft_is_live" -> resources.getString(R.string.league_status_headline_draft_is_live)
            else -> resources.getString(R.string.league_status_headline_draft_start)
        }
    }

    /**
     * Both unrecognized and null types fall to the draft-start branch, which picks its drawable by
     * sport; staticBackground follows the same rule.
     */
    val animatedBackground: Int
        @DrawableRes
        get() {
            return when (type) {
                "season_start" -> R.drawable.seasonstart_animated
                "draft_is_live" -> R.drawable.draftlive_animated
                else -> draftStartAnimatedBackground
            }
        }

    val staticBackground: Int
        @DrawableRes
        get() {
            return when (type) {
                "season_start" -> R.drawable.seasonstart
                "draft_is_live" -> R.drawable.draftlive
                else -> draftStartStaticBackground
            }
        }

    private val draftStartAnimatedBackground: Int
        @DrawableRes
        get() {
            // A null team or sport becomes the empty string and so the football drawable; for
            // example, sport "hockey" gives draftstart_hockey_animated.
            return when (fantasyTeam?.sport ?: "") {
                "basketball" -> R.drawable.draftstart_basketball_animated
                "baseball" -> R.drawable.draftstart_baseball_animated
                "hockey" -> R.drawable.draftstart_hockey_animated
                else -> R.drawable.draftstart_football_animated
            }
        }

    private val draftStartStaticBackground: Int
        @DrawableRes
        get() {
            return when (fantasyTeam?.sport ?: "") {
                "basketball" -> R.drawable.draftstart_basketball
                "baseball" -> R.drawable.draftstart_baseball
                "hockey" -> R.drawable.draftstart_hockey
                else -> R.drawable.draftstart_football
            }
        }

    fun getActionText(resources: Resources): String {
        return when (type) {
            "season_start" -> resources.getString(R.string.league_status_button_season_start)
            "draft_is_live" -> resources.getString(R.string.league_status_button_draft_is_live)
            else -> resources.getString(R.string.league_status_button_draft_start)
        }
    }

    val countdownDeadline: Long
        get() {
            return try {
                // The timestamp is parsed as a base-ten long: a non-numeric value yields 0 instead
                // of failing, while a null timestamp still throws through !!.
                java.lang.Long.parseLong(countdownSection.data!!.timestamp!!)
            } catch (e: NumberFormatException) {
                0
            }

        }

    fun onClickAction(context: Context) {
        // Without a team no intent can be built, so the click does nothing.
        val fantasyTeam = fantasyTeam ?: return
        val type = type
        // Unlike the headline and backgrounds, an unrecognized type string opens the league feed
        // here rather than draft central; a null type has already become draft_start and opens
        // DraftCentralActivity.
        val clazz = when(type) {
            "season_start" -> LeagueFeedActivity::class.java
            "draft_is_live" -> DraftRoomActivity::class.java
            "draft_start" -> DraftCentralActivity::class.java
            else -> LeagueFeedActivity::class.java
        }
        // Auction drafts are not supported in the draft room
        if ("draft_is_live" == type && fantasyTeam.draft != null && fantasyTeam.draft!!.isAuctionDraft()) {
            // Auction drafts stop here with a short toast, so the draft room is never opened for
            // them.
            Toast.makeText(context.applicationContext, R.string.auction_draft_not_supported, Toast.LENGTH_SHORT).show()
            return
        }
        val builder = ActivityUtils.IntentBuilder(context, clazz)
                .myFantasyTeam(MyFantasyTeam.CREATOR.create(fantasyTeam))
                .draftLeagueId(fantasyTeam.league_id)
                .draftTeamId(fantasyTeam.team_id)
        // Only the draft room launch skips setAsRootActivity; every other destination is marked as
        // root.
        if ("draft_is_live" != type) {
            builder.setAsRootActivity()
        }
        context.startActivity(builder.build())
    }

    companion object {
        private val DEFAULT_TYPE = "draft_start"
    }
}
