/*
 * Runs a three-step trade wizard (acquire, offer, review) in one container view, swapping a
 * fragment per step and showing the step in the toolbar. Data moves through TradeViewModel: the
 * activity posts requests, observes four result streams (my roster with league teams, the opponent
 * roster, submit, reject) and writes results into the view model's trade context, which fragments
 * receive as EventBus TradeContextUpdatedEvent posts. An integer state names the request still
 * owed, so onResume and retry events can reissue it. That state, the step index and the in-flight
 * flags survive recreation through the saved Bundle. Counter offers reject the existing trade and
 * submit only after the reject succeeds.
 */
package com.renvivex.sports.fantasy.ui.trade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AndroidRuntimeException
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Wildcard
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.team.assets.DraftPickInventory
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsBody
import com.renvivex.sports.fantasy.data.team.assets.TeamsContext
import com.renvivex.sports.fantasy.data.trade.TradeBody
import com.renvivex.sports.fantasy.data.trade.TradeLedgerException
import com.renvivex.sports.fantasy.databinding.ActivityTradePlayerBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.roster.Lineup
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.model.trade.MyTeamRosterAndLeagueTeams
import com.renvivex.sports.fantasy.model.trade.OpponentTeamRoster
import com.renvivex.sports.fantasy.model.trade.TradeInventory
import com.renvivex.sports.fantasy.model.trade.TradeLedger
import com.renvivex.sports.fantasy.model.trade.asset.PlayerAsset
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.GetMyTeamRosterAndLeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.GetOpponentTeamRosterRequest
import com.renvivex.sports.fantasy.repository.PendingTradeActionRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitTradeRequest
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.pendingtransactions.PendingTransactionsActivity
import com.renvivex.sports.fantasy.ui.trade.acquire.AcquireAssetsFragment
import com.renvivex.sports.fantasy.ui.trade.offer.OfferAssetsFragment
import com.renvivex.sports.fantasy.ui.trade.payload.ModifyTradePayload
import com.renvivex.sports.fantasy.ui.trade.payload.SubmitTradePayload
import com.renvivex.sports.fantasy.ui.trade.review.ReviewTradeFragment
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.StatFilterUtils
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.logger.Logger
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The SelectTeamListener side supplies onSelectTeam and the teams list; teams reads the trade
 * context, which updateTradeContext fills with every league team except the offering one.
 */
class TradePlayersActivity : BaseActivity(), SelectTeamDialog.SelectTeamListener {

    /**
     * Inflated in onCreate before setupToolbar, which reads tradePlayerToolbar from it, and later
     * used for the progress bar and the submit button.
     */
    private lateinit var binding: ActivityTradePlayerBinding

    // ===============================================================================
    // State
    // ===============================================================================
    var mCurTradePlayersState = TradePlayersState.ERROR

    /**
     * Set once onSelectTeam gets past its early returns and saved across recreation, so
     * notifyObserversTeamsAvailable opens the team dialog on its own at most once per flow.
     */
    private var mSelectTeamDialogShown = false
    /**
     * Set when a submit request is issued and cleared on the first non-Loading, non-Reset
     * response; while it or mIsRejectingTrade is true, fetchOrSubmitData does not send the trade
     * again on resume or retry.
     */
    private var mIsSubmittingTrade = false
    /**
     * Same role as mIsSubmittingTrade but for the reject call that precedes a counter offer.
     */
    private var mIsRejectingTrade = false

    /*
     * When set, teamId and/or playerId preselect the team and player involved in the trade.
     */
    private var mPreselectTeamId: String? = null
    /**
     * Not written to the saved Bundle; onCreate reads both preselect ids from the intent again on
     * every creation, recreation included.
     */
    private var mPreselectPlayerId: String? = null

    // ===============================================================================
    // Data
    // ===============================================================================
    private val mTradeViewModel: TradeViewModel by viewModels()
    /**
     * Filled from league rules in updateTradeContext; initTradeContext reads it before any
     * response arrives, so on a fresh launch the stat filters are built with null here.
     */
    private var mStatWildcards: List<Wildcard>? = null

    // ===============================================================================
    // Requests
    // ===============================================================================
    private val RETRY_TAG_FETCH_MY_TEAM_ROSTER_AND_LEAGUE_TEAMS =
        "retry_tag_fetch_my_team_roster_and_league_teams"
    /**
     * Tags for the retry dialogs; the RetryApiRequestEvent and CancelApiRequestEvent handlers
     * react only to events carrying one of these four tags.
     */
    val RETRY_TAG_FETCH_OPPONENT_TEAM_ROSTER = "retry_tag_fetch_opponent_team_roster"
    val RETRY_TAG_SUBMIT_TRADE = "retry_tag_submit_trade"
    val RETRY_TAG_REJECT_TRADE = "retry_tag_reject_trade"

    /**
     * Analytics state name for the first step; moveFromAcquireStep and moveFromOfferPlayersStep
     * send their own names when the wizard advances.
     */
    override val omnitureName = "FragmentPlayerTrade_Wanted"

    // ===============================================================================
    // Internal
    // ===============================================================================
    private var mCurStepNOfM = STEP_1_ACQUIRE_PLAYERS

    /**
     * Order matters: the toolbar must exist before updateToolbarHeader, and the observers are
     * attached before the first launch sets the FETCH state that onResume acts on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTradePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)
        setupToolbar()
        // Restores the state machine, step and flags; the header is refreshed here because on a
        // fresh launch only initTradeFlow sets it.
        if (savedInstanceState != null) {
            mCurTradePlayersState =
                savedInstanceState.getInt(STATE_CUR_TRADE_PLAYERS_STATE)
            mCurStepNOfM = savedInstanceState.getInt(STATE_CUR_STEP_N_OF_M)

            mSelectTeamDialogShown = savedInstanceState.getBoolean(STATE_SELECT_TEAM_DIALOG_SHOWN)
            mIsSubmittingTrade = savedInstanceState.getBoolean(ARG_IS_SUBMITTING_TRADE)
            mIsRejectingTrade = savedInstanceState.getBoolean(ARG_IS_REJECTING_TRADE)
            updateToolbarHeader()
        }
        // Runs on every creation because the observers are bound to this activity instance, while
        // the viewModels() view model outlives configuration changes.
        setupViewModel()


        // ===============================================================================
        // Extract intent extras
        // ===============================================================================
        mPreselectPlayerId = intent.getStringExtra("extra_player_id")
        mPreselectTeamId = intent.getStringExtra("extra_team_id")

        // ===============================================================================
        // Initialize Data
        // ===============================================================================
        if (savedInstanceState == null) {
            // Fresh launch only: clear old trade data, build the ledger, check my team id, then
            // add the first fragment. The network fetch itself starts in onResume, which sees
            // FETCH_MY_TEAM_ROSTER_AND_LEAGUE_TEAMS set by initTradeFlow.
            mTradeViewModel.clearTradeData()
            initTradeContext()
            initPlayerTradeStep()
            initTradeFlow()
        } else {
            // On recreation the fragment manager restores the fragments; only the submit button's
            // click listener needs attaching again.
            setupToolbarButtons()
        }
    }

    /**
     * Each stream has its own handler; results are applied to the shared trade context on the main
     * thread, where LiveData delivers observer callbacks.
     */
    private fun setupViewModel() {
        mTradeViewModel.myTeamRosterAndLeagueTeamsLD.observe(this) { resource ->
            handleMyTeamRosterAndLeagueTeamsResponse(
                resource
            )
        }
        mTradeViewModel.opponentTeamRosterLD.observe(this) { resource ->
            handleOpponentTeamRosterResponse(
                resource
            )
        }
        mTradeViewModel.submitTradeLD.observe(this) { resource ->
            handleSubmitTradeResponse(
                resource
            )
        }
        mTradeViewModel.rejectTradeLD.observe(this) { resource ->
            handleRejectTradeResponse(
                resource
            )
        }
    }

    /**
     * Reset and Loading only toggle the progress bar. An error shows a retry dialog whose tag
     * sends control back through fetchOrSubmitData. The state is still
     * FETCH_MY_TEAM_ROSTER_AND_LEAGUE_TEAMS then, so the same fetch is repeated.
     */
    private fun handleMyTeamRosterAndLeagueTeamsResponse(response: Resource<DataOrError<MyTeamRosterAndLeagueTeams>>) {
        if (response is Resource.Reset) {
            showProgressIndicator(false)
            return
        }
        if (response is Resource.Loading) {
            showProgressIndicator(true)
            return
        }
        showProgressIndicator(false)
        if (response is Resource.Error) {
            showMsgDialogWithRetry(
                RETRY_TAG_FETCH_MY_TEAM_ROSTER_AND_LEAGUE_TEAMS,
                getString(R.string.error_dialog_title),
                response.data?.errorMessage,
                true,
                true
            )
        } else if (response is Resource.Success) {
            val data = response.data?.data
            // A success with no payload ends the whole flow rather than leaving an empty wizard on
            // screen.
            if (data == null) {
                Toast.makeText(
                    applicationContext,
                    R.string.trade_unable_to_fetch_my_team_roster,
                    Toast.LENGTH_SHORT
                ).show()
                forceFinishTradeFlow()
                return
            }
            // ERROR makes fetchOrSubmitData do nothing on later resumes, so the failed fetch is
            // not repeated automatically.
            if (!data.isValid) {
                mCurTradePlayersState =
                    TradePlayersState.ERROR
                // A specific message exists only for invalid league teams. Example: isValid false
                // but isLeagueTeamsValid true gives a null message, so the generic API dialog is
                // shown with no exceptions.
                val message = if (!data.isLeagueTeamsValid) {
                    getString(R.string.unable_to_fetch_league_teams)
                } else {
                    null
                }
                if (message == null || message.isEmpty()) {
                    showApiMsgDialog(null)
                } else {
                    showMsgDialog(
                        getString(R.string.api_error),
                        "$message\n${getString(R.string.request_failed_please_try_again_later)}"
                    )
                }
                return
            }
            // Returns false when updateTradeContext has already finished the activity for a
            // missing ledger or offering team; observers are then not notified.
            val contextUpdated = updateTradeContext(data)
            if (contextUpdated) {
                notifyObserversTeamsAvailable()
            }
        }
    }

    /**
     * Reset hides and Loading shows the progress bar; an error offers a retry that refetches,
     * because the state is still FETCH_OPPONENT_ROSTER.
     */
    private fun handleOpponentTeamRosterResponse(response: Resource<DataOrError<OpponentTeamRoster>>) {
        when (response) {
            is Resource.Reset, is Resource.Loading -> showProgressIndicator(response is Resource.Loading)
            is Resource.Error -> {
                showProgressIndicator(false)
                showMsgDialogWithRetry(
                    RETRY_TAG_FETCH_OPPONENT_TEAM_ROSTER,
                    getString(R.string.error_dialog_title),
                    response.data?.errorMessage,
                    true,
                    true
                )
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                val tradePlayer = response.data?.data
                // Only a toast here: the state stays FETCH_OPPONENT_ROSTER, so the next onResume
                // asks for the opponent roster again.
                if (tradePlayer == null) {
                    Toast.makeText(
                        applicationContext,
                        R.string.trade_unable_to_fetch_opponent_roster,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // Set before the exception check, so an opponent response carrying exceptions is
                // not refetched on resume.
                mCurTradePlayersState =
                    TradePlayersState.IDLE

                // Check for TeamAssets exceptions
                if (tradePlayer.teamAssetsBody?.hasResponse() == false) {
                    showApiMsgDialog(tradePlayer.teamAssetsBody?.exceptions)
                    return
                }

                // If pre-selecting for a team and is not for my team, update trade context to include the
                // selected team to trade with.
                val preselectedTeamId = mPreselectTeamId
                var teamFromOpponent: TeamsContext.Team? = null
                // Runs when a non-empty team id was preselected and either no player was
                // preselected or that team is not mine. The ledger's opponent is set only when the
                // response's team context contains that id, and it takes the name from there.
                if (!preselectedTeamId.isNullOrEmpty() && !preselectingForMyTeam()) {
                    teamFromOpponent =
                        getTeamFromOpponent(tradePlayer, preselectedTeamId) // Opponent team to trade with
                    if (teamFromOpponent != null) {
                        mTradeViewModel.tradeContext.tradeLedger!!
                            .acquiringFromTeam =
                                TradeLedger.Team(
                                    preselectedTeamId,
                                    teamFromOpponent.name
                                )
                    }
                }
                // Runs after acquiringFromTeam may have been set, so the lineup is built with the
                // new opponent id.
                updateTradeContextWithOpponentLineup(tradePlayer)
                // Fragments refresh from this post; the same context object is sent each time, now
                // holding the opponent lineup and draft picks.
                EventBus.getDefault()
                    .post(Events.TradeContextUpdatedEvent(mTradeViewModel.tradeContext))
            }
        }
    }

    /**
     * Same Reset and Loading handling as the roster handlers; any other response ends the
     * in-flight submit.
     */
    private fun handleSubmitTradeResponse(response: Resource<DataOrError<TradeBody>>) {
        if (response is Resource.Reset) {
            showProgressIndicator(false)
            return
        }
        if (response is Resource.Loading) {
            showProgressIndicator(true)
            return
        }
        // Cleared before the result is inspected, so a retry or resume may send the trade again.
        mIsSubmittingTrade = false
        showProgressIndicator(false)
        if (response is Resource.Error) {
            showMsgDialogWithRetry(
                RETRY_TAG_SUBMIT_TRADE,
                getString(R.string.error_dialog_title),
                response.data?.errorMessage,
                true,
                true
            )
        } else if (response is Resource.Success) {
            val dataOrError = response.data
            // A success without a DataOrError ends the flow after a toast; state ERROR keeps any
            // later resume from resubmitting.
            if (dataOrError == null) {
                mCurTradePlayersState =
                    TradePlayersState.ERROR
                isToolbarActionButtonsEnabled = true
                Toast.makeText(
                    applicationContext,
                    R.string.trade_unable_to_submit_trade,
                    Toast.LENGTH_SHORT
                ).show()
                forceFinishTradeFlow()
                return
            }
            mCurTradePlayersState = TradePlayersState.IDLE
            val tradeBody = dataOrError.data
            // Server-side exceptions keep the user on the review step: IDLE stops automatic
            // resubmission and the toolbar button is enabled again for another attempt.
            if (tradeBody != null && tradeBody.hasExceptions()) {
                showApiMsgDialog(tradeBody.exceptions)
                isToolbarActionButtonsEnabled = true
                return
            }

            // Success
            mTradeViewModel.reset()
            Toast.makeText(this, getString(R.string.trade_submitted), Toast.LENGTH_SHORT).show()
            val intent = ActivityUtils.IntentBuilder(this, PendingTransactionsActivity::class.java)
                .myFantasyTeam(myFantasyTeam).clearTop().build()
            intent.putExtra("startWithTrades", true)
            startActivity(intent)
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Reject Existing Trade Response
     */
    private fun handleRejectTradeResponse(response: Resource<DataOrError<TradeBody>>) {
        // Reset and Loading only toggle the progress bar.
        if (response is Resource.Reset) {
            showProgressIndicator(false)
            return
        }
        if (response is Resource.Loading) {
            showProgressIndicator(true)
            return
        }
        // The state is still SUBMIT_TRADE from submitCounterOfferOrTrade, so a retry goes back
        // through submitCounterOfferOrTrade and issues the reject again.
        mIsRejectingTrade = false
        showProgressIndicator(false)
        if (response is Resource.Error) {
            showMsgDialogWithRetry(
                RETRY_TAG_REJECT_TRADE,
                getString(R.string.error_dialog_title),
                response.data?.errorMessage,
                true,
                true
            )
        } else if (response is Resource.Success) {
            val dataOrError = response.data
            // Both a null DataOrError and a null body count as failure and end the flow; only a
            // real body leads on to the counter-offer submit.
            if (dataOrError?.data == null) {
                Toast.makeText(
                    applicationContext,
                    R.string.trade_unable_to_complete_reject_failed,
                    Toast.LENGTH_SHORT
                ).show()
                forceFinishTradeFlow()
                return
            }

            // The existing trade was rejected; submit the counter offer.
            submitTrade()
        }
    }

    // ========================================================================
    // Lifecycle and Helpers
    // ========================================================================
    override fun onResume() {
        super.onResume()
        // Drives the state machine on every resume. FETCH states reissue their request and
        // SUBMIT_TRADE resubmits unless a submit or reject is in flight. IDLE and ERROR do nothing.
        fetchOrSubmitData()
    }

    /**
     * Only the step, the state machine and three flags go in the Bundle. The ledger and
     * inventories live in the view model. fetchOrSubmitData ends the flow if the ledger is null in
     * any state other than the first fetch.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CUR_STEP_N_OF_M, mCurStepNOfM)
        outState.putInt(STATE_CUR_TRADE_PLAYERS_STATE, mCurTradePlayersState)

        outState.putBoolean(STATE_SELECT_TEAM_DIALOG_SHOWN, mSelectTeamDialogShown)
        outState.putBoolean(ARG_IS_SUBMITTING_TRADE, mIsSubmittingTrade)
        outState.putBoolean(ARG_IS_REJECTING_TRADE, mIsRejectingTrade)
    }

    /**
     * At step 0 the view model is reset and super closes the activity, since the first fragment
     * was added without a back stack entry. Later steps step back one and let super pop the entry
     * added when the wizard advanced. The toolbar's up arrow also comes here.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DeprecatedCallableAddReplaceWith")
    override fun onBackPressed() {
        if (mCurStepNOfM == STEP_1_ACQUIRE_PLAYERS) {
            mTradeViewModel.reset()
        } else {
            --mCurStepNOfM
            updateToolbarHeader()
        }
        super.onBackPressed()
    }

    // ==================================================================================
    // SelectTeamListener
    // ==================================================================================
    override fun onSelectTeam() {
        // Example: a counter offer returns at once, and so does a preselected team "7" with no
        // preselected player, because preselectingForMyTeam is false then.
        val ledger = mTradeViewModel.tradeContext.tradeLedger!!
        // Not for counter offers
        if (TradeLedger.COUNTER_OFFER == ledger.tradeTransactionType) {
            return
        }
        if (mPreselectTeamId != null && !preselectingForMyTeam()) {
            return
        }
        // Marked as shown before the duplicate check. A dialog restored by the fragment manager
        // after recreation is found by tag and not shown twice.
        mSelectTeamDialogShown = true
        val existingFragment = supportFragmentManager.findFragmentByTag(
            FRAGMENT_TAG_SELECTED_TEAM_DIALOG
        )
        if (existingFragment != null) {
            return
        }
        val ft = supportFragmentManager.beginTransaction()
        val newFragment = SelectTeamDialog()
        newFragment.show(ft, FRAGMENT_TAG_SELECTED_TEAM_DIALOG)
    }

    /**
     * Backs the team picker; empty until the first roster and league teams response is applied.
     */
    override val teams: List<Team>
        get() {
            return mTradeViewModel.tradeContext.teamsInLeague
        }

    // ==================================================================================
    // Create Data
    // ==================================================================================
    private fun initTradeContext() {
        // When the extra key is present the ledger comes from it, else a new TradeLedger is used.
        // createIntent with a ledger puts the key even for a null ledger. That gives a null ledger
        // here, which updateTradeContext later answers by ending the flow.
        val tradeContext = mTradeViewModel.tradeContext
        val tradeLedger = if (intent.hasExtra(
                EXTRA_TRADE_LEDGER
            )
        ) {
            intent.getParcelableExtra<TradeLedger>(
                EXTRA_TRADE_LEDGER
            )
        } else {
            TradeLedger()
        }
        tradeContext.tradeLedger = tradeLedger
        tradeContext.myFantasyTeam = myFantasyTeam
        if (tradeLedger != null) {
            // A missing offering team, or one with a null or empty id, is replaced by my team, so
            // updateTradeContext and the lineup always have an offering id to use.
            if (tradeLedger.offeringTeam == null || tradeLedger.offeringTeam!!.id == null
                || tradeLedger.offeringTeam!!.id!!.isEmpty()
            ) {
                tradeLedger.offeringTeam =
                    TradeLedger.Team(
                        myFantasyTeam?.teamId ?: "",
                        myFantasyTeam!!.teamName
                    )
            }
        }

        // Initialize stat filters.
        val statFilters =
            StatFilterUtils.buildStatFilterArrayForOverviewDataTable(
                this,
                myFantasyTeam!!.leagueKey.sport,
                myFantasyTeam!!.leagueScoringType,
                mStatWildcards
            )
        // requireNoNulls throws IllegalArgumentException if any filter in the array is null, and
        // the !! throws if the pair's first value is null.
        tradeContext.statFilters = statFilters.first!!.requireNoNulls()
    }

    /**
     * Sets the state that the first onResume turns into the roster fetch. The second argument is
     * true only when an opponent team was preselected. The fragment is added without
     * addToBackStack, so Back at step 1 leaves the activity.
     */
    private fun initTradeFlow() {
        updateToolbarHeader()
        mCurTradePlayersState =
            TradePlayersState.FETCH_MY_TEAM_ROSTER_AND_LEAGUE_TEAMS
        val acquireAssetsFragment = AcquireAssetsFragment.newInstance(
            myFantasyTeam,
            mPreselectTeamId != null && !preselectingForMyTeam()
        )
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_in_enter,
                R.anim.slide_left_out_exit,
                R.anim.slide_right_in_pop_enter,
                R.anim.slide_right_out_pop_exit
            )
            .add(
                R.id.container,
                acquireAssetsFragment,
                AcquireAssetsFragment.TAG
            )
        ft.commit()
    }

    /**
     * A null or empty team id for my team stops the launch with an exception instead of starting
     * requests without a team.
     */
    private fun initPlayerTradeStep() {
        mCurStepNOfM = STEP_1_ACQUIRE_PLAYERS
        val myTeamId = myFantasyTeam!!.teamId
        if (myTeamId.isNullOrEmpty()) {
            throw AndroidRuntimeException("Must pass in a non-empty MY_TEAM_ID.")
        }
    }

    // ==================================================================================
    // Header and Toolbar
    // ==================================================================================
    private fun updateToolbarHeader() {
        // The step is 0-based, so mCurStepNOfM 1 formats the title with 2 and 3 and sets the
        // offer-players subtitle; any other value keeps the old subtitle.
        supportActionBar!!.apply {
            title = getString(R.string.step_n_of_m, mCurStepNOfM + 1, 3)
            when (mCurStepNOfM) {
                STEP_1_ACQUIRE_PLAYERS -> supportActionBar!!.setSubtitle(R.string.acquire_players)
                STEP_2_OFFER_PLAYERS -> supportActionBar!!.setSubtitle(R.string.offer_players)
                STEP_3_REVIEW_TRADE -> supportActionBar!!.setSubtitle(R.string.review_trade)
            }
        }
    }

    /**
     * The navigation click is routed to onBackPressed so the up arrow and the system Back key
     * share one path.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.tradePlayerToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.tradePlayerToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    // ==================================================================================
    // State Machine
    // ==================================================================================
    private fun fetchOrSubmitData() {
        // Only the first fetch may run without a ledger, because updateTradeContext checks for
        // that itself; in every other state a null ledger ends the flow. IDLE and ERROR match no
        // branch.
        val ledger = mTradeViewModel.tradeContext.tradeLedger
        if (mCurTradePlayersState != TradePlayersState.FETCH_MY_TEAM_ROSTER_AND_LEAGUE_TEAMS &&
            ledger == null
        ) {
            forceFinishTradeFlow()
            return
        }
        when (mCurTradePlayersState) {
            TradePlayersState.FETCH_MY_TEAM_ROSTER_AND_LEAGUE_TEAMS -> fetchMyTeamRosterAndLeagueTeams()
            TradePlayersState.FETCH_OPPONENT_ROSTER -> fetchOpponentRoster()
            TradePlayersState.SUBMIT_TRADE -> if (!mIsSubmittingTrade && !mIsRejectingTrade) submitCounterOfferOrTrade()
        }
    }

    /*
     * Force finish the trade flow from any weird state.
     */
    private fun forceFinishTradeFlow() {
        // Returns RESULT_OK on every path that uses it, cancel and failure included.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * After my roster is applied: go IDLE, attach the submit button and publish the context.
     * Counter offers and preselected opponents fetch the opponent roster at once. Otherwise the
     * team dialog opens once if nothing is chosen to acquire yet.
     */
    private fun notifyObserversTeamsAvailable() {
        mCurTradePlayersState =
            TradePlayersState.IDLE
        setupToolbarButtons()
        EventBus.getDefault()
            .post(Events.TradeContextUpdatedEvent(mTradeViewModel.tradeContext))
        val tradeLedger = mTradeViewModel.tradeContext.tradeLedger!!
        if (TradeLedger.COUNTER_OFFER == tradeLedger.tradeTransactionType ||
            mPreselectTeamId != null && !preselectingForMyTeam()
        ) {
            fetchOpponentRoster()
            return
        }
        if (!mSelectTeamDialogShown && !tradeLedger.hasAssetsToAcquire()) {
            onSelectTeam()
        }
    }

    /**
     * Each tap disables the button before advancing. The step helpers, responses and
     * EnableSubmitEvent enable it again, but after a successful move from step 1 only
     * EnableSubmitEvent does, within this class.
     */
    private fun setupToolbarButtons() {
        binding.toolbarSubmitButton.setOnClickListener {

            // Prevent double-tap and other mishaps.
            if (!isToolbarActionButtonsEnabled) {
                return@setOnClickListener
            }
            isToolbarActionButtonsEnabled = false
            moveToNextStep()
        }
    }

    /**
     * Posts the request into the view model; the answer comes back through
     * myTeamRosterAndLeagueTeamsLD. The state is not changed here, so calls from
     * TradeContextRequestEvent leave it as it was.
     */
    private fun fetchMyTeamRosterAndLeagueTeams() {
        showProgressIndicator(true)
        mTradeViewModel.myTeamRosterAndLeagueTeamsRequest.postValue(
            GetMyTeamRosterAndLeagueTeamsRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId,
                myFantasyTeam!!.teamId
            )
        )
    }

    /**
     * Crashlytics - Debug for invalid TradeLedger.
     */
    private fun sendCrashlyticsDebugLog() {
        // Locale.US keeps the number and boolean formatting independent of the device locale; the
        // five values are the step, state and three flags at the moment of failure.
        val debug = String.format(
            Locale.US,
            "Invalid TradeLedger. Force finish trade flow. "
                    + "-> { curStep: %1\$d, curTradePlayerrState: %2\$d, isTeamDialogShown: %3\$b, "
                    + "isSubmittingTrade: %4\$b, isRejectingTrade: %5\$b }",
            mCurStepNOfM,
            mCurTradePlayersState,
            mSelectTeamDialogShown,
            mIsSubmittingTrade,
            mIsRejectingTrade
        )
        Logger.e(debug)
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Recorded as a non-fatal exception, so the flow then ends through forceFinishTradeFlow
        // without a crash.
        crashlytics.recordException(TradeLedgerException(debug))
    }

    private fun updateTradeContext(data: MyTeamRosterAndLeagueTeams): Boolean {
        val tradeLedger = mTradeViewModel.tradeContext.tradeLedger
        if (tradeLedger == null || tradeLedger.offeringTeam == null) {
            sendCrashlyticsDebugLog()
            forceFinishTradeFlow()
            return false
        }
        // Only daily-lineup baseball leagues get the effective point and tradeType
        // LEAGUE_BASEBALL_DAILY. Other leagues keep whatever the trade context already held.
        val transactions = data.leagueRules?.transactions
        mStatWildcards = data.leagueRules?.wildcards
        // For Daily Baseball only, set points for all players retrieved for trades
        if (myFantasyTeam!!.leagueKey.sport == "baseball") {
            if ("daily" == transactions?.lineup_effective) {
                mTradeViewModel.tradeContext.point = data.effectivePoint
                mTradeViewModel.tradeContext.tradeType = TradeContext.LEAGUE_BASEBALL_DAILY
            }
        }
        // The offering lineup is keyed by the ledger's offering team id, which initTradeContext
        // guarantees was filled.
        mTradeViewModel.tradeContext.tradeInventory.offeringTeamLineup =
            Lineup(
                mTradeViewModel.tradeContext.tradeLedger!!
                    .offeringTeam?.id,
                data.teamAssetsBody, data.leagueRules, data.effectivePoint
            )
        mTradeViewModel.tradeContext.tradeInventory.offeringTeamDraftPicks =
            combineCurrentAndFutureDraftPicks(data.teamAssetsBody?.team_assets)
        // Drops the offering team from the league list so it cannot be picked as the opponent; a
        // missing teams body gives an empty list.
        val otherTeams = data.leagueTeamsBody?.teams
            ?.filter { team -> tradeLedger.offeringTeam?.id != team.id }
            ?: emptyList()
        val teamsInLeague = mTradeViewModel.tradeContext.teamsInLeague
        mTradeViewModel.tradeContext.teamsInLeague = otherTeams
        mTradeViewModel.tradeContext.leagueRules = data.leagueRules

        // Pre-select any players for the team making the offer.
        if (mPreselectPlayerId != null && preselectingForMyTeam()) {
            val playerAsset =
                PlayerAsset(
                    mPreselectPlayerId
                )
            mTradeViewModel.tradeContext.tradeLedger!!.offerPlayer(playerAsset)
        }
        return true
    }

    /**
     * Returns an empty inventory when there are no assets or both pick lists are null; otherwise
     * current picks are added before future picks.
     */
    private fun combineCurrentAndFutureDraftPicks(assets: TeamAssetsBody.TeamAssets?): DraftPickInventory {
        val draftPickInventory = DraftPickInventory()
        if (assets == null || (assets.draft_picks == null && assets.future_draft_picks == null)) {
            return draftPickInventory
        }
        draftPickInventory.addDraftPickInventoryData(assets.draft_picks)
        draftPickInventory.addDraftPickInventoryData(assets.future_draft_picks)
        return draftPickInventory
    }

    /**
     * The state is set first so a resume or retry during the request fetches again. The opponent
     * is the preselected team when it is not mine, else the ledger's acquiring team, which may
     * still be null.
     */
    private fun fetchOpponentRoster() {
        mCurTradePlayersState = TradePlayersState.FETCH_OPPONENT_ROSTER
        val ledger = mTradeViewModel.tradeContext.tradeLedger
        val opponentTeamId: String? =
            if (mPreselectTeamId != null && !preselectingForMyTeam()) {
                mPreselectTeamId!!
            } else {
                ledger!!.acquiringFromTeam?.id
            }

        showProgressIndicator(true)
        mTradeViewModel.opponentTeamRosterRequest
            .postValue(
                GetOpponentTeamRosterRequest(
                    myFantasyTeam!!.sport,
                    myFantasyTeam!!.leagueId,
                    opponentTeamId,
                    CURRENT_PERIOD
                )
            )
    }

    /**
     * Helper for getting team information from within the opponent team's roster response.
     *
     * Important! Can potentially return null
     *
     * @return the `Team` or null if not found.
     */
    private fun getTeamFromOpponent(
        opponentTeamRoster: OpponentTeamRoster?,
        teamId: String?
    ): TeamsContext.Team? {
        // Returns null when either the id or the response's team context is missing; otherwise the
        // lookup result from the context, which may itself be null.
        val teamsContext = opponentTeamRoster?.teamAssetsBody?.context?.teams
        return if (teamId == null || teamsContext == null) {
            null
        } else teamsContext.getTeam(teamId)
    }

    /**
     * Builds the opponent side from the response, using the league rules and point already stored
     * by updateTradeContext, so my roster has to be applied first.
     */
    private fun updateTradeContextWithOpponentLineup(tradePlayer: OpponentTeamRoster) {
        mTradeViewModel.tradeContext.tradeInventory.acquiringFromTeamLineup =
            Lineup(
                mTradeViewModel.tradeContext.tradeLedger!!.acquiringFromTeam
                    ?.id,
                tradePlayer.teamAssetsBody,
                mTradeViewModel.tradeContext.leagueRules,
                mTradeViewModel.tradeContext.point
            )
        mTradeViewModel.tradeContext.tradeInventory.acquiringFromDraftPicks =
            combineCurrentAndFutureDraftPicks(
                tradePlayer.teamAssetsBody?.team_assets
            )

        // Preselect any players from the opposing team.
        if (mPreselectPlayerId != null && !preselectingForMyTeam()) {
            mTradeViewModel.tradeContext.tradeLedger!!.acquirePlayer(
                PlayerAsset(mPreselectPlayerId)
            )
        }
    }

    /**
     * @return `true` if a player is preselected AND the preselected team is either unset or my team. `false`
     * is returned otherwise.
     */
    private fun preselectingForMyTeam(): Boolean {
        // Example: player "p1" with no team, or with my team id, gives true; player "p1" with
        // another team id gives false; no player always gives false.
        return if (mPreselectPlayerId == null) {
            false
        } else mPreselectTeamId == null || mPreselectTeamId == myFantasyTeam!!.teamId
    }

    private fun showProgressIndicator(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Dispatches on the 0-based step; each helper checks its own precondition before swapping
     * fragments.
     */
    private fun moveToNextStep() {
        val fm = supportFragmentManager
        when (mCurStepNOfM) {
            STEP_1_ACQUIRE_PLAYERS -> moveFromAcquireStep(fm)
            STEP_2_OFFER_PLAYERS -> moveFromOfferPlayersStep(fm)
            STEP_3_REVIEW_TRADE -> moveFromReviewStep(fm)
        }
    }

    /**
     * Advances only when the ledger holds something to acquire. The offer fragment replaces the
     * current one on the back stack so Back returns to acquiring.
     */
    private fun moveFromAcquireStep(fm: FragmentManager) {
        val ledger = mTradeViewModel.tradeContext.tradeLedger!!
        if (ledger.hasAssetsToAcquire()) {
            val fragment: Fragment =
                OfferAssetsFragment.newInstance(myFantasyTeam!!)
            fm.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_in_enter,
                    R.anim.slide_left_out_exit,
                    R.anim.slide_right_in_pop_enter,
                    R.anim.slide_right_out_pop_exit
                )
                .replace(
                    R.id.container,
                    fragment,
                    OfferAssetsFragment.TAG
                )
                .addToBackStack(null)
                .commit()
            mCurStepNOfM++
            updateToolbarHeader()
            OmnitureOntology.sendOmnitureTrackState(
                this,
                "FragmentPlayerTrade_Offered",
                myFantasyTeam
            )
        } else {
            // Otherwise a toast explains what to choose and the button is enabled again; the step
            // does not change.
            Toast.makeText(
                this,
                getChoiceMessageForAcquiringTeam(mTradeViewModel.tradeContext.tradeInventory),
                Toast.LENGTH_SHORT
            ).show()
            isToolbarActionButtonsEnabled = true
        }
    }

    /**
     * Same pattern for the offer side. The button is enabled again on success because the review
     * step uses it to submit.
     */
    private fun moveFromOfferPlayersStep(fm: FragmentManager) {
        val ledger = mTradeViewModel.tradeContext.tradeLedger!!
        if (ledger.hasAssetsToOffer()) {
            val fragment: Fragment = ReviewTradeFragment.newInstance(
                myFantasyTeam!!
            )
            fm.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_in_enter,
                    R.anim.slide_left_out_exit,
                    R.anim.slide_right_in_pop_enter,
                    R.anim.slide_right_out_pop_exit
                )
                .replace(R.id.container, fragment, ReviewTradeFragment.TAG)
                .addToBackStack(null)
                .commit()
            mCurStepNOfM++
            updateToolbarHeader()
            isToolbarActionButtonsEnabled = true
            OmnitureOntology.sendOmnitureTrackState(
                this, "FragmentPlayerTradeReview",
                myFantasyTeam
            )
        } else {
            Toast.makeText(
                this,
                getChoiceMessageForOfferingTeam(mTradeViewModel.tradeContext.tradeInventory),
                Toast.LENGTH_SHORT
            ).show()
            isToolbarActionButtonsEnabled = true
        }
    }

    /**
     * Chooses the hint from what the opponent's inventory offers. Example: players but no draft
     * picks gives the at-least-one-player text. No opponent gives the select-team text. A chosen
     * opponent with neither players nor picks gives an empty string.
     */
    private fun getChoiceMessageForAcquiringTeam(tradeInventory: TradeInventory): String {
        return if (tradeInventory.hasPlayersToAcquire() && tradeInventory.hasDraftPicksToAcquire()) {
            getString(R.string.trade_warning_at_least_one_draft_pick_or_player)
        } else if (tradeInventory.hasPlayersToAcquire()) {
            getString(R.string.trade_warning_at_least_one_player)
        } else if (tradeInventory.hasDraftPicksToAcquire()) {
            getString(R.string.trade_warning_at_least_one_draft_pick)
        } else if (!tradeInventory.hasAcquiringTeam()) {
            getString(R.string.trade_warning_select_team_to_trade_with)
        } else ""
    }

    /**
     * Same choice for my own inventory, without the team case, since the offering team is always
     * set.
     */
    private fun getChoiceMessageForOfferingTeam(tradeInventory: TradeInventory): String {
        return if (tradeInventory.hasPlayersToOffer() && tradeInventory.hasDraftPicksToOffer()) {
            getString(R.string.trade_warning_at_least_one_draft_pick_or_player)
        } else if (tradeInventory.hasPlayersToOffer()) {
            getString(R.string.trade_warning_at_least_one_player)
        } else if (tradeInventory.hasDraftPicksToOffer()) {
            getString(R.string.trade_warning_at_least_one_draft_pick)
        } else ""
    }

    /**
     * The review fragment's comment is copied into the view model before submitting, so
     * createSubmitTradePayload includes it; without that fragment the earlier comment stays.
     */
    private fun moveFromReviewStep(fm: FragmentManager) {
        val dialogFragment =
            fm.findFragmentByTag(ReviewTradeFragment.TAG) as? ReviewTradeFragment
        if (dialogFragment != null) {
            mTradeViewModel.comment = dialogFragment.comment
        }
        submitCounterOfferOrTrade()
    }

    /**
     * If the current trade is a COUNTER offer, this method performs a REJECT of the current transaction first in order
     * to COUNTER OFFER AND re-use the same transactionId.
     */
    private fun submitCounterOfferOrTrade() {
        // A counter offer needs both the type and a non-empty trade id; without the id it is sent
        // as a plain trade.
        val tradeLedger = mTradeViewModel.tradeContext.tradeLedger!!
        if (TradeLedger.COUNTER_OFFER == tradeLedger.tradeTransactionType &&
            !tradeLedger.tradeId.isNullOrEmpty()
        ) {
            val responseBody = ModifyTradePayload.create(
                tradeLedger.tradeId!!,
                2
            )
            // SUBMIT_TRADE with the reject flag lets a resume during the reject skip resubmission,
            // and a retry after a failed reject starts again from the reject.
            mCurTradePlayersState = TradePlayersState.SUBMIT_TRADE
            mIsRejectingTrade = true
            mTradeViewModel.rejectTrade(
                PendingTradeActionRequest(
                    myFantasyTeam!!.sport,
                    myFantasyTeam!!.leagueId, responseBody.toJson()
                )
            )
            return
        }
        submitTrade()
    }

    private fun submitTrade() {
        // Sets the state so a resume or retry after a failed submit sends it again, unless a
        // request is still in flight.
        mCurTradePlayersState = TradePlayersState.SUBMIT_TRADE
        val submitTradePayload = createSubmitTradePayload()
        mIsSubmittingTrade = true
        mTradeViewModel.submitTrade(
            SubmitTradeRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId, submitTradePayload.toJson()
            )
        )
    }

    /**
     * The payload is built from the ledger as it stands at submit time, together with the stored
     * comment.
     */
    private fun createSubmitTradePayload(): SubmitTradePayload {
        return SubmitTradePayload.fromLedger(
            mTradeViewModel.tradeContext.tradeLedger!!, mTradeViewModel.comment
        )
    }

    // ==================================================================================
    // Events
    // ==================================================================================
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // Any of the four tags leads to the same dispatch: fetchOrSubmitData picks the request
        // from the current state, not from which tag fired. The sticky event is removed so it is
        // not handled a second time.
        for (tag in arrayOf(
            RETRY_TAG_FETCH_OPPONENT_TEAM_ROSTER,
            RETRY_TAG_FETCH_MY_TEAM_ROSTER_AND_LEAGUE_TEAMS,
            RETRY_TAG_REJECT_TRADE,
            RETRY_TAG_SUBMIT_TRADE
        )) {
            if (tag == event.tag) {
                EventBus.getDefault().removeStickyEvent(event)
                fetchOrSubmitData()
                return
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.CancelApiRequestEvent) {
        // Cancelling any of the four requests ends the whole flow after a toast, rather than
        // leaving a half-loaded wizard.
        for (tag in arrayOf(
            RETRY_TAG_FETCH_OPPONENT_TEAM_ROSTER,
            RETRY_TAG_FETCH_MY_TEAM_ROSTER_AND_LEAGUE_TEAMS,
            RETRY_TAG_REJECT_TRADE,
            RETRY_TAG_SUBMIT_TRADE
        )) {
            if (tag == event.tag) {
                EventBus.getDefault().removeStickyEvent(event)
                Toast.makeText(
                    applicationContext,
                    R.string.trade_canceled,
                    Toast.LENGTH_SHORT
                ).show()
                forceFinishTradeFlow()
                return
            }
        }
    }

    @Subscribe
    fun onEvent(event: Events.EnableSubmitEvent?) {
        // Lets fragments enable the toolbar button again, for example after the advance from step
        // 1, which leaves it disabled.
        isToolbarActionButtonsEnabled = true
    }

    @Subscribe
    fun onEvent(event: Events.OpponentChangedEvent) {
        // Choosing the same non-empty opponent again does nothing. A new one clears the old lineup
        // and all acquires, then fetches its roster, whose handler rebuilds the opponent side and
        // posts the context.
        val tradeContext = mTradeViewModel.tradeContext
        val ledger = tradeContext.tradeLedger!!
        val acquiringFromTeam = ledger.acquiringFromTeam
        val acquiringFromTeamId = acquiringFromTeam?.id
        if (!acquiringFromTeamId.isNullOrEmpty() && acquiringFromTeamId == event.teamId) {
            return
        }

        // Changed opposing team to trade with...
        tradeContext.tradeInventory.acquiringFromTeamLineup = null
        ledger.acquiringFromTeam = TradeLedger.Team(event.teamId, event.teamName)
        ledger.cancelAllAcquires()
        fetchOpponentRoster()
    }

    /*
     * Refetches my team's roster when there is nothing to offer, otherwise posts the current trade context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.TradeContextRequestEvent?) {
        // When the offer side is empty the refetch ends in notifyObserversTeamsAvailable, which
        // posts the context and may fetch the opponent roster again.
        val tradeContext = mTradeViewModel.tradeContext
        val tradeInventory = tradeContext.tradeInventory
        if (!tradeInventory.hasPlayersToOffer() && !tradeInventory.hasDraftPicksToOffer()) {
            fetchMyTeamRosterAndLeagueTeams()
        } else {
            EventBus.getDefault().post(Events.TradeContextUpdatedEvent(tradeContext))
        }
    }

    /**
     * Plain ints so the state can go into the Bundle with putInt; ERROR is 0, the value before any
     * flow starts.
     */
    object TradePlayersState {
        const val IDLE = 1
        const val FETCH_MY_TEAM_ROSTER_AND_LEAGUE_TEAMS = 2
        const val FETCH_OPPONENT_ROSTER = 3
        const val SUBMIT_TRADE = 4
        const val ERROR = 0
    }

    companion object {
        /**
         * Steps are 0-based indexes; the header adds 1 when formatting the title.
         */
        private const val STEP_1_ACQUIRE_PLAYERS = 0 // { AcquireAssetsFragment }
        private const val STEP_2_OFFER_PLAYERS = 1 // { OfferAssetsFragment }
        private const val STEP_3_REVIEW_TRADE = 2 // { ReviewTradeFragment }
        private const val STATE_CUR_TRADE_PLAYERS_STATE = "state_cur_trade_players_state"
        private const val STATE_CUR_STEP_N_OF_M = "state_cur_step_n_of_m"
        private const val STATE_SELECT_TEAM_DIALOG_SHOWN = "state_select_team_dialog_show"

        private const val ARG_IS_SUBMITTING_TRADE = "arg_is_submitting_trade"
        private const val ARG_IS_REJECTING_TRADE = "arg_is_rejecting_trade"

        /**
         * Read only on a fresh launch, in initTradeContext.
         */
        private const val EXTRA_TRADE_LEDGER = "trades.ledger"

        private const val FRAGMENT_TAG_SELECTED_TEAM_DIALOG = "select_team_dialog"

        /**
         * Nullable TradeLedger and myFantasyTeam.  To be populated with API calls.
         *
         * @param myFantasyTeam MyFantasyTeam.
         * @param tradeLedger   TradePlayer ledger.
         * @return Intent
         */
        fun createIntent(
            context: Context,
            myFantasyTeam: MyFantasyTeam?,
            tradeLedger: TradeLedger?
        ): Intent {
            // Always writes the ledger extra, even when null, so initTradeContext treats the key
            // as present.
            val tradeIntent =
                ActivityUtils.IntentBuilder(context, TradePlayersActivity::class.java).myFantasyTeam(
                    myFantasyTeam
                ).build()
            tradeIntent.putExtra(EXTRA_TRADE_LEDGER, tradeLedger)
            return tradeIntent
        }

        /**
         * Launch trade with preselected team and player id.
         * If only a playerId is passed in, this trade will be for your team.
         *
         * @param myFantasyTeam my team
         * @param teamId        preselect team id (optional)
         * @param playerId      preselect player id (optional)
         * @return Intent
         */
        fun createIntent(
            context: Context,
            myFantasyTeam: MyFantasyTeam?,
            teamId: String?,
            playerId: String?
        ): Intent {
            // These keys match the extras read in onCreate. The ledger extra is not set, so
            // initTradeContext starts a new TradeLedger.
            val intent =
                ActivityUtils.IntentBuilder(context, TradePlayersActivity::class.java).myFantasyTeam(
                    myFantasyTeam
                ).build()
            intent.putExtra("extra_team_id", teamId)
            intent.putExtra("extra_player_id", playerId)
            return intent
        }

        /**
         * Sent as the period of every opponent roster request.
         */
        private val CURRENT_PERIOD: String? = null
    }
}
