/*
 * Shared binding helpers for scorecard list rows, which implementers call from their own bind.
 * bindCommon sets the sport icon and league name from the league's fantasy team.
 * bindPlayoffTreatment styles a playoff icon and banner from the playoff type of the first matchup
 * entry.
 */
package com.renvivex.sports.fantasy.ui.lobby

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.scores.MyScores
import com.renvivex.sports.fantasy.model.scores.PlayoffType
import com.renvivex.sports.fantasy.util.FantasyViewUtils

interface ScorecardViewHolder {

    fun bind(leagueScore: MyScores.LeagueScore?)

    fun bindCommon(leagueScore: MyScores.LeagueScore?, sportsIcon: ImageView, leagueName: TextView) {
        // With no fantasy team it returns before touching the views, so they keep whatever an
        // earlier bind set.
        val team = leagueScore!!.fantasyTeam ?: return

        sportsIcon.visibility = View.VISIBLE
        // A null sport is mapped to "", which falls to else and hides the icon with GONE.
        when (team.sport ?: "") {
            "football" -> sportsIcon.setImageResource(R.drawable.football_icon_gradient)
            "hockey" -> sportsIcon.setImageResource(R.drawable.hockey_icon_gradient)
            "basketball" -> sportsIcon.setImageResource(R.drawable.basketball_icon_gradient)
            "baseball" -> sportsIcon.setImageResource(R.drawable.baseball_icon_gradient)
            else -> sportsIcon.visibility = View.GONE
        }

        leagueName.text = team.league_name ?: ""
    }

    fun bindPlayoffTreatment(leagueScore: MyScores.LeagueScore?, icon: ImageView, banner: FrameLayout) {
        // Only the first matchup entry is consulted. A null or empty entry list gives a null type.
        val type = leagueScore?.matchupEntries?.firstOrNull()?.playoffType
        // Only NONE hides the views. A null type counts as not NONE, so both become visible, while
        // the when below falls to else and applies no styling.
        val none = type == PlayoffType.NONE
        icon.visibility = if (none) View.GONE else View.VISIBLE
        banner.visibility = if (none) View.GONE else View.VISIBLE
        var color1: Int? = null
        var color2: Int? = null
        var iconTint: Int? = null
        when (type) {
            PlayoffType.CHAMPIONSHIP -> {
                color1 = ContextCompat.getColor(banner.context, R.color.champion_banner_color_1)
                color2 = ContextCompat.getColor(banner.context, R.color.champion_banner_color_2)
                iconTint = ContextCompat.getColor(icon.context, R.color.placed_icon_tint)
                icon.setImageResource(R.drawable.trophy_icon)
            }
            PlayoffType.THIRD -> {
                color1 = ContextCompat.getColor(banner.context, R.color.third_banner_color_1)
                color2 = ContextCompat.getColor(banner.context, R.color.third_banner_color_2)
                iconTint = ContextCompat.getColor(icon.context, R.color.placed_icon_tint)
                icon.setImageResource(R.drawable.star_icon)
            }
            PlayoffType.BRACKET -> {
                color1 = ContextCompat.getColor(banner.context, R.color.bracket_banner_color_1)
                color2 = ContextCompat.getColor(banner.context, R.color.bracket_banner_color_2)
                iconTint = ContextCompat.getColor(icon.context, R.color.bracket_icon_tint)
                icon.setImageResource(R.drawable.bracket_icon)
            }
            else -> {
            }
        }

        // All three values are set together only in the CHAMPIONSHIP, THIRD and BRACKET branches.
        // For any other type, the background and tint keep their previous values.
        if (color1 != null && color2 != null && iconTint != null) {
            // The two banner colors are passed alternately as five arguments, starting and ending
            // with color1.
            val gradientBackground = FantasyViewUtils.customDiagonalGradient(
                banner.context,
                color1,
                color2,
                color1,
                color2,
                color1
            )
            banner.background = gradientBackground
            // The tint applies to whichever drawable the matching branch set above.
            icon.imageTintList = ColorStateList.valueOf(iconTint)
        }
    }
}
