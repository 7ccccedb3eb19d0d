/*
 * Shows a fantasy team's roster screen, letting the user switch between league teams, lineup
 * periods and stats time frames. Each change updates selection state in the view model or in
 * activity fields and then calls fetchLeagueRosters, which bundles roster, league-teams,
 * time-frames and optional player-stats requests into one MyTeamDataRequest2 posted to the view
 * model. Results are observed on myTeamDataLD. Roster data rebuilds the period spinner and action
 * buttons, the team and time-frame lists refill their spinners, and errors open a retry dialog
 * whose sticky event triggers another fetch. Saved instance state round-trips the selections so a
 * recreated screen requests the same data.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.lifecycle.ViewModelProvider

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.rules.Transactions
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.roster.LeagueDates
import com.renvivex.sports.fantasy.data.roster.LineupPeriod
import com.renvivex.sports.fantasy.data.roster.RosterBody
import com.renvivex.sports.fantasy.data.roster.Rosters
import com.renvivex.sports.fantasy.data.stats.timeframes.StatsTimeFrame
import com.renvivex.sports.fantasy.data.stats.timeframes.StatsTimeFramesBody
import com.renvivex.sports.fantasy.databinding.ActivityMyTeamBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueRostersRequest
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.MyTeamDataRequest2
import com.renvivex.sports.fantasy.repository.MyTeamPlayerStatsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.StatsTimeFramesRequest
import com.renvivex.sports.fantasy.ui.BaseAdActivity
import com.renvivex.sports.fantasy.ui.ReviewPromptDialogFragment
import com.renvivex.sports.fantasy.ui.editteaminfo.EditTeamInfoActivity
import com.renvivex.sports.fantasy.ui.lineupoptimizer.LineupOptimizerActivity
import com.renvivex.sports.fantasy.ui.odds.OddsActivity
import com.renvivex.sports.fantasy.ui.pendingtransactions.PendingTransactionsActivity
import com.renvivex.sports.fantasy.ui.playerstats.PlayersStatsActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.rostergrid.RosterGridActivity
import com.renvivex.sports.fantasy.ui.scout.ScoutTeamActivity
import com.renvivex.sports.fantasy.ui.trade.TradePlayersActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Hosts the roster screen. The selection state it sends is kept partly in MyTeamViewModel (team
 * id, period, stats time frame) and partly in the fields below (period index, time-frame period,
 * first-setup flags).
 */
class MyTeamActivity : BaseAdActivity() {

    private lateinit var binding: ActivityMyTeamBinding
    private lateinit var viewModel: MyTeamViewModel
    /**
     * Backs teamsAdapter position for position, because handleTeamsResponse fills both in a single
     * loop; teamSelectedListener relies on that to turn a spinner position back into a Team.
     */
    private var leagueTeams: List<Team>? = null
    /**
     * Sent as the stats-time-frames period whenever mCurTimeFramePeriod is null or empty, for
     * example before any period has been picked.
     */
    private val DEFAULT_TIME_FRAME_PERIOD = "default"
    
    companion object {
        /**
         * Slots in the string array that onSaveInstanceState writes in the order label, period,
         * timeframe, stats_type, so label is 0, period is 1, timeframe is 2 and stats type is 3;
         * onCreate reads them back with the same indices.
         */
        private const val CUR_STATS_TIME_FRAME_LABEL_INDEX = 0
        private const val CUR_STATS_TIME_FRAME_PERIOD_INDEX = 1
        private const val CUR_STATS_TIME_FRAME_STATS_TYPE = 3
        private const val CUR_STATS_TIME_FRAME_TIMEFRAME = 2
        private const val ARG_CUR_PERIOD = "arg_cur_period"
        private const val ARG_CUR_TIME_FRAME_PERIOD = "arg_cur_time_frame_period"
        private const val ARG_SELECTED_PERIOD = "arg_selected_period"
        private const val ARG_SHOULD_SET_DEFAULT_PERIOD = "arg_should_set_default_period"
        private const val ARG_CUR_TEAM_ID = "arg_cur_team_id"
        private const val ARG_CUR_STATS_TIME_FRAME = "arg_cur_stats_time_frame"
        /**
         * Formats a date parsed from a yyyyMMdd string into abbreviated month and day-of-month
         * text for the period spinner labels.
         */
        val MONTH_DAY_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d")
        /**
         * Positions of the entries in the showMoreDialog list; they must follow the order of the
         * string array built there.
         */
        private const val EDIT_TEAM_INFO_INDEX = 0
        private const val ROSTER_GRID_INDEX = 1
        private const val SCOUT_TEAM_INDEX = 2
        /**
         * Tag given to the retry dialog so the RetryApiRequestEvent handler only reacts to retries
         * raised by this screen.
         */
        private const val RETRY_TAG_MY_TEAM_DATA = "retry_tag_my_team_data"
    }
    private var teamsAdapter: ArrayAdapter<String?>? = null
    private var timeFramesAdapter: ArrayAdapter<StatsTimeFrame?>? = null
    /**
     * Index into the period spinner; selectPeriod keeps it in range, falling back to 0, and it is
     * saved across recreation.
     */
    private var mSelectedPeriod = 0
    /**
     * timeFramePeriod of the chosen Period, used by fetchLeagueRosters when building the
     * stats-time-frames request.
     */
    private var mCurTimeFramePeriod: String? = null
    /**
     * Stays true until the first non-football period setup has jumped to the period the server
     * marks as current; it is saved so a recreated screen keeps the user's own choice instead of
     * jumping again.
     */
    private var mShouldSetDefaultPeriod = true
    /**
     * Set when the lineup editor returns OK; onResume then asks ReviewPromptDialogFragment whether
     * to show the prompt.
     */
    private var mTryToShowReviewPrompt = false
    /**
     * Set true on recreation so that the next resetStatsTimeFrameSelection call keeps the restored
     * time frame once instead of resetting it to the default entry.
     */
    private var skipResetStatTimeFrames = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory receives myFantasyTeam, so the base activity must already hold a team here,
        // otherwise the !! throws.
        viewModel = ViewModelProvider(
            this,
            MyTeamViewModelFactory(application, this, myFantasyTeam!!)
        )[MyTeamViewModel::class.java]

        // Restores selections before the views, the observer and the first fetch are set up, so
        // any request made during onCreate uses them.
        if (savedInstanceState != null) {
            viewModel.curPeriod = savedInstanceState.getString(ARG_CUR_PERIOD)
            mCurTimeFramePeriod = savedInstanceState.getString(ARG_CUR_TIME_FRAME_PERIOD)
            mSelectedPeriod = savedInstanceState.getInt(ARG_SELECTED_PERIOD)
            mShouldSetDefaultPeriod = savedInstanceState.getBoolean(ARG_SHOULD_SET_DEFAULT_PERIOD)
            viewModel.curTeamId = savedInstanceState.getString(ARG_CUR_TEAM_ID)
            // The array is optional; if present, its period, timeframe and stats-type entries may
            // be null when no real time frame was selected.
            val savedTimeFrame = savedInstanceState.getStringArray(ARG_CUR_STATS_TIME_FRAME)
            if (savedTimeFrame != null) {
                viewModel.curStatsTimeFrameLabel = savedTimeFrame[CUR_STATS_TIME_FRAME_LABEL_INDEX]
                viewModel.curStatsTimeFramePeriod = savedTimeFrame[CUR_STATS_TIME_FRAME_PERIOD_INDEX]
                viewModel.curStatsTimeFrameTimeframe = savedTimeFrame[CUR_STATS_TIME_FRAME_TIMEFRAME]
                viewModel.curStatsTimeFrameStatsType = savedTimeFrame[CUR_STATS_TIME_FRAME_STATS_TYPE]
            }
        }
        binding = ActivityMyTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        // The observer is attached before any fetch so that the first result is not missed, and
        // initMyTeams must run before fetchLeagueRosters further down because it fills curTeamId.
        setupViewModel()
        setupNavDrawer(savedInstanceState)
        setupTeamsAndTimeFramesSpinners()
        initMyTeams(intent)
        
        createBannerAd(binding.bannerAd, "my-team")

        // On a fresh start the time frame is seeded with the default label, which makes
        // fetchLeagueRosters skip the player-stats request. LineupFragment is added only here,
        // because on recreation the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            viewModel.curStatsTimeFrameLabel = getString(R.string.my_team_default_time_frame)
            viewModel.curStatsTimeFramePeriod = null
            viewModel.curStatsTimeFrameTimeframe = null
            viewModel.curStatsTimeFrameStatsType = null
            
            supportFragmentManager.beginTransaction()
                .add(R.id.lineup_fragment, LineupFragment.newInstance(myFantasyTeam!!))
                .commit()
            skipResetStatTimeFrames = false
        } else {
            skipResetStatTimeFrames = true
        }

        // The initial request is made only when the view model does not report an available
        // lineup.
        if (!viewModel.isLineupAvailable()) {
            fetchLeagueRosters()
        }
        setupToolBarAndActionButtons()
    }

    /**
     * Clears the toolbar title; when up navigation is used, the drawer toggle is replaced by a
     * navigation button that simply finishes the activity.
     */
    private fun setupToolBarAndActionButtons() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setTitle("")
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { finish() }
        }
        updateActionButtonsVisibility()
    }

    /**
     * Chooses the team to show. A restored curTeamId is kept. Otherwise a non-empty
     * extra_player_owned_by_team_id selects that team and is tracked as an opponent view; with no
     * extra, the user's own team is used. The tracking page name follows the same choice.
     */
    private fun initMyTeams(intent: Intent) {
        val playerOwnedByTempTeamId = intent.getStringExtra("extra_player_owned_by_team_id")
        val fragToShow: String
        if (viewModel.curTeamId.isNullOrEmpty()) {
            if (!playerOwnedByTempTeamId.isNullOrEmpty()) {
                fragToShow = "FragmentOpponentTeam"
                viewModel.curTeamId = playerOwnedByTempTeamId
            } else {
                fragToShow = "FragmentMyTeam"
                viewModel.curTeamId = myFantasyTeam!!.teamId
            }
        } else {
            fragToShow = "FragmentMyTeam"
        }
        val omnitureData = OmnitureOntology.sendOmnitureTrackState(this, fragToShow, myFantasyTeam)
        setOmnitureData(omnitureData)
    }

    /**
     * The time frame is read from the spinner's selected item rather than from the view model
     * fields. With nothing selected, it writes the default label and three nulls, which matches
     * what onCreate seeds on a fresh start.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_CUR_PERIOD, viewModel.curPeriod)
        outState.putString(ARG_CUR_TIME_FRAME_PERIOD, mCurTimeFramePeriod)
        outState.putInt(ARG_SELECTED_PERIOD, mSelectedPeriod)
        outState.putBoolean(ARG_SHOULD_SET_DEFAULT_PERIOD, mShouldSetDefaultPeriod)
        outState.putString(ARG_CUR_TEAM_ID, viewModel.curTeamId)
        val curTimeFrame = binding.timeFrameSpinner.selectedItem as StatsTimeFrame?
        if (curTimeFrame != null) {
            outState.putStringArray(
                ARG_CUR_STATS_TIME_FRAME, arrayOf(
                    curTimeFrame.display_label,
                    curTimeFrame.period,
                    curTimeFrame.timeframe,
                    curTimeFrame.stats_type
                )
            )
        } else {
            outState.putStringArray(
                ARG_CUR_STATS_TIME_FRAME, arrayOf(
                    getString(R.string.my_team_default_time_frame),
                    null,
                    null,
                    null
                )
            )
        }
    }

    /**
     * The review prompt is considered only after a successful lineup edit, and only shown when
     * ReviewPromptDialogFragment.shouldShowReviewPrompt also agrees.
     */
    override fun onResume() {
        super.onResume()
        if (mTryToShowReviewPrompt) {
            if (ReviewPromptDialogFragment.shouldShowReviewPrompt(applicationContext)) {
                val reviewPrompt = ReviewPromptDialogFragment.newInstance()
                reviewPrompt.setCancelable(true)
                reviewPrompt.show(supportFragmentManager, "ReviewPrompt")
            }
        }
    }

    /**
     * Maps the chosen spinner position to leagueTeams. The size check ignores positions that have
     * no matching team. The action buttons are refreshed before fetching because switching between
     * your own team and an opponent changes which buttons apply.
     */
    private val teamSelectedListener: DropdownItemSelectedListener =
        object : DropdownItemSelectedListener() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (isLocked) return
                if (leagueTeams != null && position < leagueTeams!!.size) {
                    val leagueTeam: Team = leagueTeams!![position]
                    viewModel.curTeamId = leagueTeam.id
                    updateActionButtonsVisibility()
                    fetchLeagueRosters()
                }
            }
        }
    /**
     * Copies the chosen time frame into the view model and refetches. Position 0 is the synthetic
     * default entry added by handleTimeFramesResponse; its label equals the default string, so the
     * fetch then sends no player-stats request.
     */
    private val timeFrameSelectedListener: DropdownItemSelectedListener =
        object : DropdownItemSelectedListener() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (isLocked) return
                val timeFrame = parent!!.getItemAtPosition(position) as StatsTimeFrame
                viewModel.curStatsTimeFrameLabel = timeFrame.display_label
                viewModel.curStatsTimeFramePeriod = timeFrame.period
                viewModel.curStatsTimeFrameTimeframe = timeFrame.timeframe
                viewModel.curStatsTimeFrameStatsType = timeFrame.stats_type
                updateActionButtonsVisibility()
                fetchLeagueRosters()
            }
        }

    /**
     * Opens a player profile only for hockey, football, baseball or basketball; any other or null
     * sport does nothing. When an opponent's roster is shown, its team id is passed along. The
     * result comes back through onActivityResult as REQUEST_CODE_PLAYER_PROFILE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnPlayerClickEvent) {
        val curPlayerSport = myFantasyTeam!!.sport
        var intent: Intent?
        if (curPlayerSport != null) {
            when (curPlayerSport) {
                "hockey", "football", "baseball", "basketball" -> {
                    if (viewModel.isViewingOpponentRoster) {
                        intent = ActivityUtils.IntentBuilder(this, PlayerProfileActivity::class.java)
                            .myFantasyTeam(myFantasyTeam)
                            .playerId(event.playerId)
                            .opponentTeamId(viewModel.curTeamId)
                            .isMyTeamFlowActivity(true)
                            .build()
                    } else {
                        intent = ActivityUtils.IntentBuilder(this, PlayerProfileActivity::class.java)
                            .myFantasyTeam(myFantasyTeam)
                            .playerId(event.playerId)
                            .isMyTeamFlowActivity(true)
                            .build()
                    }
                    startActivityForResult(intent, Constants.REQUEST_CODE_PLAYER_PROFILE)
                }
            }
        }
    }

    /**
     * Opens the lineup optimizer; an OK result triggers a refetch in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnOptimizeLineupEvent) {
        startLineupOptimizer()
    }

    /**
     * Shows a single-button message that a player is locked.
     */
    fun showPlayerLockedDialog() {
        val dialog = MaterialAlertDialogBuilder(this)
        dialog.setMessage(R.string.player_is_locked_message)
        dialog.setNeutralButton(android.R.string.ok, null)
        val alertDialog = dialog.create()
        alertDialog.show()
    }

    /**
     * The blocker is shown while a request is Loading; the safe call handles layouts in which the
     * binding has no inputBlocker view.
     */
    private fun enableInputBlocker() {
        binding.inputBlocker?.visibility = View.VISIBLE
    }

    private fun disableInputBlocker() {
        binding.inputBlocker?.visibility = View.GONE
    }

    private fun updateToolbarItemVisibilities() {
        updateEditLineupVisibility()
    }

    /**
     * The add-player button is always hidden here and only shown again by
     * toggleAddPlayerActionButton once roster data arrives. Pending transactions and More are
     * hidden for opponents, and Odds depends only on whether the league is football.
     */
    private fun updateActionButtonsVisibility() {
        val isViewOpponent = viewModel.isViewingOpponentRoster
        val visibility = if (isViewOpponent) View.GONE else View.VISIBLE
        binding.myTeamAddPlayerButton.visibility = View.GONE
        binding.myTeamPendingTransactionsButton.visibility = visibility
        binding.myTeamMoreButton.visibility = visibility
        binding.myTeamOddsButton.visibility = if (myFantasyTeam!!.isFootball) View.VISIBLE else View.GONE
        updateEditLineupVisibility()
    }

    /**
     * Example: with draft_in_progress "1" the button stays hidden even on your own team; otherwise
     * it is visible only when an opponent is not being viewed.
     */
    private fun toggleAddPlayerActionButton(rosterData: DataOrError<RosterBody>) {
        val isViewOpponent = viewModel.isViewingOpponentRoster
        val visibility = if (isViewOpponent) View.GONE else View.VISIBLE
        binding.myTeamAddPlayerButton.visibility =
            if ("1" == rosterData.data?.draft_in_progress) View.GONE else visibility
    }

    /**
     * Own team: always visible. Opponent team: visible only if the user is the league
     * commissioner.
     */
    private fun updateEditLineupVisibility() {
        binding.myTeamEditLineupButton.visibility = if (viewModel.isViewingOpponentRoster) {
            if (myFantasyTeam!!.isCommissioner) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.VISIBLE
        }
    }

    /**
     * Sticky, so a retry posted while this screen is not subscribed is still delivered. Removing
     * it after matching the tag stops it from being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_MY_TEAM_DATA == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            fetchLeagueRosters()
        }
    }

    /**
     * Spinner item for a lineup period. ArrayAdapter shows toString, so text must be set before
     * the item is displayed. point becomes viewModel.curPeriod and timeFramePeriod becomes
     * mCurTimeFramePeriod when the item is picked.
     */
    class Period {
        var point: String? = null
        var text: String? = null
        var timeFramePeriod: String? = null

        override fun toString(): String {
            return text!!
        }
    }

    /**
     * Period list plus the index to preselect; selected stays -1 when no entry matches, and
     * selectPeriod then falls back to 0.
     */
    inner class PeriodChoiceInfo {
        var periodList = ArrayList<Period>()
        var selected = -1
    }

    /**
     * Daily leagues get one entry per date. Lacking lineup periods, a single entry is built from
     * effective_point and current_period, without a timeFramePeriod.
     */
    private fun buildPeriodsForDailyLeague(
        rosters: Rosters, transactions: Transactions,
        linePeriodList: List<LineupPeriod>, leagueDates: LeagueDates
    ): PeriodChoiceInfo {
        val periodChoiceInfo = PeriodChoiceInfo()
        if (linePeriodList.isEmpty()) {
            val effectivePoint = if (leagueDates.effective_point != null) leagueDates.effective_point else ""
            val p = Period()
            val localDate = LocalDate.parse(effectivePoint, DateTimeFormatter.BASIC_ISO_DATE)
            val monthDayLabel = localDate.format(MONTH_DAY_FORMATTER)
            p.point = effectivePoint
            p.text = String.format(
                getString(R.string.daily_period_format),
                if (leagueDates.current_period != null) leagueDates.current_period else "",
                monthDayLabel
            )
            periodChoiceInfo.periodList.add(p)
            periodChoiceInfo.selected = 0
            return periodChoiceInfo
        }

        // With a game_time lineup deadline, the roster's own point is matched; otherwise the
        // league's effective point is.
        val whichDate: String?
        whichDate = if (transactions.lineup_deadline?.valueAsString != null 
            && "game_time" == transactions.lineup_deadline?.valueAsString) {
            if (rosters.point != null) rosters.point else ""
        } else {
            if (leagueDates.effective_point != null) leagueDates.effective_point else ""
        }
        var p: Period
        // index runs across every date of every period. Example: periods [A: d1, d2] and [B: d3]
        // give indices 0, 1, 2, so a whichDate of d3 selects 2.
        var index = -1
        for (linePeriod in linePeriodList) {
            val dates: List<String> = linePeriod.dates
            for (date in dates) {
                ++index
                if (whichDate == date) {
                    periodChoiceInfo.selected = index
                }
                p = Period()
                val localDate = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE)
                val monthDayLabel = localDate.format(MONTH_DAY_FORMATTER)
                p.point = date
                // For daily leagues the stats time-frame period is the date itself, not the period
                // id.
                p.timeFramePeriod = date
                p.text = String.format(
                    getString(R.string.daily_period_format), linePeriod.period,
                    monthDayLabel
                )
                periodChoiceInfo.periodList.add(p)
            }
        }
        return periodChoiceInfo
    }

    /**
     * Weekly leagues get one entry per lineup period, labelled with its first and last dates; with
     * no lineup periods it falls back to a single current-period entry.
     */
    private fun buildPeriodsForWeeklyLeague(
        rosters: Rosters,
        transactions: Transactions,
        lineupPeriods: List<LineupPeriod>,
        leagueDates: LeagueDates
    ): PeriodChoiceInfo {
        if (lineupPeriods.isEmpty()) {
            return buildPeriodsForUnknownEffectiveLineup(leagueDates)
        }

        val choiceInfo = PeriodChoiceInfo()
        // Matched against period ids: the roster's period under a game_time deadline, else the
        // league's effective period.
        val whichPeriod: String?
        whichPeriod = if (transactions.lineup_deadline?.valueAsString != null
            && "game_time" == transactions.lineup_deadline?.valueAsString) {
            if (rosters.period != null) rosters.period else ""
        } else {
            if (leagueDates.effective_period != null) leagueDates.effective_period else ""
        }
        for (i in lineupPeriods.indices) {
            val lp: LineupPeriod = lineupPeriods[i]
            if (whichPeriod == lp.period) {
                choiceInfo.selected = i
            }
            var startDate: String? = null
            var endDate: String? = null
            val dates: List<String?>? = lp.dates
            // Example: dates [d1, d2, d3] give start d1 and end d3; a single date [d1] is used as
            // both start and end.
            if (dates == null || dates.isEmpty()) {
                startDate = null
                endDate = startDate
            } else if (dates.size > 1) {
                startDate = dates[0]
                endDate = dates[dates.size - 1]
            } else if (dates.size == 1) {
                endDate = dates[0]
                startDate = endDate
            }
            val p = Period()
            val startLocalDate = LocalDate.parse(startDate, DateTimeFormatter.BASIC_ISO_DATE)
            val endLocalDate = LocalDate.parse(endDate, DateTimeFormatter.BASIC_ISO_DATE)
            val startDateTxt = startLocalDate.format(MONTH_DAY_FORMATTER)
            val endDateTxt = endLocalDate.format(MONTH_DAY_FORMATTER)
            // The period's first date is sent as curPeriod, while its id serves as the stats
            // time-frame period.
            p.point = startDate
            p.timeFramePeriod = lp.period
            p.text = String.format(
                getString(R.string.weekly_period_format),
                lp.period,
                startDateTxt,
                endDateTxt
            )
            choiceInfo.periodList.add(p)
        }
        return choiceInfo
    }

    /**
     * Single-entry fallback when lineup timing is neither weekly nor daily, or when a weekly
     * league has no lineup periods; point is effective_point, timeFramePeriod is current_period,
     * and the entry is preselected.
     */
    private fun buildPeriodsForUnknownEffectiveLineup(leagueDates: LeagueDates): PeriodChoiceInfo {
        val effectivePoint = if (leagueDates.effective_point != null) leagueDates.effective_point else ""
        val p = Period()
        p.point = effectivePoint
        p.timeFramePeriod = if (leagueDates.current_period != null) leagueDates.current_period else ""
        p.text = String.format(
            getString(R.string.last_period_format),
            if (leagueDates.current_period != null) leagueDates.current_period else ""
        )
        val choiceInfo = PeriodChoiceInfo()
        choiceInfo.periodList.add(p)
        choiceInfo.selected = 0
        return choiceInfo
    }

    /**
     * Runs after each successful roster response. A new PeriodSpinnerListener is attached every
     * time, so its guard is reset and the selection fired when the adapter is set does not trigger
     * another fetch.
     */
    private fun setupPeriodSpinner(rosterResponse: RosterBody) {
        val spinnerAdapter = ArrayAdapter<Period>(this, R.layout.dropdown_my_team_period_selected)
        spinnerAdapter.setDropDownViewResource(R.layout.dropdown_my_team_period)
        binding.myTeamsPeriodSpinner.onItemSelectedListener = PeriodSpinnerListener()
        val rules = rosterResponse.rules
        val transactions = rules?.transactions ?: Transactions()
        val lineupPeriods = rosterResponse.lineup_periods
        val leagueDates = rosterResponse.league_dates
        // Football always shows a single entry built from current_point and skips the
        // default-period logic entirely.
        if ("football" == myFantasyTeam!!.sport) {
            val periodList = ArrayList<Period>()
            val footballPeriod = Period()
            footballPeriod.point = leagueDates.current_point ?: ""
            footballPeriod.text = String.format(getString(R.string.football_weekly_period_format), footballPeriod.point)
            periodList.add(footballPeriod)
            spinnerAdapter.addAll(periodList)
            binding.myTeamsPeriodSpinner.adapter = spinnerAdapter
            selectPeriod(mSelectedPeriod)
            updateToolbarItemVisibilities()
            return
        }
        val lineupEffective = transactions.lineup_effective
        val choiceInfo: PeriodChoiceInfo = if ("weekly" == lineupEffective) {
            buildPeriodsForWeeklyLeague(rosterResponse.rosters, transactions, lineupPeriods, leagueDates)
        } else if ("daily" == lineupEffective) {
            buildPeriodsForDailyLeague(rosterResponse.rosters, transactions, lineupPeriods, leagueDates)
        } else {
            buildPeriodsForUnknownEffectiveLineup(leagueDates)
        }
        spinnerAdapter.addAll(choiceInfo.periodList)
        binding.myTeamsPeriodSpinner.adapter = spinnerAdapter
        // First restores the previous index; then, only on the first setup, jumps to the
        // server-matched period, which selectPeriod turns into 0 when it is -1.
        selectPeriod(mSelectedPeriod)
        updateToolbarItemVisibilities()
        if (mShouldSetDefaultPeriod) {
            if (binding.myTeamsPeriodSpinner.count > 0) {
                selectPeriod(choiceInfo.selected)
            }
            mShouldSetDefaultPeriod = false
        }
    }

    /**
     * Example: with 3 items, pos 2 is kept, while pos -1 or 5 becomes 0. The clamped value is
     * stored in mSelectedPeriod, so saved state only ever holds a valid index or 0.
     */
    private fun selectPeriod(pos: Int) {
        if (pos >= 0 && pos < binding.myTeamsPeriodSpinner.count) {
            mSelectedPeriod = pos
            binding.myTeamsPeriodSpinner.setSelection(mSelectedPeriod)
        } else {
            mSelectedPeriod = 0
            binding.myTeamsPeriodSpinner.setSelection(mSelectedPeriod)
        }
    }

    /**
     * Loading shows the input blocker and every other state hides it. On Success the roster is
     * always handled, while teams and time frames are handled only when present. On Error the
     * message comes from the payload when it reports an error, otherwise a generic text is used,
     * and both dialogs carry the retry tag.
     */
    fun setupViewModel() {
        viewModel.myTeamDataLD.observe(this) { resource ->
            if (resource is Resource.Loading) {
                enableInputBlocker()
            } else if (resource is Resource.Reset) {
                disableInputBlocker()
            } else if (resource is Resource.Success) {
                disableInputBlocker()
                val body = resource.data ?: return@observe
                if (body.data != null) {
                    handleRosterResponse(body.data!!.roster)
                    if (body.data?.teams != null) {
                        handleTeamsResponse(body.data?.teams!!)
                    }
                    if (body.data?.timeFrames != null) {
                        handleTimeFramesResponse(body.data?.timeFrames!!)
                    }
                    toggleAddPlayerActionButton(body.data!!.roster)
                }
            } else if (resource is Resource.Error) {
                disableInputBlocker()
                if (resource.data != null && resource.data!!.hasError()) {
                    showMsgDialogWithRetry(
                        RETRY_TAG_MY_TEAM_DATA,
                        getString(R.string.error_dialog_title),
                        resource.data!!.getErrorMessage(this)
                    )
                } else {
                    showMsgDialogWithRetry(
                        RETRY_TAG_MY_TEAM_DATA,
                        getString(R.string.error_dialog_title),
                        getString(R.string.error_msg_unknown_error)
                    )
                }
            }
        }
    }

    /**
     * The force-refresh flag is cleared if set; no other branch depends on it here. The
     * player-stats request is built only when the current label differs from the default string.
     * All four requests are sent together, so every selection change reloads the roster, the teams
     * and the time frames as well.
     */
    private fun fetchLeagueRosters() {
        if (fantasySharedPref!!.forceMyTeamsRefresh(
                myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, myFantasyTeam!!.teamId
            )
        ) {
            fantasySharedPref!!.clearForceMyTeamsRefresh(
                myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, myFantasyTeam!!.teamId
            )
        }
        var statsTimeFrameRequest: MyTeamPlayerStatsRequest? = null
        if (getString(R.string.my_team_default_time_frame) != viewModel.curStatsTimeFrameLabel) {
            statsTimeFrameRequest = MyTeamPlayerStatsRequest(
                myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, viewModel.curTeamId,
                viewModel.curStatsTimeFramePeriod, viewModel.curStatsTimeFrameTimeframe, viewModel.curStatsTimeFrameStatsType
            )
        }
        val leagueTeamsRequest = LeagueTeamsRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId)
        // Example: before any period is picked, mCurTimeFramePeriod is null and the time frames
        // are requested for "default".
        val timeFramePeriod: String = if (mCurTimeFramePeriod.isNullOrEmpty()) DEFAULT_TIME_FRAME_PERIOD else mCurTimeFramePeriod!!
        val statsTimeFramesRequest = StatsTimeFramesRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, timeFramePeriod)
        val leagueRostersRequest = LeagueRostersRequest(
            myFantasyTeam!!.sport, myFantasyTeam!!.leagueId,
            viewModel.curTeamId,
            viewModel.curPeriod)
        viewModel.myTeamDataRequest.postValue(
            MyTeamDataRequest2(leagueRostersRequest, leagueTeamsRequest, statsTimeFramesRequest, statsTimeFrameRequest)
        )
    }

    /**
     * Exceptions are shown even when errors are present. The badge, the period spinner and the
     * button listeners are updated only when the body has no errors, and a non-integer pending
     * count shows as 0.
     */
    private fun handleRosterResponse(rosterResponse: DataOrError<RosterBody>) {

        if (rosterResponse.data != null && rosterResponse.data!!.hasExceptions()) {
            showApiMsgDialog(rosterResponse.data!!.exceptions)
        }
        if (rosterResponse.data != null && !rosterResponse.data!!.hasErrors()) {
            var numPending = FantasyDataUtils.defaultIfNotInteger(rosterResponse.data!!.num_pending_transactions, 0)
            binding.myTeamPendingTransactionsBadge.setValue(numPending)
            setupPeriodSpinner(rosterResponse.data!!)
            setupActionButtons()
        }
    }

    /**
     * Rebuilds the team list from scratch. count - 1 is the index of the name just added, so the
     * team matching curTeamId is selected and its name becomes the collapsing toolbar title.
     */
    private fun handleTeamsResponse(leagueTeamsResponse: DataOrError<LeagueTeamsBody>) {
        if (leagueTeamsResponse.data != null && leagueTeamsResponse.data!!.teams != null) {
            binding.teamSelectionSpinner.visibility = View.VISIBLE
            leagueTeams = leagueTeamsResponse.data?.teams ?: emptyList()
            teamsAdapter!!.clear()
            for (team in leagueTeams!!) {
                teamsAdapter!!.add(team.name)
                if (team.id == viewModel.curTeamId) {
                    binding.teamSelectionSpinner.setSelection(teamsAdapter!!.count - 1)
                    binding.collapsingToolbar?.title = team.name
                }
            }
        }
    }

    /**
     * Position 0 is always a synthetic entry with the default label and null fields. The server
     * list follows it, and the entry whose label matches the current one is selected, or position
     * 0 if none matches.
     */
    private fun handleTimeFramesResponse(timeFramesResponse: DataOrError<StatsTimeFramesBody>) {
        var foundCurTimeFrame = false
        val defaultTimeFrame = StatsTimeFrame()
        defaultTimeFrame.display_label = getString(R.string.my_team_default_time_frame)
        timeFramesAdapter!!.clear()
        timeFramesAdapter!!.add(defaultTimeFrame)
        if (timeFramesResponse.data != null && timeFramesResponse.data!!.getTimeframes() != null) {
            binding.timeFrameSpinner.visibility = View.VISIBLE
            val timeFrames = timeFramesResponse.data?.getTimeframes() ?: emptyList()
            for (timeFrame in timeFrames) {
                timeFramesAdapter!!.add(timeFrame)
                if (timeFrame.display_label == viewModel.curStatsTimeFrameLabel) {
                    binding.timeFrameSpinner.setSelection(timeFramesAdapter!!.count - 1)
                    foundCurTimeFrame = true
                }
            }
        }
        if (!foundCurTimeFrame) {
            binding.timeFrameSpinner.setSelection(0)
        }
    }

    /**
     * Unless a restore asked to skip once, the time frame goes back to the default entry at
     * position 0, whose label makes the next fetch omit player stats.
     */
    private fun resetStatsTimeFrameSelection() {
        if (skipResetStatTimeFrames) {
            skipResetStatTimeFrames = false
        } else {
            val firstTimeFrame = binding.timeFrameSpinner.getItemAtPosition(0) as StatsTimeFrame
            viewModel.curStatsTimeFrameLabel = firstTimeFrame.display_label
            viewModel.curStatsTimeFramePeriod = firstTimeFrame.period
            viewModel.curStatsTimeFrameTimeframe = firstTimeFrame.timeframe
            viewModel.curStatsTimeFrameStatsType = firstTimeFrame.stats_type
            binding.timeFrameSpinner.setSelection(0)
        }
    }

    /**
     * Both spinners use the same selected and drop-down layouts, and each has one listener object
     * registered for both item selection and touch.
     */
    private fun setupTeamsAndTimeFramesSpinners() {
        teamsAdapter = ArrayAdapter(this, R.layout.dropdown_my_team_selected)
        teamsAdapter!!.setDropDownViewResource(R.layout.dropdown_my_team)
        binding.teamSelectionSpinner.setAdapter(teamsAdapter)
        binding.teamSelectionSpinner.setOnItemSelectedListener(teamSelectedListener)
        binding.teamSelectionSpinner.setOnTouchListener(teamSelectedListener)
        timeFramesAdapter = ArrayAdapter(this, R.layout.dropdown_my_team_selected)
        timeFramesAdapter!!.setDropDownViewResource(R.layout.dropdown_my_team)
        binding.timeFrameSpinner.setAdapter(timeFramesAdapter)
        binding.timeFrameSpinner.setOnItemSelectedListener(timeFrameSelectedListener)
        binding.timeFrameSpinner.setOnTouchListener(timeFrameSelectedListener)
    }

    /**
     * Reattached after every successful roster response. The launching buttons clear
     * isToolbarActionButtonsEnabled before starting, so a second quick tap is ignored. More and
     * Odds check the flag without clearing it.
     */
    private fun setupActionButtons() {
        binding.myTeamEditLineupButton.setOnClickListener {
            if (!isToolbarActionButtonsEnabled) return@setOnClickListener
            isToolbarActionButtonsEnabled = false
            startEditLineup()
        }
        binding.myTeamAddPlayerButton.setOnClickListener {
            if (!isToolbarActionButtonsEnabled) return@setOnClickListener
            isToolbarActionButtonsEnabled = false
            startAddPlayer()
        }
        binding.myTeamProposeTradeButton.setOnClickListener {
            if (!isToolbarActionButtonsEnabled) return@setOnClickListener
            isToolbarActionButtonsEnabled = false
            startProposeTrade()
        }
        binding.myTeamPendingTransactionsButton.setOnClickListener {
            if (!isToolbarActionButtonsEnabled) return@setOnClickListener
            isToolbarActionButtonsEnabled = false
            startPendingTransactions()
        }
        binding.myTeamMoreButton.setOnClickListener {
            if (!isToolbarActionButtonsEnabled) return@setOnClickListener
            showMoreDialog()
        }
        binding.myTeamOddsButton.setOnClickListener {
            if (!isToolbarActionButtonsEnabled) return@setOnClickListener
            startOdds()
        }
    }

    /**
     * which is the position in the array above, matched by the index constants; each choice clears
     * the button flag before launching.
     */
    private fun showMoreDialog() {
        val dialog = MaterialAlertDialogBuilder(this)
        dialog.setItems(
            arrayOf(
                getString(R.string.my_team_more_edit_team_info),
                getString(R.string.my_team_more_roster_grid),
                getString(R.string.my_team_more_scout_team)
            )
        ) { dialog: DialogInterface?, which: Int ->
            when (which) {
                EDIT_TEAM_INFO_INDEX -> {
                    isToolbarActionButtonsEnabled = false
                    startEditTeamInfo()
                }
                ROSTER_GRID_INDEX -> {
                    isToolbarActionButtonsEnabled = false
                    startRosterGrid()
                }
                SCOUT_TEAM_INDEX -> {
                    isToolbarActionButtonsEnabled = false
                    startScoutTeam()
                }
            }
        }
        dialog.show()
    }

    // Start various activities
    private fun startEditLineup() {
        val intent = ActivityUtils.IntentBuilder(this, EditLineupActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .lineupPeriod(viewModel.curPeriod)
            .isMyTeamFlowActivity(true)
            .teamId(viewModel.curTeamId)
            .build()
        startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_LINEUP)
    }

    private fun startAddPlayer() {
        val intent = ActivityUtils.IntentBuilder(this, PlayersStatsActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .isMyTeamFlowActivity(true)
            .build()
        startActivityForResult(intent, Constants.REQUEST_CODE_PLAYER_STATS)
    }

    /**
     * The opponent's team id is passed only when an opponent roster is being viewed; otherwise the
     * trade screen gets only the user's team.
     */
    fun startProposeTrade() {
        val intent: Intent
        intent = if (viewModel.isViewingOpponentRoster) {
            ActivityUtils.IntentBuilder(this, TradePlayersActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .teamId(viewModel.curTeamId)
                .isMyTeamFlowActivity(true)
                .build()
        } else {
            ActivityUtils.IntentBuilder(this, TradePlayersActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .isMyTeamFlowActivity(true)
                .build()
        }
        startActivityForResult(intent, Constants.REQUEST_CODE_PROPOSE_TRADE)
        overridePendingTransition(R.anim.slide_up_enter, R.anim.slide_down_exit)
    }

    fun startPendingTransactions() {
        val intent = ActivityUtils.IntentBuilder(this, PendingTransactionsActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .isMyTeamFlowActivity(true)
            .build()
        startActivityForResult(intent, Constants.REQUEST_CODE_PENDING_TRANSACTIONS)
    }

    fun startEditTeamInfo() {
        val intent = ActivityUtils.IntentBuilder(this, EditTeamInfoActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .isMyTeamFlowActivity(true)
            .build()
        startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_TEAM_INFO)
    }

    /**
     * Started without a request code, so returning from here triggers no refetch.
     */
    fun startRosterGrid() {
        val intent = ActivityUtils.IntentBuilder(this, RosterGridActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .isMyTeamFlowActivity(true)
            .build()
        startActivity(intent)
    }

    fun startScoutTeam() {
        val intent = ActivityUtils.IntentBuilder(this, ScoutTeamActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .isMyTeamFlowActivity(true)
            .build()
        startActivity(intent)
    }

    /**
     * Also started without a request code, so no refetch happens on return.
     */
    private fun startOdds() {
        val intent = ActivityUtils.IntentBuilder(this, OddsActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .isMyTeamFlowActivity(true)
            .build()
        startActivity(intent)
    }

    private fun startLineupOptimizer() {
        val intent = ActivityUtils.IntentBuilder(this, LineupOptimizerActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .isMyTeamFlowActivity(true)
            .build()
        startActivityForResult(intent, Constants.REQUEST_CODE_LINEUP_OPTIMIZER)
    }

    /**
     * Any result other than OK is ignored. Most OK results refetch, because the roster, lineup or
     * team info may have changed.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            Constants.REQUEST_CODE_EDIT_LINEUP -> {
                mTryToShowReviewPrompt = true
                fetchLeagueRosters()
            }
            Constants.REQUEST_CODE_PENDING_TRANSACTIONS, Constants.REQUEST_CODE_PLAYER_STATS -> fetchLeagueRosters()
            Constants.REQUEST_CODE_PLAYER_PROFILE -> {
                // Relaunch the screen the player profile asked for, keeping the my-team flow
                if (data != null && data.getIntExtra("extra_player_profile_request_code", -1) != -1) {
                    val prevReqCode = data.getIntExtra("extra_player_profile_request_code", -1)
                    data.putExtra("extra_my_team_flow_activity", true)
                    startActivityForResult(data, prevReqCode)
                }
            }
            Constants.REQUEST_CODE_ADD_PLAYER, Constants.REQUEST_CODE_DROP_PLAYER -> fetchLeagueRosters()
            Constants.REQUEST_CODE_EDIT_TEAM_INFO -> fetchLeagueRosters()
            Constants.REQUEST_CODE_LINEUP_OPTIMIZER -> fetchLeagueRosters()
        }
    }

    /**
     * Turns off the base class's default tracking; initMyTeams sends this screen's page state
     * instead.
     */
    override val isUsingDefaultOmnitureTracking: Boolean get() {
        return false
    }

    /**
     * Applies a user-picked period: stores point as curPeriod, its timeFramePeriod and the
     * position. It resets the stats time frame before fetching, so that the request goes out with
     * the reset values.
     */
    private inner class PeriodSpinnerListener : AdapterView.OnItemSelectedListener {
        // Skips the first selection event, fired when the adapter is set
        var mGuard = true
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            if (mGuard) {
                mGuard = false
                return
            }
            val period = parent.getItemAtPosition(position) as Period
            viewModel.curPeriod = period.point
            mCurTimeFramePeriod = period.timeFramePeriod
            mSelectedPeriod = position
            resetStatsTimeFrameSelection()
            fetchLeagueRosters()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
