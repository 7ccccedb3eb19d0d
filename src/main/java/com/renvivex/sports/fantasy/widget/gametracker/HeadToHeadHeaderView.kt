/*
 * Draws the header of a head-to-head matchup: both teams' logos, names and point totals. setTeams
 * loads the logos through Glide and sets the names. updateMatchupPoints then chooses between the
 * points for a specific matchup and the team totals, and setPoints formats them by league scoring
 * type. Every constructor runs init to inflate the binding, so setTeams may be called any time
 * after construction.
 */
package com.renvivex.sports.fantasy.widget.gametracker

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.scoring.MatchUp
import com.renvivex.sports.fantasy.databinding.WidgetGametrackerHeadToHeaderHeaderViewBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils

class HeadToHeadHeaderView : FrameLayout {
    private lateinit var binding: WidgetGametrackerHeadToHeaderHeaderViewBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    private fun init() {
        binding =
            WidgetGametrackerHeadToHeaderHeaderViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setTeams(
        leagueScoringType: String?,
        team1: Team?,
        team2: Team?,
        matchupId: String
    ) {
        // With either team missing nothing is changed, so the view keeps whatever it showed
        // before.
        if (team1 == null || team2 == null) {
            return
        }
        GlideApp.with(context).load(team1.logo).into(
            binding.gametrackerTeam1Logo
        )
        GlideApp.with(context).load(team2.logo).into(
            binding.gametrackerTeam2Logo
        )
        binding.gametrackerTeam1Name.text = team1.name
        binding.gametrackerTeam2Name.text = team2.name
        updateMatchupPoints(leagueScoringType, team1, team2, matchupId)
    }

    private fun setPoints(
        leagueScoringType: String?,
        pointsTeam1: String?, projectedPtsTeam1: String?,
        pointsTeam2: String?, projectedPtsTeam2: String?
    ) {
        // Points leagues show projections when available, and category leagues show the raw point
        // strings without formatting. Any other type, null included, shows formatted points only.
        when (leagueScoringType) {
            "h2hpts" -> setPointsWithProjections(
                pointsTeam1,
                projectedPtsTeam1,
                pointsTeam2,
                projectedPtsTeam2
            )

            "h2hcats" -> {
                binding.gametrackerTeam1Fpts.text = pointsTeam1
                binding.gametrackerTeam2Fpts.text = pointsTeam2
            }

            else -> setPointsWithoutProjections(pointsTeam1, pointsTeam2)
        }
    }

    private fun setPointsWithProjections(
        pointsTeam1: String?, projectedPtsTeam1: String?,
        pointsTeam2: String?, projectedPtsTeam2: String?
    ) {
        var pts1: CharSequence = FantasyDataUtils.formatStatNumberTwoPlaces(pointsTeam1)
        var pts2: CharSequence = FantasyDataUtils.formatStatNumberTwoPlaces(pointsTeam2)
        // Projections are added only when all four values are present, so both teams always appear
        // in the same form. For example, points "52.3" with projection "60.1" give a title of the
        // formatted 52.3 and a detail of " / " plus the formatted 60.1, passed with the projected
        // text style.
        if (!TextUtils.isEmpty(pointsTeam1) && !TextUtils.isEmpty(projectedPtsTeam1)
            && !TextUtils.isEmpty(pointsTeam2) && !TextUtils.isEmpty(projectedPtsTeam2)
        ) {
            pts1 = ViewUtils.createTitleWithDetailSpannable(
                context,
                pts1.toString(), " / " + FantasyDataUtils.formatStatNumberTwoPlaces(
                    projectedPtsTeam1
                ),
                R.style.GametrackerHeaderView_Text_Projected
            )
            pts2 = ViewUtils.createTitleWithDetailSpannable(
                context,
                pts2.toString(), " / " + FantasyDataUtils.formatStatNumberTwoPlaces(
                    projectedPtsTeam2
                ),
                R.style.GametrackerHeaderView_Text_Projected
            )
        }
        binding.gametrackerTeam1Fpts.text = pts1
        binding.gametrackerTeam2Fpts.text = pts2
    }

    private fun setPointsWithoutProjections(
        pointsTeam1: String?,
        pointsTeam2: String?
    ) {
        binding.gametrackerTeam1Fpts.text =
            FantasyDataUtils.formatStatNumberTwoPlaces(pointsTeam1)
        binding.gametrackerTeam2Fpts.text =
            FantasyDataUtils.formatStatNumberTwoPlaces(pointsTeam2)
    }

    private fun updateMatchupPoints(
        leagueScoringType: String?,
        team1: Team,
        team2: Team,
        matchupId: String?
    ) {
        // A matchup id selects that matchup's points from each team's list; if the id is empty or
        // either team lacks it, the team totals are used instead. Projections always come from the
        // team, never the matchup.
        if (!TextUtils.isEmpty(matchupId)) {
            val matchup1 = findMatchupWithId(team1.matchups, matchupId)
            val matchup2 = findMatchupWithId(team2.matchups, matchupId)
            if (matchup1 != null && matchup2 != null) {
                setPoints(
                    leagueScoringType, matchup1.pts, team1.projectedPts, matchup2.pts,
                    team2.projectedPts
                )
                return
            }
        }
        setPoints(
            leagueScoringType, team1.pts, team1.projectedPts, team2.pts,
            team2.projectedPts
        )
    }

    private fun findMatchupWithId(matchups: List<MatchUp>?, id: String?): MatchUp? {
        // Linear search returning the first matchup whose id equals the given one; a null or empty
        // list or an empty id gives null.
        if (matchups != null && !matchups.isEmpty() && !TextUtils.isEmpty(id)) {
            for (matchup in matchups) {
                if (id == matchup.id) {
                    return matchup
                }
            }
        }
        return null
    }
}
