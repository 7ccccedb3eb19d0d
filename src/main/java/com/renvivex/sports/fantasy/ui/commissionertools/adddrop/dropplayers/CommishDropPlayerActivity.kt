/*
 * Lets a commissioner finish an add/drop for one team. The players to add arrive in the launching
 * intent, the team's roster is loaded so players can be picked to drop, and the transaction is
 * submitted through CommishAddDropViewModel. onResume asks once for league dates; a successful
 * dates response fills the effective-date spinner and then starts the one-time team assets
 * request, whose players go to CommishDropPlayerAdapter. Sticky EventBus count events switch
 * between the execute and add-to-waivers containers, and a FAAB bid dialog answers through
 * SubmitBidEvent before submitting. Each submit result is handled once, and success ends the
 * activity with RESULT_OK.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop.dropplayers

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.adddrop.AddDropBody
import com.renvivex.sports.fantasy.data.league.dates.DatesBody
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsAdapter
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsBody
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.databinding.ActivityCommishDropPlayerBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueDatesRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitAddDropRequest
import com.renvivex.sports.fantasy.repository.TeamAssetsRequest
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.CommishAddDropViewModel
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.Events
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.FaabBidDialog
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.SubmitCommishAddDropPayload
import com.renvivex.sports.fantasy.util.KFreezerBag
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import com.renvivex.sports.fantasy.widget.SuccessFullscreenFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommishDropPlayerActivity : BaseActivity() {
    private  var teamId: String? = null
    private  var teamName: String? = null
    /**
     * Passed as given to FaabBidDialog; when the extra is absent the dialog receives "?" instead.
     */
    private  var remainingBudget: String? = null
    /**
     * Read only when player counts change, to decide whether the add-to-waivers container may
     * replace the execute container.
     */
    private  var usesWaivers = false
    /**
     * When true, the execute and add-to-waivers buttons open FaabBidDialog if any player is being
     * added, and every submitted payload carries faab_bid_amount.
     */
    private  var isFaab = false

    private lateinit var binding: ActivityCommishDropPlayerBinding
    private var recyclerView: RecyclerView? = null
    private var recyclerAdapter: CommishDropPlayerAdapter? = null
    private var datesSpinner: Spinner? = null
    private var loadingIndicator: ProgressBar? = null
    private var completeTransactionButton: Button? = null
    private var selectDateContainer: View? = null
    private var executeTransactionContainer: View? = null
    private var executeTransactionButton: Button? = null
    private var addToWaiversContainer: View? = null
    private var addToWaiversButton: Button? = null
    private val viewModel: CommishAddDropViewModel by viewModels()
    /**
     * Makes handleSubmitAddDrop act on each submit result once. executeTransaction resets it to
     * false, and it is restored from saved state so a result delivered again to the new observer
     * after recreation is not shown twice.
     */
    private var hasHandledSubmit = false
    private var setEffectivePeriodButton: Button? = null
    /**
     * This flag and the next are set when a request is posted, so neither request repeats on
     * resume or on later dates successes. Retry events bypass them, and they are not saved, so a
     * recreated activity requests again.
     */
    private var hasRequestedTeamAssets = false
    private var hasRequestedDates = false
    /**
     * Sent as effective_point only for immediate execution. A dates success first sets it to the
     * raw effectivePeriod, and spinner selections then overwrite it with the chosen day.
     */
    private var effectiveDate: String? = null
    private var datesAdapter: ArrayAdapter<String>? = null
    /**
     * Holds the bare day numbers in the same order as the formatted labels in datesAdapter, so a
     * spinner position indexes straight into this list.
     */
    private val dates: MutableList<String> = mutableListOf()
    private val dateSelectedListener: DropdownItemSelectedListener =
        object : DropdownItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Selections made while the inherited isLocked is true leave effectiveDate
                // unchanged; a position outside dates sets it to null.
                if (isLocked) return
                effectiveDate = dates.getOrNull(position)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommishDropPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        teamName = intent.getStringExtra("extra_team_name")
        teamId = intent.getStringExtra("extra_team_id")
        usesWaivers = intent.getBooleanExtra("extra_uses_waivers", false)
        isFaab = intent.getBooleanExtra("extra_is_faab", false)
        remainingBudget = intent.getStringExtra("extra_remaining_budget")
        val addedPlayers: KFreezerBag<Player>? = intent.getParcelableExtra(EXTRA_ADDED_PLAYERS)
        recyclerView = findViewById<View>(R.id.recycler_view) as? RecyclerView
        datesSpinner = findViewById<View>(R.id.date_spinner) as? Spinner
        loadingIndicator = findViewById<View>(R.id.progress_bar) as? ProgressBar
        completeTransactionButton = findViewById<View>(R.id.complete_transaction_button) as? Button
        executeTransactionButton = findViewById<View>(R.id.execute_transaction_button) as? Button
        selectDateContainer = findViewById(R.id.date_container)
        executeTransactionContainer = findViewById(R.id.execute_transaction_container)
        addToWaiversContainer = findViewById(R.id.add_to_waivers_action_container)
        addToWaiversButton = findViewById<View>(R.id.add_to_waivers_button) as? Button
        setEffectivePeriodButton = findViewById<View>(R.id.set_period_button) as? Button

        setupToolbar()
        setupEffectiveDateSpinner()
        setupViewModel()
        // Only a fresh start resets the shared add/drop data and seeds it with the intent's
        // players; that path needs EXTRA_ADDED_PLAYERS with a non-null list or the !! throws.
        // After recreation the view model keeps its data and only the submit flag is restored.
        if (savedInstanceState == null) {
            viewModel.clearAddDropData()
            viewModel.addDropData.addPlayers.addAll(addedPlayers!!.list!!)
        } else {
            hasHandledSubmit = savedInstanceState.getBoolean(STATE_IS_SUBMIT_HANDLED)
        }
        // The adapter is handed viewModel.addDropData itself, so it must be built after the
        // seeding above.
        setupRecyclerView()
        // Runs after seeding so the empty add-list check sees the intent's players.
        setupActionButtons()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_IS_SUBMIT_HANDLED, hasHandledSubmit)
    }

    /**
     * LiveData hands its current value to a newly registered observer, so after recreation each
     * handler may see the last response again.
     */
    private fun setupViewModel() {
        viewModel.leagueDatesLD.observe(this) { response: Resource<DataOrError<DatesBody>> ->
            handleDatesResponse(response)
        }
        viewModel.teamAssetsLD.observe(this) { response: Resource<DataOrError<TeamAssetsBody>> ->
            handleTeamAssetsResponse(response)
        }
        viewModel.submitAddDropLD.observe(this) { response: Resource<DataOrError<AddDropBody>> ->
            handleSubmitAddDrop(response)
        }
    }

    private fun handleDatesResponse(response: Resource<DataOrError<DatesBody>>) {
        when (response) {
            is Resource.Reset -> {
                loadingIndicator?.visibility = View.GONE
            }
            is Resource.Loading -> {
                loadingIndicator?.visibility = View.VISIBLE
            }
            is Resource.Error -> {
                loadingIndicator?.visibility = View.GONE
                showMsgDialogWithRetry(
                    RETRY_TAG_DATES,
                    getString(R.string.error_dialog_title),
                    response.data?.errorMessage
                )
            }
            is Resource.Success -> {
                loadingIndicator?.visibility = View.GONE
                val responseDatesBody: DatesBody? = response.data?.data
                if (responseDatesBody != null) {
                    responseDatesBody.effectivePeriod?.let { period ->
                        dates.clear()
                        datesAdapter?.clear()
                        effectiveDate = period
                        // Builds one entry per day up to the period, e.g. period "3" gives dates
                        // 1, 2, 3 and three labels; a non-numeric period gives an empty range and
                        // no entries, while effectiveDate keeps the raw string.
                        for (day in 1..(period.toIntOrNull() ?: 0)) {
                            dates.add(day.toString())
                        }
                        datesAdapter?.addAll(
                            dates.map { date ->
                                getString(
                                    R.string.commish_add_drop_effective_date_selection_title,
                                    date
                                )
                            }
                        )
                        // Selects the last day, which for a numeric period equals the period
                        // itself, e.g. index 2 for "3".
                        datesSpinner?.setSelection(dates.size - 1)
                    }
                }
                // Team assets are requested only after dates succeed, so a dates error keeps the
                // roster empty until its retry succeeds.
                if (!hasRequestedTeamAssets) {
                    requestTeamAssets()
                }
            }
        }
    }

    private fun handleTeamAssetsResponse(response: Resource<DataOrError<TeamAssetsBody>>) {
        when (response) {
            is Resource.Reset -> {
                loadingIndicator?.visibility = View.GONE
            }
            is Resource.Loading -> {
                loadingIndicator?.visibility = View.VISIBLE
            }
            is Resource.Error -> {
                loadingIndicator?.visibility = View.GONE
                showMsgDialogWithRetry(
                    RETRY_TAG_TEAM_ASSETS,
                    getString(R.string.error_dialog_title),
                    response.data?.errorMessage
                )
            }
            is Resource.Success -> {
                loadingIndicator?.visibility = View.GONE
                // Converts the assets body into the player list for the drop rows; a null body is
                // passed through to TeamAssetsAdapter as is.
                val teamPlayers = TeamAssetsAdapter.getPlayersFromTeamAssets(response.data?.data)
                recyclerAdapter?.setTeamPlayers(teamPlayers)
            }
        }
    }

    private fun handleSubmitAddDrop(response: Resource<DataOrError<AddDropBody>>) {
        // Once a terminal result is handled, every later emission is ignored until
        // executeTransaction clears the flag.
        if (hasHandledSubmit) {
            return
        }
        if (response is Resource.Reset) {
            loadingIndicator?.visibility = View.GONE
        } else if (response is Resource.Loading) {
            loadingIndicator?.visibility = View.VISIBLE
        } else {
            // Error and Success both mark the result handled and clear the view model's submit
            // state before anything is shown, so re-observation cannot show the same result again.
            hasHandledSubmit = true
            viewModel.clearSubmitAddDrop()

            if (response is Resource.Error) {
                showMsgDialog(
                    getString(R.string.error_dialog_title),
                    response.data?.errorMessage
                )
            } else if (response is Resource.Success) {
                // The activity returns RESULT_OK and finishes only after the success fragment is
                // removed, not when it appears.
                SuccessFullscreenFragment.show(
                    this,
                    object : SuccessFullscreenFragment.Callback {
                        override fun onFragmentRemoved() {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasRequestedDates) {
            requestDates()
        }
    }

    /**
     * Matches only the tags this activity passes to showMsgDialogWithRetry. A sticky event is
     * removed only when the tag matches, so retry events for other screens stay pending.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_DATES == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestDates()
        } else if (RETRY_TAG_TEAM_ASSETS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestTeamAssets()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar?.title = teamName
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Up navigation finishes without setting a result.
        mToolbar?.setNavigationOnClickListener { finish() }
    }

    private fun setupRecyclerView() {
        recyclerAdapter = CommishDropPlayerAdapter(viewModel.addDropData)
        recyclerView?.adapter = recyclerAdapter
        // Adds sticky section headers over the list built by CommishDropPlayerAdapter.
        recyclerView?.addItemDecoration(StickyHeaderDecoration(this))
    }

    private fun setupEffectiveDateSpinner() {
        datesAdapter = ArrayAdapter<String>(
            this,
            R.layout.dropdown_filter_item_selected_dark_text,
            R.id.dropdown_text
        ).apply { setDropDownViewResource(R.layout.dropdown_filter_item) }
        datesSpinner?.adapter = datesAdapter
        datesSpinner?.onItemSelectedListener = dateSelectedListener
        datesSpinner?.setOnTouchListener(dateSelectedListener)
    }

    private fun setupActionButtons() {
// UI will handle displaying these, but just ensure that we hide everything on startup
        if (viewModel.addDropData.addPlayers.isEmpty()) {
            hideAllActions()
        }

        // This button and the set-period button both just reveal the execute container and hide
        // the waivers one.
        completeTransactionButton?.setOnClickListener { showExecuteTransaction() }

        executeTransactionButton?.setOnClickListener {
            // The dialog submits later through SubmitBidEvent with executeImmediately true; in a
            // FAAB league with no added players the transaction goes straight through with a bid
            // of 0.
            if (isFaab && viewModel.addDropData.addPlayers.isNotEmpty()) {
                val dialog = FaabBidDialog.newInstance(
                    remainingBudget ?: "?",
                    /* executeImmediately= */ true
                )
                dialog.show(supportFragmentManager, "FaabBidDialog")
            } else {
                executeTransaction(true)
            }
        }

        setEffectivePeriodButton?.setOnClickListener { showExecuteTransaction() }

        // Same flow as the execute button but with executeImmediately false, so the payload
        // carries no effective_point.
        addToWaiversButton?.setOnClickListener {
            if (isFaab && viewModel.addDropData.addPlayers.isNotEmpty()) {
                val dialog = FaabBidDialog.newInstance(
                    remainingBudget ?: "?",
                    /* executeImmediately= */ false
                )
                dialog.show(supportFragmentManager, "FaabBidDialog")
            } else {
                executeTransaction(false)
            }
        }
    }

    private fun showExecuteTransaction() {
        executeTransactionContainer?.visibility = View.VISIBLE
        addToWaiversContainer?.visibility = View.GONE
    }

    private fun showAddToWaivers() {
        executeTransactionContainer?.visibility = View.GONE
        addToWaiversContainer?.visibility = View.VISIBLE
    }

    private fun hideAllActions() {
        executeTransactionContainer?.visibility = View.GONE
        addToWaiversContainer?.visibility = View.GONE
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PlayersInTransactionCountChanged) {
        // Zero players added and dropped hides both containers, e.g. after the last selection is
        // undone.
        if (event.numPlayersAdded + event.numPlayersDropped == 0) {
            hideAllActions()
        } else {
            // With waivers in use, the execute container currently shown and at most one add and
            // one drop, the add-to-waivers container takes its place; e.g. 1 add and 1 drop
            // switches to waivers, 2 adds shows execute.
            if (usesWaivers && executeTransactionContainer?.visibility == View.VISIBLE && event.numPlayersAdded <= 1 && event.numPlayersDropped <= 1) {
                showAddToWaivers()
            } else {
                showExecuteTransaction()
            }
        }

        // The event is sticky, so it is removed after handling to stop the same counts being
        // replayed to a later registration.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.SubmitBidEvent) {
        // Comes from FaabBidDialog, carrying the chosen bid and the executeImmediately flag it was
        // created with.
        executeTransaction(event.executeImmediately, event.bidAmount)
    }

    private fun requestDates() {
        // Needs the inherited myFantasyTeam to be non-null; otherwise !! throws.
        viewModel.leagueDatesRequest.postValue(
            LeagueDatesRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId)
        )
        hasRequestedDates = true
    }

    private fun requestTeamAssets() {
        viewModel.teamAssetsRequest.postValue(
            TeamAssetsRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId,
                teamId,
                "players"
            )
        )
        hasRequestedTeamAssets = true
    }

    /**
     * Builds the payload from activity state and the adapter's chosen ids, then posts it to the
     * view model. bidAmount defaults to 0 when called without the dialog.
     */
    private fun executeTransaction(executeImmediately: Boolean, bidAmount: Int = 0) {
        val submitPayload = SubmitCommishAddDropPayload()
            .apply {
                team = teamId
                // Only immediate execution sends the chosen effective date; a waiver claim sends
                // execute_immediately 0 and leaves effective_point unset.
                if (executeImmediately) {
                    effective_point = effectiveDate
                    execute_immediately = 1
                } else {
                    execute_immediately = 0
                }
                if (isFaab) {
                    faab_bid_amount = bidAmount.toString()
                }
                // With no adapter yet, the payload is sent without any add or drop ids.
                recyclerAdapter?.also { recyclerAdapter ->
                    addPlayerIds(recyclerAdapter.getAddedPlayerIds())
                    dropPlayerIds(recyclerAdapter.getDroppedPlayerIds())
                }
            }

        // Cleared right before submitting, so the result of this submission reaches the dialog or
        // success screen even if an earlier one was handled.
        hasHandledSubmit = false
        viewModel.submitAddDrop(
            SubmitAddDropRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId,
                submitPayload.toJson()
            )
        )
    }

    companion object {
        /**
         * Public key under which callers put the KFreezerBag of players to add; onCreate requires
         * it on a fresh start.
         */
        const val EXTRA_ADDED_PLAYERS = "added_players"

        /**
         * Bundle key for hasHandledSubmit across recreation.
         */
        private const val STATE_IS_SUBMIT_HANDLED = "state_is_submit_handled"
        private const val RETRY_TAG_DATES = "retry_tag_dates"
        private const val RETRY_TAG_TEAM_ASSETS = "retry_tag_team_assets"
    }
}
