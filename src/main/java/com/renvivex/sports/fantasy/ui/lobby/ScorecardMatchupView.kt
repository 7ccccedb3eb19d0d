/*
 * Renders one fantasy matchup as two stacked team rows, home above away, each filled from a
 * ViewScorecardTwoTeamRowBinding. The public setMatchup turns each side of a MatchupEntry into a
 * ScorecardMatchupTeam, picking rank or order and PMR or PSR by scoring type and sport. It then
 * hands each row to setTeam. setTeam first blanks the row through resetTeamViews, then writes only
 * the fields that fit the sport, scoring type and bye state. The binding is created once in init,
 * so every other method depends on init having run.
 */
package com.renvivex.sports.fantasy.ui.lobby

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ViewScorecardMatchupBinding
import com.renvivex.sports.fantasy.databinding.ViewScorecardTwoTeamRowBinding
import com.renvivex.sports.fantasy.model.scores.MatchupEntry
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.Logger

/**
 *	View that shows the home and away teams of a matchup.
 */
class ScorecardMatchupView : FrameLayout {

    /**
     * Assigned only in init; if inflation throws, it stays uninitialized and any later access
     * throws.
     */
    private lateinit var binding: ViewScorecardMatchupBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Runs from every constructor. It inflates with attachToRoot false and then calls addView, so
     * the layout root becomes this FrameLayout's single child. An inflation exception is only
     * logged.
     */
    fun init(context: Context) {
        try {
            val inflater = LayoutInflater.from(context)
            binding = ViewScorecardMatchupBinding.inflate(inflater, this, false)
            addView(binding.root)
        } catch (e: Exception) {
            Logger.d("inflating blew up ScorecardMatchupView", e)
        }

        // In the layout editor it fills both rows with fixed sample teams through the private
        // setMatchup: a final basketball matchup that the home team won.
        if (isInEditMode) {
            val homeTeam = ScorecardMatchupTeam("1234", "Team 1 Team 1 Team 1 Team 1 Team 1 Team 1 Team 1 Team 1 Team 1", null, "1", "0-0-0", "11", "100.23", "540", "final", true, false, true)
            val awayTeam = ScorecardMatchupTeam("1234", "Team 2 Team 2 Team 2 Team 2 Team 2 Team 2 Team 2 Team 2 Team 2", null, "12", "0-0-0", "10", "100.00", "0", "final", false, false, true)

            val fantasyTeamSport = FantasyTeam(
                sport = "basketball",
                scoring_type = "h2hpts"
            )
            setMatchup(fantasyTeamSport, homeTeam, awayTeam)
        }
    }

    /**
     * Nothing in this view sets the spacer back to hidden, so the change lasts while the view is
     * reused.
     */
    fun enableMultipleMatchupSpacer() {
        binding.multipleMatchupTopSpacer.visibility = View.VISIBLE
    }

    /**
     * Home and away are built and bound independently. A null side still produces a row, with
     * dashes and the "scheduled" status default.
     */
    fun setMatchup(fantasyTeam: FantasyTeam, matchup: MatchupEntry) {
        val home = createScorecardMatchupTeam(fantasyTeam, matchup.home)
        setTeam(binding.home, fantasyTeam, home)
        val away = createScorecardMatchupTeam(fantasyTeam, matchup.away)
        setTeam(binding.away, fantasyTeam, away)
    }

    private fun setMatchup(fantasyTeam: FantasyTeam, home: ScorecardMatchupTeam, away: ScorecardMatchupTeam) {
        setTeam(binding.home, fantasyTeam, home)
        setTeam(binding.away, fantasyTeam, away)
    }

    /**
     * Every field is read null-safely, so a null teamInfo gives an all-null team with
     * matchupStatus "scheduled" and both flags false.
     */
    private fun createScorecardMatchupTeam(fantasyTeam: FantasyTeam, teamInfo: MatchupEntry.TeamInfo?): ScorecardMatchupTeam {
        // "ranked" and "roto" leagues show the team's rank; all other scoring types show its order
        // value.
        val rankOrOrder = when (fantasyTeam.scoringType) {
            "ranked", "roto" -> {
                teamInfo?.team?.rank
            }
            else -> {
                teamInfo?.team?.order
            }
        }

        // The projection is formatted to one decimal, e.g. 98.26 becomes "98.3". PMR is kept raw
        // for football and PSR for baseball; every other sport gets null. hasOpponent is false
        // when the opponent id is reported as BYE or TBA.
        return ScorecardMatchupTeam(
            teamId = teamInfo?.teamId,
            name = teamInfo?.team?.name,
            logo = teamInfo?.team?.logo,
            rankOrOrder = rankOrOrder,
            record = teamInfo?.team?.record,
            points = teamInfo?.points,
            projection = teamInfo?.team?.liveProjectedPts?.let { "%.1f".format(it.toDouble()) },
            pmrPsrValue = when (fantasyTeam.sport) {
                "football" -> teamInfo?.team?.pmr
                "baseball" -> teamInfo?.team?.psr
                else -> null
            },
            matchupStatus = teamInfo?.matchupStatus ?: "scheduled",
            isWinner = teamInfo?.isWinner ?: false,
            isATie = teamInfo?.isATie ?: false,
            hasOpponent = !FantasyDataUtils.isTeamBYE(teamInfo?.opponentTeamId) && !FantasyDataUtils.isTeamTBA(teamInfo?.opponentTeamId)
        )
    }

    /**
     * Clearing first matters because each branch below writes only some views. Without it, text
     * from an earlier bind, such as a projection or a zero-value field, would linger on reuse.
     */
    private fun setTeam(teamBinding: ViewScorecardTwoTeamRowBinding, fantasyTeam: FantasyTeam, team: ScorecardMatchupTeam) {
        resetTeamViews(teamBinding)

        val bye = when {
            FantasyDataUtils.isTeamBYE(team.teamId) -> "Bye"
            FantasyDataUtils.isTeamTBA(team.teamId) -> "TBA"
            else -> null
        }

        // Only football and baseball get a label. Baseball's value is reformatted through
        // formatStatNumberOnePlaces; football's is shown as stored.
        val pmrPsrLabel: String?
        val pmrPsrValue: String?

        when (fantasyTeam.sport) {
            "football" -> {
                pmrPsrLabel = "PMR:"
                pmrPsrValue = team.pmrPsrValue
            }
            "baseball" -> {
                pmrPsrLabel = "PSR:"
                pmrPsrValue = team.pmrPsrValue?.let { FantasyDataUtils.formatStatNumberOnePlaces(it) }
            }
            else -> {
                pmrPsrLabel = null
                pmrPsrValue = null
            }
        }

        // Skipped in edit mode, so the preview keeps the placeholder avatar set by resetTeamViews.
        if (!isInEditMode) {
            Glide.with(context)
                .load(team.logo)
                .placeholder(R.drawable.scorecard_top_avatar)
                .error(R.drawable.scorecard_top_avatar)
                .into(teamBinding.teamLogo)
        }

        when {
            // A bye or TBA row shows only that word; rank, name, record and scores stay blank from
            // the reset.
            !bye.isNullOrEmpty() -> teamBinding.teamByeTba.text = bye
            else -> {
                teamBinding.teamRankOrOrder.text = team.rankOrOrder ?: "\u2014"

                teamBinding.teamName.text = team.name ?: "\u2014"

                teamBinding.teamRecord.text = team.record ?: "\u2014"

                // In category leagues, baseball shows points in teamScore and hockey or basketball
                // in teamCatStat. Other sports show none, and the projection is never set here.
                if (fantasyTeam.isH2HCategory) {
                    when (fantasyTeam.sport) {
                        "baseball" -> teamBinding.teamScore.text = filterValueIfScheduled(team.matchupStatus, team.points)
                        "hockey",
                        "basketball" -> teamBinding.teamCatStat.text = filterValueIfScheduled(team.matchupStatus, team.points)
                    }
                } else {
                    teamBinding.teamScore.text = filterValueIfScheduled(team.matchupStatus, team.points)

                    teamBinding.teamProjection.text = if (team.projection.isNullOrEmpty()) "\u2014" else team.projection
                }

                // Exactly "0" goes to the separate Zero view; any other value, including null,
                // goes to the normal one. Since both were cleared, only one shows text.
                if (pmrPsrLabel.isNullOrEmpty().not()) {
                    if (fantasyTeam.isH2HCategory) {
                        teamBinding.teamCatPmrPsrLabel.text = pmrPsrLabel
                        if (pmrPsrValue == "0") {
                            teamBinding.teamCatPmrPsrValueZero.text = pmrPsrValue
                        } else {
                            teamBinding.teamCatPmrPsrValue.text = pmrPsrValue
                        }
                    } else {
                        teamBinding.teamPtsPmrPsrLabel.text = pmrPsrLabel
                        if (pmrPsrValue == "0") {
                            teamBinding.teamPtsPmrPsrValueZero.text = pmrPsrValue
                        } else {
                            teamBinding.teamPtsPmrPsrValue.text = pmrPsrValue
                        }
                    }
                }

                teamBinding.teamWinIndicator.visibility = if (team.isWinner) View.VISIBLE else View.INVISIBLE

                // Only disable Team Name and Score if the matchup is final, it has an opponent, the team isn't the Winner and it isn't a tie
                // if status is scheduled or live, the Team Name and Score aren't disabled.
                if ((team.matchupStatus == "final") && team.hasOpponent && (team.isWinner.not()) && (team.isATie.not())) {
                    teamBinding.teamName.isEnabled = false
                    teamBinding.teamScore.isEnabled = false
                }

                // Only disable the PMR/PSR value and the stat if the matchup is final, it has an opponent, and the team isn't the Winner
                // if status is scheduled or live, the PMR/PSR value and stat aren't disabled.
                if ((team.matchupStatus == "final") && team.hasOpponent && (team.isWinner.not())) {
                    // Ties are not exempt here. A final tied matchup with an opponent keeps its
                    // name and score enabled but disables these values.
                    teamBinding.teamPtsPmrPsrValue.isEnabled = false

                    teamBinding.teamCatPmrPsrValue.isEnabled = false
                    teamBinding.teamCatStat.isEnabled = false
                }
            }
        }
    }

    /**
     * Sets every text view this class writes back to empty, and sets the logo and win indicator
     * back to defaults. Enabled states are not touched.
     */
    private fun resetTeamViews(teamBinding: ViewScorecardTwoTeamRowBinding) {
        teamBinding.teamLogo.setImageResource(R.drawable.scorecard_top_avatar)

        teamBinding.teamRankOrOrder.text = ""

        teamBinding.teamName.text = ""

        teamBinding.teamRecord.text = ""

        teamBinding.teamPtsPmrPsrLabel.text = ""
        teamBinding.teamPtsPmrPsrValue.text = ""
        teamBinding.teamPtsPmrPsrValueZero.text = ""

        teamBinding.teamCatPmrPsrLabel.text = ""
        teamBinding.teamCatPmrPsrValue.text = ""
        teamBinding.teamCatPmrPsrValueZero.text = ""

        teamBinding.teamScore.text = ""

        teamBinding.teamProjection.text = ""

        teamBinding.teamByeTba.text = ""

        teamBinding.teamCatStat.text = ""

        teamBinding.teamWinIndicator.visibility = View.INVISIBLE
    }

    companion object {
        /**
         * A scheduled status always gives a dash, even when points is "0". A live matchup with
         * null points also gives a dash; otherwise the points string is returned unchanged.
         */
        private fun filterValueIfScheduled(status: String?, points: String?): String {
            return when {
                status == "scheduled" -> "\u2014"
                points == null -> "\u2014"
                else -> points
            }
        }
    }
}
