package com.renvivex.sports.fantasy.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam

object ActivityUtils {

    /**
     * Builds the Intent for one of the app's screens, with the extras the screens read (see the
     * EXTRA_* keys in [Constants]).
     */
    class IntentBuilder private constructor(private val intent: Intent) {

        constructor(context: Context?, activityClass: Class<*>) : this(Intent(context, activityClass))

        constructor(component: ComponentName?) : this(Intent().setComponent(component))

        fun myFantasyTeam(myFantasyTeam: MyFantasyTeam?) = apply {
            intent.putExtra(Constants.EXTRA_MY_FANTASY_TEAM, myFantasyTeam)
        }

        fun playerId(playerId: String?) = apply { intent.putExtra(Constants.EXTRA_PLAYER_ID, playerId) }

        fun teamId(teamId: String?) = apply { intent.putExtra(Constants.EXTRA_TEAM_ID, teamId) }

        fun teamName(teamName: String?) = apply { intent.putExtra(Constants.EXTRA_TEAM_NAME, teamName) }

        fun opponentTeamId(teamId: String?) = apply { intent.putExtra(Constants.EXTRA_OPPONENT_TEAM_ID, teamId) }

        fun opponentTeamName(teamName: String?) = apply {
            intent.putExtra(Constants.EXTRA_OPPONENT_TEAM_NAME, teamName)
        }

        fun draftLeagueId(draftLeagueId: String?) = apply {
            intent.putExtra(Constants.EXTRA_DRAFT_LEAGUE_ID, draftLeagueId)
        }

        // The draft room reads its team id under the plain team id key.
        fun draftTeamId(draftTeamId: String?) = apply { intent.putExtra(Constants.EXTRA_TEAM_ID, draftTeamId) }

        fun lineupPeriod(period: String?) = apply { intent.putExtra(Constants.EXTRA_LINEUP_PERIOD, period) }

        fun startingTab(startingTab: Int) = apply { intent.putExtra(Constants.EXTRA_STARTING_TAB, startingTab) }

        fun isMyTeamFlowActivity(isMyTeamFlowActivity: Boolean) = apply {
            intent.putExtra(Constants.EXTRA_MY_TEAM_FLOW_ACTIVITY, isMyTeamFlowActivity)
        }

        /**
         * The request code the caller starts the built Intent with when the player profile hands it
         * back (see [handlePlayerProfileResult]).
         */
        fun playerProfileRequestCode(requestCode: Int) = apply {
            intent.putExtra(Constants.EXTRA_PLAYER_PROFILE_REQUEST_CODE, requestCode)
        }

        // Starts a new task with this screen at its root.
        fun setAsRootActivity() = apply {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        fun clearTop() = apply { intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }

        fun build(): Intent = intent
    }

    fun setWebViewCookie(context: Context, liveScoringCookie: String?) {
        FantasyUtils.setWebViewCookie(context, liveScoringCookie)
    }

    /**
     * The player profile returns the Intent of the screen its add, drop or trade action leads to,
     * with the request code that screen is started with; without one nothing is started.
     */
    fun handlePlayerProfileResult(activity: Activity, data: Intent?) {
        if (data == null || data.component == null) return
        val requestCode = data.getIntExtra(Constants.EXTRA_PLAYER_PROFILE_REQUEST_CODE, -1)
        if (requestCode < 0) return
        activity.startActivityForResult(data, requestCode)
    }
}
