/*
 * Shows fantasy player roster trends for one team as a list filtered by three dropdowns (trend,
 * position, status), fetching data through a fragment-scoped ResearchViewModel. The team arrives
 * in the arguments in onCreate. onViewCreated fills the dropdowns, builds the list and observes
 * rosterTrendsLD. onResume resets the filters and requests data while the list is empty, and every
 * later dropdown selection clears the list and posts a new RosterTrendsRequest. Responses switch
 * the screen among progress, content, empty and error views, and the error view's retry button
 * posts a tagged EventBus event that the subscriber turns back into a request.
 */
package com.renvivex.sports.fantasy.ui.research.rostertrends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.rostertrends.RosterTrendsBody
import com.renvivex.sports.fantasy.databinding.FragmentResearchRosterTrendsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.RosterTrendsRequest
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.research.ResearchViewModel
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RosterTrendsFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentResearchRosterTrendsBinding? = null
    private val binding get() = _binding!!

    /**
     * The three array adapters are assigned in initFilters only when a context is present; a read
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mPlayerRosterTrendArrayAdapter: ArrayAdapter<String>
    private lateinit var mPlayerPositionArrayAdapter: ArrayAdapter<String>
    private lateinit var mPlayerStatusArrayAdapter: ArrayAdapter<String>
    private lateinit var mPlayerRosterTrendsAdapter: RosterTrendsAdapter
    /**
     * Assigned only when arguments exist, so a fragment created without arguments fails on its
     * first read of the team.
     */
    private lateinit var myFantasyTeam: MyFantasyTeam
    /**
     * rosterTrendsRequest is the input that postRequestForRosterTrend writes, and rosterTrendsLD
     * is the output that onViewCreated observes.
     */
    private val researchViewModel by viewModels<ResearchViewModel>()

    // Trend string ids, indexed by the position selected in the trend dropdown.
    private val mAllTrends = intArrayOf(
        R.string.roster_trend_most_added, R.string.roster_trend_most_dropped, R.string.roster_trend_most_viewed,
        R.string.roster_trend_most_traded, R.string.roster_trend_most_owned, R.string.roster_trend_most_started,
        R.string.roster_trend_most_benched, R.string.roster_trend_most_activated
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If arguments exist but lack the team key, check throws IllegalStateException, and
            // the !! throws if the stored parcelable is null.
            check(arguments!!.containsKey(EXTRA_MY_FANTASY_TEAM)) { "Must pass valid extra: EXTRA_MY_FANTASY_TEAM" }
            myFantasyTeam = arguments!!.getParcelable(EXTRA_MY_FANTASY_TEAM)!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentResearchRosterTrendsBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // requestDataIfNecessary fetches only when the list is empty, so resuming over a filled
        // list keeps its rows and filters.
        requestDataIfNecessary()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, because the fragment can
        // outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initFilters must run first because it reads myFantasyTeam.sport and installs the spinner
        // adapters and listeners that postRequestForRosterTrend later reads.
        initFilters()
        setupRecyclerView()
        // Hiding the status spinner does not change its selection: it stays at index 1, so
        // requests for this league still carry the free-agents status.
        if ("dummy-league" == myFantasyTeam.leagueId) {
            binding.spinnerRosterTrendStatus.visibility = View.GONE
        }
        // Restore the value header from the previous instance state.
        if (savedInstanceState != null) {
            // Falls back to an empty header when the key is absent.
            val valueHeader = savedInstanceState.getString(STATE_ADAPTER_VALUE_HEADER, "")
            mPlayerRosterTrendsAdapter.setValueHeader(valueHeader)
        }
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed and a fresh
        // observer is attached for each new view.
        researchViewModel.rosterTrendsLD.observe(viewLifecycleOwner) { response ->
            handleRosterTrendsResponse(response)
        }
    }

    val STATE_ADAPTER_VALUE_HEADER = "STATE_ADAPTER_VALUE_HEADER"

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the value column label so a recreated fragment shows the same header before new
        // data arrives.
        outState.putString(STATE_ADAPTER_VALUE_HEADER, mPlayerRosterTrendsAdapter.getValueHeader())
    }

    private fun setupRecyclerView() {
        // The list adapter gets the team, and its emptiness drives requestDataIfNecessary and the
        // empty message.
        mPlayerRosterTrendsAdapter = RosterTrendsAdapter(myFantasyTeam)
        binding.recyclerView.apply {
            adapter = mPlayerRosterTrendsAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(StickyHeaderDecoration(context))
            // The divider uses the orientation of the LinearLayoutManager set just above, which is
            // vertical by default.
            addItemDecoration(DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation))
        }
    }

    private fun requestDataIfNecessary() {
        // Sets the default filters: trend 0 (mAllTrends[0], most added), position 0 (no position
        // filter) and status 1 (free agents). An empty successful result therefore triggers a new
        // fetch with these defaults on every resume.
        if (mPlayerRosterTrendsAdapter.isEmpty) {
            binding.spinnerRosterTrend.setSelection(0)
            binding.spinnerRosterTrendPosition.setSelection(0)
            binding.spinnerRosterTrendStatus.setSelection(1)
            postRequestForRosterTrend()
        }
    }

    private fun initFilters() {
        // Each listener object is installed as both the item-selected listener and the touch
        // listener of its spinner.
        binding.spinnerRosterTrend.onItemSelectedListener = mRosterTrendSelectedListener
        binding.spinnerRosterTrend.setOnTouchListener(mRosterTrendSelectedListener)
        binding.spinnerRosterTrendPosition.onItemSelectedListener = mPositionSelectedListener
        binding.spinnerRosterTrendPosition.setOnTouchListener(mPositionSelectedListener)
        binding.spinnerRosterTrendStatus.onItemSelectedListener = mPlayerStatusSelectedListener
        binding.spinnerRosterTrendStatus.setOnTouchListener(mPlayerStatusSelectedListener)
        val context = context
        if (context != null) {
            // The closed spinner uses dropdown_filter_item_selected and the open list uses
            // dropdown_filter_item, with the text placed in R.id.dropdown_text in both.
            mPlayerRosterTrendArrayAdapter = ArrayAdapter<String>(context, R.layout.dropdown_filter_item_selected, R.id.dropdown_text)
            mPlayerRosterTrendArrayAdapter.setDropDownViewResource(R.layout.dropdown_filter_item)
            binding.spinnerRosterTrend.adapter = mPlayerRosterTrendArrayAdapter
            mPlayerPositionArrayAdapter = ArrayAdapter<String>(context, R.layout.dropdown_filter_item_selected, R.id.dropdown_text)
            mPlayerPositionArrayAdapter.setDropDownViewResource(R.layout.dropdown_filter_item)
            binding.spinnerRosterTrendPosition.adapter = mPlayerPositionArrayAdapter
            mPlayerStatusArrayAdapter = ArrayAdapter<String>(context, R.layout.dropdown_filter_item_selected, R.id.dropdown_text)
            mPlayerStatusArrayAdapter.setDropDownViewResource(R.layout.dropdown_filter_item)
            binding.spinnerRosterTrendStatus.adapter = mPlayerStatusArrayAdapter
            // Only these four sport values are accepted; any other sport throws
            // IllegalArgumentException while the view is being set up.
            when (myFantasyTeam.sport) {
                "baseball" -> {
                    val positions = context.resources.getStringArray(R.array.baseball_roster_trends_positions)
                    // Clearing before addAll keeps a refill from appending duplicates to entries
                    // already in the adapter.
                    mPlayerPositionArrayAdapter.clear()
                    mPlayerPositionArrayAdapter.addAll(*positions)
                    if (positions != null && positions.size > 0) {
                        binding.spinnerRosterTrendPosition.setSelection(0)
                    }
                }
                "hockey" -> {
                    val positions = context.resources.getStringArray(R.array.hockey_roster_trends_positions)
                    mPlayerPositionArrayAdapter.clear()
                    mPlayerPositionArrayAdapter.addAll(*positions)
                    if (positions != null && positions.size > 0) {
                        binding.spinnerRosterTrendPosition.setSelection(0)
                    }
                }
                "football" -> {
                    val positions = context.resources.getStringArray(R.array.football_roster_trends_positions)
                    mPlayerPositionArrayAdapter.clear()
                    mPlayerPositionArrayAdapter.addAll(*positions)
                    if (positions != null && positions.size > 0) {
                        binding.spinnerRosterTrendPosition.setSelection(0)
                    }
                }
                "basketball" -> {
                    val positions = context.resources.getStringArray(R.array.basketball_roster_trends_positions)
                    mPlayerPositionArrayAdapter.clear()
                    mPlayerPositionArrayAdapter.addAll(*positions)
                    if (positions != null && positions.size > 0) {
                        binding.spinnerRosterTrendPosition.setSelection(0)
                    }
                }
                else -> throw IllegalArgumentException("Unknown sport: " + myFantasyTeam.sport)
            }
            // The trends are constant for all sports
            val trends = context.resources.getStringArray(R.array.roster_trends_trends)
            mPlayerRosterTrendArrayAdapter.clear()
            mPlayerRosterTrendArrayAdapter.addAll(*trends)
            if (trends != null && trends.size > 0) {
                binding.spinnerRosterTrend.setSelection(0)
            }
            // The status are same for all sports
            val status = context.resources.getStringArray(R.array.roster_trends_status)
            mPlayerStatusArrayAdapter.clear()
            mPlayerStatusArrayAdapter.addAll(*status)
            if (status != null && status.size > 0) {
                // Index 1 is the entry that postRequestForRosterTrend maps to the free-agents
                // status string.
                binding.spinnerRosterTrendStatus.setSelection(1)
            }
        }
    }

    /* ******************** Spinner selection listeners ******************** */
    private val mRosterTrendSelectedListener: DropdownItemSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // A selection is ignored while isLocked() returns true. Otherwise the old rows are
            // cleared first so they never show under the new filters while the request is loading.
            if (isLocked()) return
            mPlayerRosterTrendsAdapter.clearData()
            postRequestForRosterTrend()
        }
    }

    private val mPositionSelectedListener: DropdownItemSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Same handling as the trend listener: a position change clears the list and
            // re-requests.
            if (isLocked()) return
            mPlayerRosterTrendsAdapter.clearData()
            postRequestForRosterTrend()
        }
    }

    private val mPlayerStatusSelectedListener: DropdownItemSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Same handling as the trend listener: a status change clears the list and
            // re-requests.
            if (isLocked()) return
            mPlayerRosterTrendsAdapter.clearData()
            postRequestForRosterTrend()
        }
    }

    /**
     * Builds a request from the current spinner selections and posts it. It also sets the
     * adapter's value header to match the chosen trend.
     */
    private fun postRequestForRosterTrend() {
        // The first position entry means no position filter.
        var position: String? = null
        if (binding.spinnerRosterTrendPosition.selectedItemPosition != 0) {
            position = binding.spinnerRosterTrendPosition.selectedItem as String
        }

        var status: String? = null
        // Index 0 leaves status null (no status filter), 1 maps to the free-agents string and 2 to
        // the owned string; any other index also leaves it null.
        val index = binding.spinnerRosterTrendStatus.selectedItemPosition
        if (index == 1) {
            status = resources.getString(R.string.player_status_free_agents)
        } else if (index == 2) {
            status = resources.getString(R.string.player_status_owned)
        }
        var trends: String? = null
        var tendIndex = binding.spinnerRosterTrend.selectedItemPosition
        // The selected index looks up a string id in mAllTrends. For example, index 3 gives
        // roster_trend_most_traded, which sends "most-traded" with the trades header.
        if (tendIndex < mAllTrends.size) {
            // Added, dropped, benched and activated all use the change-percent header, while
            // owned, started, traded and viewed each have their own. The header is set here,
            // before the request is posted.
            when (mAllTrends[tendIndex]) {
                R.string.roster_trend_most_activated -> {
                    trends = "most-activated"
                    mPlayerRosterTrendsAdapter.setValueHeader(getString(R.string.roster_trends_header_change_percent))
                }
                R.string.roster_trend_most_added -> {
                    trends = "most-added"
                    mPlayerRosterTrendsAdapter.setValueHeader(getString(R.string.roster_trends_header_change_percent))
                }
                R.string.roster_trend_most_benched -> {
                    trends = "most-benched"
                    mPlayerRosterTrendsAdapter.setValueHeader(getString(R.string.roster_trends_header_change_percent))
                }
                R.string.roster_trend_most_dropped -> {
                    trends = "most-dropped"
                    mPlayerRosterTrendsAdapter.setValueHeader(getString(R.string.roster_trends_header_change_percent))
                }
                R.string.roster_trend_most_owned -> {
                    trends = "most-owned"
                    mPlayerRosterTrendsAdapter.setValueHeader(getString(R.string.roster_trends_header_ownership))
                }
                R.string.roster_trend_most_started -> {
                    trends = "most-started"
                    mPlayerRosterTrendsAdapter.setValueHeader(getString(R.string.roster_trends_header_start))
                }
                R.string.roster_trend_most_traded -> {
                    trends = "most-traded"
                    mPlayerRosterTrendsAdapter.setValueHeader(getString(R.string.roster_trends_header_trades))
                }
                R.string.roster_trend_most_viewed -> {
                    trends = "most-viewed"
                    mPlayerRosterTrendsAdapter.setValueHeader(getString(R.string.roster_trends_header_todays_views))
                }
            }
        }

        // The request is posted only when a trend key was matched. Sport and league come from the
        // team, and a fixed 20 is passed as the last argument.
        trends?.let {
            researchViewModel.rosterTrendsRequest.postValue(
                RosterTrendsRequest(
                    myFantasyTeam.sport,
                    myFantasyTeam.leagueId,
                    it,
                    position,
                    status,
                    20
                )
            )
        }
    }

    /**
     * The same tag is set on the retry button's event and checked by the subscriber. It is the
     * same string for every instance, so any instance that receives the event will match it.
     */
    val RETRY_TAG_ROSTER_TRENDS = "retry_tag_roster_trends"

    /**
     * Runs on the main thread because postRequestForRosterTrend reads the spinners and updates the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_ROSTER_TRENDS == event.tag
        ) {
            postRequestForRosterTrend()
        }
    }

    private fun handleRosterTrendsResponse(response: Resource<DataOrError<RosterTrendsBody>>) {
        // Responses are dropped unless hasValidBaseActivity() returns true; Reset needs no UI
        // change.
        if (!hasValidBaseActivity()) return
        when (response) {
            is Resource.Reset -> {}
            is Resource.Loading -> {
                showProgressIndicator(true)
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                // A null body or null data is passed through to setData unchanged.
                mPlayerRosterTrendsAdapter.setData(response.data?.data)
                binding.recyclerView.scrollToPosition(0)
                showContentScreen()
                // The empty message is applied after showContentScreen, so it overrides that state
                // while leaving the list visible.
                if (mPlayerRosterTrendsAdapter.isEmpty) {
                    showEmptyMessage()
                }
                // ContentLoadedEvent is posted after every success, including an empty result.
                EventBus.getDefault().post(CommonEvents.ContentLoadedEvent(CONTENT_LOADED_TAG))
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                // The message comes from the DataOrError carried by the error, resolved with the
                // fragment's context.
                binding.embeddedErrorView.errorViewMessage.text =
                    response.data?.getErrorMessage(requireContext())
                // The click listener is replaced on each error. A click leaves the error view, and
                // the resulting request's Loading state then shows the progress indicator.
                binding.embeddedErrorView.errorViewRetryButton.setOnClickListener { // Report retry event to any interested listeners.
                    showContentScreen()
                    EventBus.getDefault()
                        .post(
                            CommonEvents.RetryApiRequestEvent(
                                RETRY_TAG_ROSTER_TRENDS
                            )
                        )
                }
                showErrorScreen()
            }
        }
    }

    /**
     * Each show* method sets all three views so that exactly one screen state is visible: content,
     * error or empty.
     */
    private fun showContentScreen() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyMessage.visibility = View.GONE
        binding.embeddedErrorView.errorView.visibility = View.GONE
    }

    private fun showErrorScreen() {
        binding.embeddedErrorView.errorView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.emptyMessage.visibility = View.GONE
    }

    private fun showEmptyMessage() {
        // Unlike the error state, the empty state keeps the list visible under the message.
        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyMessage.visibility = View.VISIBLE
        binding.embeddedErrorView.errorView.visibility = View.GONE
    }

    companion object {
        /**
         * Public so that receivers of ContentLoadedEvent can tell that this fragment produced it.
         */
        const val CONTENT_LOADED_TAG = "content_loaded_roster_trends"
        private const val EXTRA_MY_FANTASY_TEAM = "extra_my_fantasy_team"

        /**
         * This `Fragment` requires extras `Fragment.getArguments`:
         *
         *  1. [RosterTrendsFragment.EXTRA_MY_FANTASY_TEAM]
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam): RosterTrendsFragment {
            // Putting the team under EXTRA_MY_FANTASY_TEAM satisfies the check in onCreate.
            val arguments = Bundle()
            arguments.putParcelable(EXTRA_MY_FANTASY_TEAM, myFantasyTeam)
            val fragment = RosterTrendsFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
