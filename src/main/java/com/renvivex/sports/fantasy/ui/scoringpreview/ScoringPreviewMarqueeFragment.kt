/*
 * Shows a two-team matchup marquee for the fantasy team of the hosting activity, driven by a
 * scoring preview LiveData from a view model shared with that activity. Each Success response with
 * a matchup preview goes through handleResponse, which splits the teams into away and home and
 * fills each column. It then colours the higher score green and lets an illegal lineup override
 * that team's texts and colours. Last, it sets up the series history row. The chosen teams stay in
 * mAwayTeam and mHomeTeam, so the logo and series history click handlers use the latest response.
 * The sport picks the background, the series icon, and whether coach rating and schedule
 * difficulty rows are shown.
 */
package com.renvivex.sports.fantasy.ui.scoringpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.scoringpreview.Matchup
import com.renvivex.sports.fantasy.data.scoringpreview.MatchupPreview
import com.renvivex.sports.fantasy.data.scoringpreview.ScoringPreviewBody
import com.renvivex.sports.fantasy.data.scoringpreview.Team
import com.renvivex.sports.fantasy.databinding.FragmentScoringPreviewMarqueeBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.myteam.MyTeamActivity
import com.renvivex.sports.fantasy.ui.serieshistory.SeriesHistoryActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class ScoringPreviewMarqueeFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is used
     * outside that window.
     */
    private var _binding: FragmentScoringPreviewMarqueeBinding? = null
    private val binding get() = _binding!!
    private var mMyFantasyTeam: MyFantasyTeam? = null
    /**
     * Scoped to the activity, so this fragment observes the same instance, and the same
     * scoringPreviewLD, as the activity and its other fragments.
     */
    private val mViewModel: ScoringPreviewViewModel by activityViewModels()
    private var mMatchup: Matchup? = null
    private var mAwayTeam: Team? = null
    private var mHomeTeam: Team? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        _binding = FragmentScoringPreviewMarqueeBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)

        setupViewModel()
        // Must run before setBackgroundResource and the sport check below, which both dereference
        // mMyFantasyTeam with !!.
        mMyFantasyTeam = getMyFantasyTeam()
        setBackgroundResource()
        // Only football keeps the coach rating and schedule difficulty rows; every other sport,
        // including a null one, gets them set to GONE.
        if ("football" != mMyFantasyTeam!!.sport) {
            showCoachRating(false)
            showScheduleDifficulty(false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun registerOnEventBus(): Boolean {
        return false
    }

    private fun setupViewModel() {
        val liveData = mViewModel.scoringPreviewLD
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so
        // handleResponse never runs against a null binding.
        liveData.observe(
            viewLifecycleOwner
        ) { response: Resource<DataOrError<ScoringPreviewBody>> ->
            handleResponse(
                response
            )
        }
    }

    private fun handleResponse(response: Resource<DataOrError<ScoringPreviewBody>>) {
        when (response) {
            is Resource.Loading -> when (binding.flipper.displayedChild) {
                FLIPPER_CONTENT_PAGE -> binding.flipper.displayedChild =
                    FLIPPER_LOADING_PAGE
            }
            is Resource.Reset -> {}
            is Resource.Error -> binding.goToSeriesHistory.visibility = View.GONE
            is Resource.Success -> when {
                response.data?.data?.matchup_preview != null -> {
                    // Success returns to content only from the loading page, mirroring the Loading
                    // branch.
                    if (binding.flipper.displayedChild == FLIPPER_LOADING_PAGE) {
                        binding.flipper.displayedChild = FLIPPER_CONTENT_PAGE
                    }
                    mMatchup = response.data?.data?.matchup_preview?.matchup
                    // The order matters: the info setters and colorHigherScore read the teams
                    // chosen here, and setIllegalStatus runs after colorHigherScore so its red
                    // texts and zero score replace the normal score and colour.
                    setTeams()
                    setAwayInfo()
                    setHomeInfo()
                    colorHigherScore()
                    setIllegalStatus()
                    setupGoToSeriesHistory(response.data?.data?.matchup_preview)
                }
                else -> {
                    binding.goToSeriesHistory.visibility = View.GONE
                    return
                }
            }
        }
    }


    private fun setupGoToSeriesHistory(matchupPreview: MatchupPreview?) {
        // The row is hidden when there is no series history or when showSeriesHistory() declines
        // it, and nothing else in the row is updated then.
        if (matchupPreview?.series_history == null || !matchupPreview.showSeriesHistory()) {
            binding.goToSeriesHistory.visibility = View.GONE
            return
        } else {
            binding.goToSeriesHistory.visibility = View.VISIBLE
        }
        val seriesHistory = matchupPreview.series_history!!
        val seriesLeader: String = seriesHistory.series_leader ?: ""
        // When the teams have played, the text is the leader followed by the description, with an
        // empty leader if series_leader is null; otherwise it is the never-played string.
        val seriesHistoryDescription: String = (
                if (!seriesHistory.haveTeamsEverPlayed()) {
                    getString(R.string.series_history_never_played)
                } else {
                    "$seriesLeader ${seriesHistory.description}"
                })

        binding.seriesHistoryDescription.text = seriesHistoryDescription
        binding.seriesHistoryIcon.setImageResource(getSeriesHistoryIcon())
        binding.goToSeriesHistory.setOnClickListener {
            // The listener reads the teams when clicked, not when set, and does nothing until both
            // away and home have been found.
            if (mHomeTeam != null && mAwayTeam != null) {
                startActivity(
                    SeriesHistoryActivity.createIntent(
                        context,
                        getMyFantasyTeam(),
                        mAwayTeam!!.id,
                        mHomeTeam!!.id
                    )
                )
            }
        }
    }

    @DrawableRes
    private fun getSeriesHistoryIcon(): Int {
        // The sport comes from leagueKey here, not from MyFantasyTeam.sport as in
        // setBackgroundResource; a null or unlisted sport falls back to the football icon.
        return when (getMyFantasyTeam()?.leagueKey?.sport) {
            "basketball" -> R.drawable.series_history_icon_basketball
            "baseball" -> R.drawable.series_history_icon_baseball
            "hockey" -> R.drawable.series_history_icon_hockey
            "football" -> R.drawable.series_history_icon_football
            else -> R.drawable.series_history_icon_football
        }
    }

    private fun setTeams() {
        // A team whose home_away is exactly "away" becomes the away team; any other value,
        // including null, makes it the home team. With more than one team on one side, the last
        // one wins.
        if (mMatchup?.teams != null) {
            for (team in mMatchup?.teams!!) {
                if ("away" == team.home_away) {
                    mAwayTeam = team
                } else {
                    mHomeTeam = team
                }
            }
        }
    }

    private fun setIllegalStatus() {
        setAwayIllegalLineup("illegal" == mAwayTeam?.lineup_status)
        setHomeIllegalLineup("illegal" == mHomeTeam?.lineup_status)
    }

    private fun setAwayInfo() {
        // With no away team the column keeps its earlier content; the same holds for setHomeInfo.
        if (mAwayTeam == null) {
            return
        }
        GlideApp.with(requireContext())
            .load(mAwayTeam!!.logo_src)
            .placeholder(R.drawable.default_avatar)
            .into(binding.teamLogoAway)
        // Both logos share one listener, which tells them apart by view id.
        binding.teamLogoAway.setOnClickListener(mTeamLogoClickListener)
        binding.teamNameAway.text = mAwayTeam!!.name
        binding.scoreAway.text = getScore(mAwayTeam)
        binding.recordAway.text = getRecordAndStreak(mAwayTeam)
        binding.teamOwnersAway.text = getOwnersString(mAwayTeam)
        binding.scheduleDifficultyAway.text = getScheduleDifficulty(mAwayTeam)
        binding.coachRatingAway.text = getCoachRating(mAwayTeam)
    }

    private fun setHomeInfo() {
        if (mHomeTeam == null) {
            return
        }
        GlideApp.with(requireContext())
            .load(mHomeTeam!!.logo_src)
            .placeholder(R.drawable.default_avatar)
            .into(binding.teamLogoHome)
        binding.teamLogoHome.setOnClickListener(mTeamLogoClickListener)
        binding.teamNameHome.text = mHomeTeam!!.name
        binding.scoreHome.text = getScore(mHomeTeam)
        binding.recordHome.text = getRecordAndStreak(mHomeTeam)
        binding.teamOwnersHome.text = getOwnersString(mHomeTeam)
        binding.scheduleDifficultyHome.text = getScheduleDifficulty(mHomeTeam)
        binding.coachRatingHome.text = getCoachRating(mHomeTeam)
    }

    private fun getScore(team: Team?): String? {
        if (team == null) {
            return null
        }
        // Two fixed team ids are shown as the bye and TBA strings in place of points. Otherwise a
        // null points value becomes the empty placeholder string.
        if ("99999" == team.id) {
            return getString(R.string.scoring_preview_bye)
        } else if ("99998" == team.id) {
            return getString(R.string.scoring_preview_tba)
        }
        var score: String? = team.points
        if (score == null) {
            score = getString(R.string.scoring_preview_empty)
        }
        return score
    }

    private fun getRecordAndStreak(team: Team?): String {
        // A null team or a null or empty record gives the empty placeholder, and the streak is
        // then ignored.
        if (team?.record.isNullOrEmpty()) {
            return getString(R.string.scoring_preview_empty)
        }
        var recordAndStreak: String? = team!!.record
        var streak: String? = team.streak
        if (streak == null) {
            streak = ""
        }
        // The streak is added in brackets only when non-empty, so record "5-2" with streak "W3"
        // gives "5-2 (W3)", and with no streak just "5-2".
        if (streak.length > 0) {
            recordAndStreak += " ($streak)"
        }
        return recordAndStreak ?: ""
    }

    private fun getOwnersString(team: Team?): String {
        // Owners are joined with ", " and the separator is skipped after the last entry, so two
        // owners named "Ab Cd" and "Ef Gh" give "A. Cd, E. Gh".
        if (team?.owners.isNullOrEmpty()) {
            return getString(R.string.scoring_preview_na)
        }
        val owners = StringBuilder()
        for (i in team!!.owners!!.indices) {
            owners.append(getFirstInitialLastName(team.owners!![i].name))
            if (i != team.owners!!.size - 1) {
                owners.append(", ")
            }
        }
        return owners.toString()
    }

    private fun getFirstInitialLastName(fullName: String?): String? {
        if (fullName.isNullOrEmpty()) {
            return null
        }
        // Splits on single spaces and keeps only the first two parts, so "x y z" becomes "x. y"
        // and a single word "x" becomes "x. ".
        val splitName = fullName.split(" ").toTypedArray()
        var shortName = splitName[0][0].toString() + ". "
        if (splitName.size > 1) {
            shortName += splitName[1]
        }
        return shortName
    }

    private fun getScheduleDifficulty(team: Team?): String {
        // Any null link in rankings.schedule.rank, or an empty rank, yields the empty placeholder.
        return if (team?.rankings?.schedule?.rank.isNullOrEmpty()) {
            getString(R.string.scoring_preview_empty)
        } else {
            team!!.rankings!!.schedule!!.rank!!
        }
    }

    private fun getCoachRating(team: Team?): String {
        val coach = team?.rankings?.coach
        // Both rank and rating are shown, but only the rank is checked; rating 88 with rank "3"
        // gives "88 (3)".
        return if (coach?.rank.isNullOrEmpty()) {
            getString(R.string.scoring_preview_empty)
        } else {
            "" + coach!!.rating + " (" + coach.rank + ")"
        }
    }

    private fun colorHigherScore() {
        val whiteColor = ContextCompat.getColor(requireContext(), R.color.text_color_white)

        // If either team or either points value is missing, neither score is highlighted and both
        // are reset to white.
        if (mAwayTeam == null ||
            mHomeTeam == null ||
            mAwayTeam!!.points == null ||
            mHomeTeam!!.points == null
        ) {
            binding.scoreHome.setTextColor(whiteColor)
            binding.scoreAway.setTextColor(whiteColor)
            return
        }
        // Each points string is read through FantasyDataUtils.defaultIfNotInteger with -1 as the
        // fallback, and only a strict difference turns one score green; "12" against "9" greens
        // the away score, while equal values leave both white.
        val awayScore = FantasyDataUtils.defaultIfNotInteger(mAwayTeam!!.points, -1)
        val homeScore = FantasyDataUtils.defaultIfNotInteger(mHomeTeam!!.points, -1)
        if (awayScore > homeScore) {
            binding.scoreAway.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_green
                )
            )
            binding.scoreHome.setTextColor(whiteColor)
        } else if (awayScore < homeScore) {
            binding.scoreAway.setTextColor(whiteColor)
            binding.scoreHome.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_green
                )
            )
        } else {
            binding.scoreHome.setTextColor(whiteColor)
            binding.scoreAway.setTextColor(whiteColor)
        }
    }

    /**
     * An illegal lineup forces a zero score and empty placeholders, all in red. A legal one only
     * makes the label INVISIBLE, so it still takes up space, and it leaves the texts and colours
     * as set earlier.
     */
    private fun setAwayIllegalLineup(isAwayIllegal: Boolean) {
        if (isAwayIllegal) {
            binding.illegalLineupAway.visibility = View.VISIBLE
            binding.scoreAway.text = getString(R.string.scoring_preview_zero)
            binding.recordAway.text = getString(R.string.scoring_preview_empty)
            binding.coachRatingAway.text = getString(R.string.scoring_preview_empty)
            binding.scheduleDifficultyAway.text = getString(R.string.scoring_preview_empty)
            val red = ContextCompat.getColor(requireContext(), R.color.text_color_red)
            binding.recordAway.setTextColor(red)
            binding.scoreAway.setTextColor(red)
            binding.coachRatingAway.setTextColor(red)
            binding.scheduleDifficultyAway.setTextColor(red)
        } else {
            binding.illegalLineupAway.visibility = View.INVISIBLE
        }
    }

    private fun setHomeIllegalLineup(isHomeIllegal: Boolean) {
        if (isHomeIllegal) {
            binding.illegalLineupHome.visibility = View.VISIBLE
            binding.scoreHome.text = getString(R.string.scoring_preview_zero)
            binding.recordHome.text = getString(R.string.scoring_preview_empty)
            binding.coachRatingHome.text = getString(R.string.scoring_preview_empty)
            binding.scheduleDifficultyHome.text = getString(R.string.scoring_preview_empty)
            val red = ContextCompat.getColor(requireContext(), R.color.text_color_red)
            binding.recordHome.setTextColor(red)
            binding.scoreHome.setTextColor(red)
            binding.coachRatingHome.setTextColor(red)
            binding.scheduleDifficultyHome.setTextColor(red)
        } else {
            binding.illegalLineupHome.visibility = View.INVISIBLE
        }
    }

    /**
     * GONE is used rather than INVISIBLE, so the hidden label and both values give up their layout
     * space.
     */
    private fun showCoachRating(show: Boolean) {
        if (show) {
            binding.coachRatingLabel.visibility = View.VISIBLE
            binding.coachRatingAway.visibility = View.VISIBLE
            binding.coachRatingHome.visibility = View.VISIBLE
        } else {
            binding.coachRatingLabel.visibility = View.GONE
            binding.coachRatingAway.visibility = View.GONE
            binding.coachRatingHome.visibility = View.GONE
        }
    }

    private fun showScheduleDifficulty(show: Boolean) {
        if (show) {
            binding.scheduleDifficultyLabel.visibility = View.VISIBLE
            binding.scheduleDifficultyAway.visibility = View.VISIBLE
            binding.scheduleDifficultyHome.visibility = View.VISIBLE
        } else {
            binding.scheduleDifficultyLabel.visibility = View.GONE
            binding.scheduleDifficultyAway.visibility = View.GONE
            binding.scheduleDifficultyHome.visibility = View.GONE
        }
    }

    private fun setBackgroundResource() {
        // A null sport is treated like an unknown one and maps to NO_RESOURCE.
        val sport = mMyFantasyTeam!!.sport ?: ""
        val resource = when (sport) {
            "baseball" -> R.drawable.baseball_marquee
            "football" -> R.drawable.football_marquee
            "basketball" -> R.drawable.basketball_marquee
            "hockey" -> R.drawable.hockey_marquee
            else -> NO_RESOURCE
        }

        // Real drawable ids are positive, so the -1 sentinel skips loading and leaves bigImage as
        // inflated.
        if (resource > NO_RESOURCE) {
            GlideApp
                .with(requireContext())
                .load(resource)
                .centerCrop()
                .into(binding.bigImage)
        }
    }

    /**
     * The team is cached after the first lookup. If the host is not a BaseActivity, or the
     * fragment is detached, this returns null, and every later call tries again.
     */
    private fun getMyFantasyTeam(): MyFantasyTeam? {
        if (mMyFantasyTeam != null) {
            return mMyFantasyTeam
        }
        activity.let { mActivity ->
            if (mActivity is BaseActivity) {
                mMyFantasyTeam = mActivity.myFantasyTeam
            }
        }
        return mMyFantasyTeam
    }

    var mTeamLogoClickListener = View.OnClickListener { view: View ->
        when (view.id) {
            // The home and away logos open their own team; clicks from any other view id are
            // ignored.
            R.id.team_logo_home -> goToTeam(mHomeTeam)
            R.id.team_logo_away -> goToTeam(mAwayTeam)
            else -> {}
        }
    }

    private fun goToTeam(team: Team?) {
        // Your own team opens MyTeamActivity with only the fantasy team. Any other team also
        // passes its id and name as the opponent.
        val intent = if (isMyTeam(team)) {
            ActivityUtils.IntentBuilder(context, MyTeamActivity::class.java)
                .myFantasyTeam(getMyFantasyTeam())
                .build()
        } else {
            ActivityUtils.IntentBuilder(context, MyTeamActivity::class.java)
                .myFantasyTeam(getMyFantasyTeam())
                .opponentTeamId(team!!.id)
                .opponentTeamName(team.name)
                .build()
        }
        startActivity(intent)
    }

    private fun isMyTeam(team: Team?): Boolean {
        return if (team == null) {
            false
        } else {
            // A team counts as yours when its id equals the fantasy team's teamId; a null team
            // never does.
            getMyFantasyTeam()!!.teamId == team.id
        }
    }

    companion object {
        /**
         * Child indexes of binding.flipper: 0 is the loading page and 1 the content page, as
         * handleResponse switches between them.
         */
        private const val FLIPPER_LOADING_PAGE = 0
        private const val FLIPPER_CONTENT_PAGE = 1
        private const val NO_RESOURCE = -1
    }
}
