/*
 * Lets a commissioner pick players to add to a team, filtered by search text and position, and
 * then either go on to a drop-player screen or submit the add. Loading runs as a chain. onResume
 * requests league positions, a positions success requests the effective dates, and a dates success
 * starts a player search; flags keep each request from repeating. Replies come back through the
 * view model's LiveData observers. Picked players live in the adapter, which is built on
 * viewModel.addDropData. Sticky bus events and button clicks choose which of three action
 * containers is shown, and a FAAB bid goes through FaabBidDialog, which answers with a
 * SubmitBidEvent.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop.addplayers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView

import selvimex.sticky.widget.StickyHeaderDecoration

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.adddrop.AddDropBody
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.league.LeaguePositionsBody
import com.renvivex.sports.fantasy.data.league.dates.DatesBody
import com.renvivex.sports.fantasy.data.search.PlayersSearchBody
import com.renvivex.sports.fantasy.databinding.ActivityCommishAddPlayerBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueDatesRequest
import com.renvivex.sports.fantasy.repository.LeaguePositionsRequest
import com.renvivex.sports.fantasy.repository.PlayerSearchRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitAddDropRequest
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.CommishAddDropViewModel
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.Events
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.FaabBidDialog
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.SubmitCommishAddDropPayload
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.dropplayers.CommishDropPlayerActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.KFreezerBag
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import com.renvivex.sports.fantasy.widget.SuccessFullscreenFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommishAddPlayerActivity : BaseActivity(), TextWatcher {
    /**
     * Index 0 always holds the "all" label added in setupPositionsSpinner, and server positions
     * follow from index 1, so a spinner index maps straight into this list.
     */
    private val positions = mutableListOf<String>()
    /**
     * Holds period numbers "1".."N" as strings, where N is the effective period from the dates
     * reply; spinner index i maps to dates[i].
     */
    private val dates = mutableListOf<String>()
    private var recyclerAdapter: CommishAddPlayerAdapter? = null
    private var searchText: String? = null
    /**
     * Null means no position filter; the value is passed unchanged into PlayerSearchRequest.
     */
    private var sortByPosition: String? = null
    /**
     * Saved across recreation so the spinner selection can be reapplied once positions reload.
     */
    private var sortByPositionIndex = 0
    private var teamName: String? = null
    private var teamId: String? = null
    private var positionsAdapter: ArrayAdapter<String>? = null
    private var datesAdapter: ArrayAdapter<String>? = null
    private var usesWaivers = false
    private var isFaab = false
    private var remainingBudget: String? = null
    /**
     * Set to the latest period when dates load, then to the spinner choice; sent only when the
     * transaction executes immediately.
     */
    private var effectiveDate: String? = null
    private var hasDoneInitialPlayerSearch = false
    /**
     * Makes handleSubmitAddDrop act on a submit result once. It is reset before each submission
     * and saved in the bundle, so a value the LiveData redelivers after recreation is ignored.
     */
    private var hasHandledSubmit = false
    /**
     * Each request flag is set in its request method so the positions, dates and search chain
     * starts only once per activity instance.
     */
    private var hasRequestedDates = false
    private var hasRequestedPositions = false
    private lateinit var binding: ActivityCommishAddPlayerBinding
    private var recyclerView: RecyclerView? = null
    private var searchTextView: TextView? = null
    private var clearButton: ImageView? = null
    private var loadingIndicator: ProgressBar? = null
    private var positionsSpinner: Spinner? = null
    private var datesSpinner: Spinner? = null
    private var selectDropPlayersButton: Button? = null
    private var completeTransactionButton: Button? = null
    private var executeTransactionButton: Button? = null
    private var selectDateContainer: View? = null
    private var goToDropOrCompleteActionContainer: View? = null
    private var executeTransactionContainer: View? = null
    private var addToWaiversContainer: View? = null
    private var addToWaiversButton: Button? = null
    private var setEffectivePeriodButton: Button? = null

    private val viewModel: CommishAddDropViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityCommishAddPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        // Missing boolean extras default to false and missing string extras leave the fields null.
        intent.run {
            teamName = getStringExtra("extra_team_name")
            teamId = getStringExtra("extra_team_id")
            usesWaivers = getBooleanExtra("extra_uses_waivers", false)
            isFaab = getBooleanExtra("extra_is_faab", false)
            remainingBudget = getStringExtra("extra_remaining_budget")
        }

        // The as? casts leave a field null when the view has another type, so every later use goes
        // through ?. calls.
        searchTextView = findViewById<View>(R.id.search_box) as? TextView
        recyclerView = findViewById<View>(R.id.recycler_view) as? RecyclerView
        clearButton = findViewById<View>(R.id.clear) as? ImageView
        positionsSpinner = findViewById<View>(R.id.position_spinner) as? Spinner
        datesSpinner = findViewById<View>(R.id.date_spinner) as? Spinner
        loadingIndicator = findViewById<View>(R.id.progress_view) as? ProgressBar
        selectDropPlayersButton = findViewById<View>(R.id.drop_players_button) as? Button
        completeTransactionButton = findViewById<View>(R.id.complete_transaction_button) as? Button
        executeTransactionButton = findViewById<View>(R.id.execute_transaction_button) as? Button
        selectDateContainer = findViewById(R.id.date_container)
        goToDropOrCompleteActionContainer = findViewById(R.id.go_to_drop_or_complete_action_container)
        executeTransactionContainer = findViewById(R.id.execute_transaction_container)
        addToWaiversContainer = findViewById(R.id.add_to_waivers_action_container)
        addToWaiversButton = findViewById<View>(R.id.add_to_waivers_button) as? Button
        setEffectivePeriodButton = findViewById<View>(R.id.set_period_button) as? Button
        searchTextView?.addTextChangedListener(this)
        searchTextView?.filters = arrayOf<InputFilter>(TrimmingInputFilter())

        setupToolbar()
        setupPositionsSpinner()
        setupEffectiveDateSpinner()
        // Clearing the text fires afterTextChanged, which hides this button and reruns the search
        // with empty text.
        clearButton?.setOnClickListener { searchTextView?.text = "" }
        setupViewModel()
        // On recreation the filter, search text and submit flag come back from the bundle; on a
        // fresh start the view model is asked to clear its add/drop data before the adapter is
        // built on it.
        if (bundle != null) {
            sortByPosition = bundle.getString(ARG_POSITION_FILTER)
            sortByPositionIndex = bundle.getInt(ARG_POSITION_FILTER_INDEX)
            searchText = bundle.getString(ARG_SEARCH_TEXT)
            hasHandledSubmit = bundle.getBoolean(STATE_IS_SUBMIT_HANDLED)
        } else {
            viewModel.clearAddDropData()
        }

        // Runs after the clear above, so the adapter wraps addDropData in its cleared state on a
        // fresh start.
        setupRecyclerView()
        setupActionButtons()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_POSITION_FILTER, sortByPosition)
        outState.putInt(ARG_POSITION_FILTER_INDEX, sortByPositionIndex)
        outState.putString(ARG_SEARCH_TEXT, searchText)
        outState.putBoolean(STATE_IS_SUBMIT_HANDLED, hasHandledSubmit)
    }

    private fun setupViewModel() {
        viewModel.run {
            leagueDatesLD.observe(this@CommishAddPlayerActivity, this@CommishAddPlayerActivity::handleDatesResponse)
            leaguePositionsLD.observe(this@CommishAddPlayerActivity, this@CommishAddPlayerActivity::handlePositionsResponse)
            playerSearchLD.observe(this@CommishAddPlayerActivity, this@CommishAddPlayerActivity::handlePlayerSearchResponse)
            submitAddDropLD.observe(this@CommishAddPlayerActivity, this@CommishAddPlayerActivity::handleSubmitAddDrop)
        }
    }

    private fun handlePositionsResponse(response: Resource<DataOrError<LeaguePositionsBody>>) {
        when(response) {
            is Resource.Loading -> loadingIndicator?.visibility = View.VISIBLE
            is Resource.Reset -> loadingIndicator?.visibility = View.GONE

            is Resource.Error -> {
                loadingIndicator?.visibility = View.GONE
                showMsgDialogWithRetry(RETRY_TAG_POSITIONS, getString(R.string.error_dialog_title), response.data?.errorMessage)
            }

            is Resource.Success -> {
                loadingIndicator?.visibility = View.GONE
                response.data?.data?.positions?.run {
                    // Drops every server position but keeps the "all" label at index 0. For
                    // example, [All, QB, RB] becomes [All], then a reply [QB, RB, WR] makes it
                    // [All, QB, RB, WR].
                    positions.subList(1, positions.size).clear()
                    positions.addAll(this)
                    // The ArrayAdapter keeps its own list, so it is emptied and refilled from
                    // positions.
                    positionsAdapter?.clear()
                    positionsAdapter?.addAll(positions)
                    // Index 0 is already the spinner's default, so only a saved non-zero index
                    // needs reapplying.
                    if (sortByPositionIndex != ALL_POSITIONS_INDEX) {
                        positionsSpinner?.setSelection(sortByPositionIndex)
                    }
                }

                // Dates are requested only after positions succeed, and only the first time.
                if (!hasRequestedDates) {
                    requestDates()
                }
            }
        }
    }

    private fun handleDatesResponse(response: Resource<DataOrError<DatesBody>>) {
        when(response) {
            is Resource.Loading -> loadingIndicator?.visibility = View.VISIBLE
            is Resource.Reset -> loadingIndicator?.visibility = View.GONE

            is Resource.Error -> {
                loadingIndicator?.visibility = View.GONE
                showMsgDialogWithRetry(RETRY_TAG_DATES, getString(R.string.error_dialog_title), response.data?.errorMessage)
            }

            is Resource.Success -> {
                loadingIndicator?.visibility = View.GONE
                response.data?.data?.effectivePeriod?.let { date ->
                    dates.clear()
                    effectiveDate = date

                    // A non-integer period gives 0. For example, "3" yields dates ["1","2","3"]
                    // and selection index 2, the latest period; 0 leaves the list empty because
                    // the loop runs no times.
                    val count = FantasyDataUtils.defaultIfNotInteger(date, 0)
                    for(index in 1..count) {
                        dates.add("$index")
                    }

                    datesAdapter?.clear()
                    // Spinner labels are the formatted titles, while dates keeps the bare numbers
                    // that become effectiveDate.
                    datesAdapter?.addAll(dates.map { getString(R.string.commish_add_drop_effective_date_selection_title, it) })
                    datesSpinner?.setSelection(dates.size - 1)
                }

                // Starts the search only after dates arrive, so the search comes last in the
                // loading chain.
                if (!hasDoneInitialPlayerSearch) {
                    searchPlayer()
                }
            }
        }
    }

    private fun handlePlayerSearchResponse(response: Resource<DataOrError<PlayersSearchBody>>) {
        when(response) {
            is Resource.Loading -> loadingIndicator?.visibility = View.VISIBLE
            is Resource.Reset -> loadingIndicator?.visibility = View.GONE
            is Resource.Error -> {
                loadingIndicator?.visibility = View.GONE
                // The toast appears only when the reply body itself reports an error.
                response.data?.run {
                    if (hasError()) {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.player_search_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            is Resource.Success -> {
                loadingIndicator?.visibility = View.GONE

                // Detaching and reattaching the adapter makes the RecyclerView drop its current
                // views and bind the new results from scratch.
                binding.recyclerView.adapter = null
                recyclerAdapter?.setSearchResults(response.data?.data)
                binding.recyclerView.adapter = recyclerAdapter
            }
        }
    }

    private fun handleSubmitAddDrop(response: Resource<DataOrError<AddDropBody>>) {
        // Once a result has been handled, every later value is ignored until executeTransaction
        // resets the flag. Reset and Loading only toggle the progress bar and leave the flag
        // alone.
        when {
            hasHandledSubmit -> return

            response is Resource.Reset -> {
                loadingIndicator?.visibility = View.GONE
                return
            }

            response is Resource.Loading -> {
                loadingIndicator?.visibility = View.VISIBLE
                return
            }
        }

        // The flag is set and the LiveData cleared before any UI is shown, so a redelivered result
        // cannot open a second dialog or success screen.
        hasHandledSubmit = true
        viewModel.clearSubmitAddDrop()
        if (response is Resource.Error) {
            loadingIndicator?.visibility = View.GONE
            showMsgDialog(getString(R.string.error_dialog_title), response.data?.errorMessage)
        } else if (response is Resource.Success) {
            loadingIndicator?.visibility = View.GONE

            // On success the activity returns RESULT_OK and closes only after the full-screen
            // success fragment is removed.
            SuccessFullscreenFragment.show(this, object : SuccessFullscreenFragment.Callback {
                override fun onFragmentRemoved() {
                    setResult(RESULT_OK)
                    finish()
                }
            })
        }
    }

    /**
     * Positions are requested here rather than in onCreate; the first resume starts the positions,
     * dates and search chain.
     */
    override fun onResume() {
        super.onResume()
        if (!hasRequestedPositions) {
            requestPositions()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar?.title = teamName
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Up navigation finishes without setting a result, so the caller sees the default
        // cancelled result.
        mToolbar?.setNavigationOnClickListener { finish() }
    }

    private fun setupRecyclerView() {
        // Building the adapter on the view model's addDropData lets picked players outlive
        // configuration changes, because the view model outlives the activity.
        recyclerAdapter = CommishAddPlayerAdapter(viewModel.addDropData).also {
            recyclerView?.adapter = it
        }
        recyclerView?.addItemDecoration(StickyHeaderDecoration(this))
    }

    private fun setupPositionsSpinner() {
        // The "all" label goes in at index 0 before any server positions arrive.
        positions.add(ALL_POSITIONS_INDEX, getString(R.string.commish_tools_all))
        positionsAdapter = ArrayAdapter<String>(
            this,
            R.layout.dropdown_filter_item_selected_dark_text,
            R.id.dropdown_text
        ).also {
            it.setDropDownViewResource(R.layout.dropdown_filter_item)
            positionsSpinner?.adapter = it
            // The same object is registered as both selection and touch listener; onItemSelected
            // returns early while its isLocked is set.
            positionsSpinner?.onItemSelectedListener = positionSelectedListener
            positionsSpinner?.setOnTouchListener(positionSelectedListener)
        }
    }

    private fun setupEffectiveDateSpinner() {
        datesAdapter = ArrayAdapter<String>(
            this,
            R.layout.dropdown_filter_item_selected_dark_text,
            R.id.dropdown_text
        ).also {
            it.setDropDownViewResource(R.layout.dropdown_filter_item)
            datesSpinner?.adapter = it
            datesSpinner?.onItemSelectedListener = dateSelectedListener
            datesSpinner?.setOnTouchListener(dateSelectedListener)
        }
    }

    private fun setupActionButtons() {
        selectDropPlayersButton?.setOnClickListener {
            ActivityUtils.IntentBuilder(this, CommishDropPlayerActivity::class.java)
                .teamName(teamName)
                .teamId(teamId)
                .myFantasyTeam(myFantasyTeam)
                .build().apply {
                    putExtra("extra_uses_waivers", usesWaivers)
                    putExtra("extra_is_faab", isFaab)
                    putExtra("extra_remaining_budget", remainingBudget)
                    // The picked players are wrapped in a KFreezerBag of Player; filterIsInstance
                    // drops any entries that are not Player.
                    putExtra("added_players", KFreezerBag(Player::class.java, recyclerAdapter?.getAddedPlayers()?.filterIsInstance<Player>(), null))
                }.let { startActivityForResult(it, Constants.REQUEST_CODE_DROP_PLAYER) }
        }

        completeTransactionButton?.setOnClickListener {
            // A league with waivers and exactly one added player gets the add-to-waivers option;
            // every other case goes to the execute container.
            if (usesWaivers && recyclerAdapter?.getAddedPlayerIds()?.size == 1) {
                showAddToWaivers()
            } else {
                showExecuteTransaction()
            }
        }

        executeTransactionButton?.setOnClickListener {
            if (isFaab) {
                // FAAB leagues ask for a bid first, showing "?" when the budget is unknown. The
                // dialog's SubmitBidEvent then calls executeTransaction; this button passes true
                // and the waivers button passes false.
                FaabBidDialog.newInstance(remainingBudget ?: "?", true)
                    .show(supportFragmentManager, "FaabBidDialog")
            } else {
                executeTransaction()
            }
        }

        // Choosing to set a period switches from the waivers container to the execute container.
        setEffectivePeriodButton?.setOnClickListener { showExecuteTransaction() }
        addToWaiversButton?.setOnClickListener {
            if (isFaab) {
                FaabBidDialog.newInstance(remainingBudget ?: "?", false)
                    .show(supportFragmentManager, "FaabBidDialog")
            } else {
                // The waivers path submits with execute_immediately 0 and no effective point.
                executeTransaction(false)
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    //Helpers for showing the desired action button
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun showExecuteTransaction() {
        // Each of the three helpers leaves exactly one action container visible and hides the
        // other two.
        executeTransactionContainer?.visibility = View.VISIBLE
        goToDropOrCompleteActionContainer?.visibility = View.GONE
        addToWaiversContainer?.visibility = View.GONE
    }

    private fun showAddToWaivers() {
        executeTransactionContainer?.visibility = View.GONE
        goToDropOrCompleteActionContainer?.visibility = View.GONE
        addToWaiversContainer?.visibility = View.VISIBLE
    }

    private fun showGoToDrop() {
        executeTransactionContainer?.visibility = View.GONE
        goToDropOrCompleteActionContainer?.visibility = View.VISIBLE
        addToWaiversContainer?.visibility = View.GONE
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    //Interface: TextWatcher
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Strips characters up to and including the space code from both ends, e.g. "  Smith "
        // becomes "Smith".
        searchText = editable.toString().trim { it <= ' ' }
        if (!searchText.isNullOrEmpty())
            clearButton?.visibility = View.VISIBLE
        else
            clearButton?.visibility = View.GONE

        // Every edit posts a new search request, so each keystroke issues a search.
        searchPlayer()
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    //Events for player searching
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    private val positionSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (isLocked) return

            // Index 0 clears the filter; getOrNull also gives null for an index past the list's
            // end.
            sortByPosition = if (position == ALL_POSITIONS_INDEX) null else positions.getOrNull(position)
            sortByPositionIndex = position
            // Re-reads the box so the search uses the current text together with the new position.
            searchText = searchTextView?.text?.trim { it <= ' ' }.toString()
            searchPlayer()
        }
    }

    private val dateSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            if (isLocked) {
                return
            }

            // Only stores the choice; nothing is sent until executeTransaction runs, and an index
            // past the list's end gives null.
            effectiveDate = dates.getOrNull(position)
        }
    }

    // InputFilter that trims whitespace (characters with code <= \u0020) from inserted text when it starts
    // with whitespace at the beginning of the entry or right after other whitespace
    private class TrimmingInputFilter : InputFilter {
        /**
         * Whitespace is stripped only when the inserted text starts with whitespace at position 0
         * or after whitespace. For example, typing " " after "Tom " returns an empty insert,
         * blocking a double space, and pasting "  Bob" at the start inserts "Bob".
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
            if (end - start < 1) { //Nothing inserted, no transforms of the entry necessary
                return source
            }

            return when {
                // Only the first inserted character is checked; inserted text that starts with a
                // letter passes through unchanged even if it contains spaces.
                Character.isWhitespace(source[start]) && (dstart == 0 || Character.isWhitespace(dest[dstart - 1])) -> {
                    source.subSequence(start, end).toString().trim { char -> char.code <= 32 }
                }

                else -> {
                    source
                }
            }
        }
    }

    /**
     * myFantasyTeam must be set before any request, or the !! throws.
     */
    private fun searchPlayer() {
        loadingIndicator?.visibility = View.VISIBLE
        // postValue hands the request to the view model, whose observer answer arrives in
        // handlePlayerSearchResponse.
        viewModel.playerSearchRequest.postValue(PlayerSearchRequest(
            myFantasyTeam!!.sport,
            myFantasyTeam!!.leagueId,
            searchText,
            sortByPosition,
            true))
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    //Result returned from the drop player activity
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent? ) {
        // Any non-cancelled result from the drop screen is forwarded unchanged, whatever the
        // requestCode, and this screen closes too, so both screens return to the caller together.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_CANCELED) {
            setResult(resultCode, data)
            finish()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // The tags match those passed to showMsgDialogWithRetry. The sticky event is removed
        // before retrying so it is not delivered again, and events with other tags are left in
        // place.
        if (RETRY_TAG_DATES == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestDates()
        } else if (RETRY_TAG_POSITIONS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestPositions()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PlayersInTransactionCountChanged) {
        // Zero added players shows go-to-drop. For example, in a waivers league with the execute
        // container showing, a count of 1 switches to add-to-waivers; a count of 2 while waivers
        // is showing switches back to execute.
        if (event.numPlayersAdded == 0) {
            showGoToDrop()
        } else if (usesWaivers && executeTransactionContainer?.visibility == View.VISIBLE && event.numPlayersAdded == 1) {
            showAddToWaivers()
        } else if (addToWaiversContainer?.visibility == View.VISIBLE) {
            showExecuteTransaction()
        }

        // The complete button is shown only while at least one player is added.
        completeTransactionButton?.visibility = if (event.numPlayersAdded > 0) View.VISIBLE else View.GONE
        // Removed after handling so a later subscriber does not replay a stale count.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.SubmitBidEvent) {
        // The bid comes from FaabBidDialog, which carries the immediate flag it was opened with.
        executeTransaction(event.executeImmediately, event.bidAmount)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    //HTTP Requests
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun requestPositions() {
        loadingIndicator?.visibility = View.VISIBLE
        viewModel.leaguePositionsRequest.postValue(LeaguePositionsRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId))
        hasRequestedPositions = true
    }

    private fun requestDates() {
        loadingIndicator?.visibility = View.VISIBLE
        viewModel.leagueDatesRequest.postValue(LeagueDatesRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId))
        hasRequestedDates = true
    }

    /**
     * Defaults mean an immediate transaction with bid 0, as the non-FAAB execute button uses.
     */
    private fun executeTransaction(executeImmediately: Boolean = true, bidAmount: Int = 0) {
        SubmitCommishAddDropPayload().also { payload ->
            payload.team = teamId
            if (executeImmediately) {
                // The effective point goes out only with an immediate execution; a waiver claim
                // omits it.
                payload.effective_point = effectiveDate
                payload.execute_immediately = 1
            } else {
                payload.execute_immediately = 0
            }

            if (isFaab) {
                // The bid is sent only in FAAB leagues, as a string, e.g. 15 becomes "15".
                payload.faab_bid_amount = bidAmount.toString()
            }

            recyclerAdapter?.let {
                payload.addPlayerIds(it.getAddedPlayerIds())
            }

            // Cleared right before submitting so handleSubmitAddDrop will act on this submission's
            // result.
            hasHandledSubmit = false
            loadingIndicator?.run { visibility = View.VISIBLE }
            viewModel.submitAddDrop(SubmitAddDropRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, payload.toJson()))
        }
    }

    companion object {
        private const val RETRY_TAG_DATES = "retry_tag_dates"
        private const val RETRY_TAG_POSITIONS = "retry_tag_positions"
        private const val ARG_SEARCH_TEXT = "arg_search_text"
        private const val ARG_POSITION_FILTER = "arg_position_filter"
        private const val ARG_POSITION_FILTER_INDEX = "arg_position_filter_index"
        private const val STATE_IS_SUBMIT_HANDLED = "state_is_submit_handled"
        /**
         * Position index of the "all" entry, which means no position filter.
         */
        private const val ALL_POSITIONS_INDEX = 0
    }
}
