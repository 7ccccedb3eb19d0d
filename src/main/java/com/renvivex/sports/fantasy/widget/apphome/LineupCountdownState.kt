/*
 * Supplies the lineup countdown card with its button text, lock deadline, legality flag and click
 * target, all read from a lineup lock section and an optional team.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.content.res.Resources

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.leaguehome.sections.LineupLockSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.myteam.MyTeamActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

/**
 * Countdown card state for the lineup lock deadline
 */
class LineupCountdownState(private val lineupLockSection: LineupLockSection, private val fantasyTeam: FantasyTeam?) {

    /**
     * Missing section data or status counts as legal; any status other than exactly "legal", such
     * as "illegal", is not.
     */
    val isLineupLegal: Boolean
        get() = if (lineupLockSection.data?.lineup_status == null) {
            true
        } else {
            "legal" == lineupLockSection.data?.lineup_status
        }

    fun getActionText(resources: Resources): String {
        return if (isLineupLegal) {
            resources.getString(R.string.lineup_countdown_button_legal)
        } else {
            resources.getString(R.string.lineup_countdown_button_illegal)
        }
    }

    val countdownDeadline: Long
        get() = try {
            // Section data and lock_time must be non-null; a non-numeric lock time yields 0.
            lineupLockSection.data!!.lock_time!!.toLong()
        } catch (e: NumberFormatException) {
            0
        }


    fun onClickAction(context: Context) {
        // With no team the click does nothing; otherwise it opens the team screen for that team.
        val fantasyTeam = fantasyTeam ?: return
        context.startActivity(ActivityUtils.IntentBuilder(context, MyTeamActivity::class.java)
                .myFantasyTeam(MyFantasyTeam.CREATOR.create(fantasyTeam))
                .build())
    }

    companion object {
        private val DEFAULT_LINEUP_STATUS = "illegal"
    }
}
