/*
 * Shows a fantasy team's scout list as a data table, filtered by a stats-timeframe dropdown, with
 * a toggle between add and delete modes. onStart asks the shared activity view model for
 * timeframes. A successful reply fills the dropdown with an overview entry followed by the
 * timeframes, and a dropdown selection requests the scout team for that timeframe; the reply is
 * loaded into ScoutTeamModel and handed to ScoutTeamAdapter. Removing a player goes from a
 * RemoveScoutPlayerRequest event to a confirm dialog, then to the update-status request, whose
 * reply is reposted as RemoveScoutPlayerResponse and triggers a reload. Error views retry through
 * tagged sticky RetryApiRequestEvents, and the selected timeframe and action mode survive
 * recreation through the saved state.
 */
package com.renvivex.sports.fantasy.ui.scout

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.scout.ScoutTeamBody
import com.renvivex.sports.fantasy.data.stats.timeframes.StatsTimeFrame
import com.renvivex.sports.fantasy.data.stats.timeframes.StatsTimeFramesBody
import com.renvivex.sports.fantasy.databinding.FragmentScoutTeamBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.ScoutTeamRequest
import com.renvivex.sports.fantasy.repository.StatsTimeFramesRequest
import com.renvivex.sports.fantasy.repository.UpdateScoutStatusRequest
import com.renvivex.sports.fantasy.repository.payload.ScoutTeamPayload
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.research.search.PlayerSearchActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.KFreezerBag
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bundle keys written in onSaveInstanceState and read back in onViewCreated.
 */
private const val STATE_SELECTED_TIMEFRAME_INDEX = "state_selected_timeframe_index"
private const val STATE_SELECTED_TIMEFRAME = "state_selected_timeframe"
private const val STATE_ACTION_MODE = "state_action_mode"
private const val STATE_IS_UPDATING_SCOUT_STATUS = "state_is_updating_scout_status"
/**
 * Tags put on the RetryApiRequestEvent posted by the error view's retry button, so that
 * onEventMainThread can re-run the request that failed.
 */
private const val RETRY_TAG_STAT_TIMEFRAME = "retry_tag_stat_timeframe"
private const val RETRY_TAG_SCOUT_TEAM = "retry_tag_scout_team"
/**
 * buildTimeFrameDropdownOptions always puts the overview entry first, so when this position is
 * selected requestScoutStats sends no timeframe.
 */
private const val OVERVIEW_POSITION = 0

class ScoutTeamFragment : BaseFragment() {

    private var _binding: FragmentScoutTeamBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    companion object {
        const val ACTION_MODE_ADD: Int = 0
        const val ACTION_MODE_DELETE: Int = 1

        /**
         * The team stored here is read back in onViewCreated, and every request dereferences it
         * with !!, so a null team fails on the first request.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?): ScoutTeamFragment {
            return ScoutTeamFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_my_fantasy_team", myFantasyTeam)
                }
            }
        }
    }

    private var mMyFantasyTeam: MyFantasyTeam? = null
    private var mLastSelectedTimeframe: StatsTimeFrame? = null
    /**
     * Counts the overview entry, so 0 means overview and 1 means the first timeframe in
     * mTimeframesList.
     */
    private var mLastSelectedTimeFrameIndex = 0
    private var mActionMode = ACTION_MODE_ADD
    /**
     * Set by the first timeframes request so that later onStart calls don't request again; it is
     * not saved, so a recreated fragment requests afresh.
     */
    private var mHasRequestedStatsTimeframes = false
    /**
     * Makes the first timeframes success also request the scout team exactly once; later loads
     * come from dropdown selections, retries and events.
     */
    private var mHasRequestedScoutTeam = false
    /**
     * Kept as a field so updateData can clear the decoration's cached header views before it
     * rebuilds the table.
     */
    lateinit var stickyHeaderDecoration: DataTableVerticalShadowsWithStickyHeaderDecoration
    private var mTimeframesList: List<StatsTimeFrame>? = null
    private var mTimeframeArrayAdapter: ArrayAdapter<String>? = null
    private lateinit var mScoutTeamModel: ScoutTeamModel
    /**
     * Scoped to the host activity, so its LiveData outlives this view and replays its latest value
     * to observers registered on a new view.
     */
    private val mViewModel: ScoutTeamViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScoutTeamBinding.inflate(inflater, container, false)
        val rootView: View = binding.root
        doViewBinding(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDataView()

        // my fantasy team
        mMyFantasyTeam = requireArguments().getParcelable("extra_my_fantasy_team")
        // Created once per view; requestScoutStats sets its useOverviewStats flag and updateData
        // fills it with players.
        mScoutTeamModel = ScoutTeamModel(context, mMyFantasyTeam)

        // saved instance state
        if (savedInstanceState != null) {
            mLastSelectedTimeFrameIndex = savedInstanceState.getInt(STATE_SELECTED_TIMEFRAME_INDEX)
            mActionMode = savedInstanceState.getInt(STATE_ACTION_MODE)
            val freezerBag = savedInstanceState.getParcelable<KFreezerBag<StatsTimeFrame>>(
                STATE_SELECTED_TIMEFRAME
            )
            if (freezerBag != null) {
                mLastSelectedTimeframe = freezerBag.item
            }
        }

        // click listeners
        binding.editButton.setOnClickListener(mClickListener)
        binding.searchButton.setOnClickListener(mClickListener)
        binding.searchBar.setOnClickListener(mClickListener)
        // The same object is also the touch listener; onItemSelected returns early while its
        // isLocked flag is set.
        binding.timeframeSpinner.onItemSelectedListener = mTimeframeSelectedListener
        binding.timeframeSpinner.setOnTouchListener(mTimeframeSelectedListener)

        // spinner
        mTimeframeArrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_filter_item_selected,
            R.id.dropdown_text
        )
        mTimeframeArrayAdapter!!.setDropDownViewResource(R.layout.dropdown_filter_item)
        binding.timeframeSpinner.setAdapter(mTimeframeArrayAdapter)

        // view model
        mViewModel.statsTimeFramesLD.observe(viewLifecycleOwner) { response ->
            handleStatTimeFramesResponse(response!!)
        }
        mViewModel.scoutTeamLD.observe(viewLifecycleOwner) { response ->
            handleScoutTeamResponse(response!!)
        }
        mViewModel.updateScoutStatusLD.observe(viewLifecycleOwner) { response ->
            handleUpdateScoutStatusResponse(response!!)
        }

        // recycler view
        val drawableId = R.dimen.data_table_left_column_width
        // Passes the table's left column width, a dimension resource, as the offset for the
        // vertical shadows.
        stickyHeaderDecoration = DataTableVerticalShadowsWithStickyHeaderDecoration(requireContext(), verticalShadowOffsetResId = drawableId)
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.layoutManager = DataTableLayoutManager(requireActivity())
        // This starts as an empty adapter; updateData later reuses this same instance rather than
        // creating a new one.
        recyclerView.adapter = ScoutTeamAdapter()
        recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        recyclerView.addItemDecoration(stickyHeaderDecoration)
        recyclerView.enableDataTableScrollGestureDetection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws, so nothing that touches views may run until the
        // next onCreateView.
        _binding = null
    }

    /**
     * Reset and Loading are ignored because requestStatTimeframes already shows the progress
     * indicator. Error shows the error view with a retry tagged for timeframes, and Success fills
     * the dropdown.
     */
    private fun handleStatTimeFramesResponse(response: Resource<DataOrError<StatsTimeFramesBody>>) {
        when (response) {
            is Resource.Reset -> {

            }
            is Resource.Loading -> {

            }
            is Resource.Error -> {
                showProgressIndicator(false)
                binding.errorView.errorViewMessage.text = response.data?.getErrorMessage(requireContext())
                binding.errorView.errorViewRetryButton.setOnClickListener {
                    EventBus.getDefault().post(CommonEvents.RetryApiRequestEvent(
                        RETRY_TAG_STAT_TIMEFRAME
                    ))
                }
                showErrorView()
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                val statTimeFramesBody: StatsTimeFramesBody? = response.data?.data
                // The dropdown is rebuilt only for a non-empty list; otherwise it and
                // mTimeframesList keep their previous contents, which are empty on first load.
                if (statTimeFramesBody != null && statTimeFramesBody.getTimeframes()?.isNotEmpty() == true) {
                    mTimeframesList = statTimeFramesBody.getTimeframes()
                    buildTimeFrameDropdownOptions()
                    // Restores the saved index when it is still valid, otherwise falls back to the
                    // overview. For example, a saved index of 4 with two timeframes gives a count
                    // of 3 and a range of 0..2, so 0 is selected.
                    binding.timeframeSpinner.setSelection(if (IntRange(0, binding.timeframeSpinner.count - 1).contains(mLastSelectedTimeFrameIndex)) mLastSelectedTimeFrameIndex else 0)
                }
                // Guarantees one scout request after the first timeframes success, even when the
                // list is missing or empty and no dropdown selection happens.
                if (!mHasRequestedScoutTeam) {
                    requestScoutStats()
                }
            }
        }
    }

    private fun handleScoutTeamResponse(response: Resource<DataOrError<ScoutTeamBody>>) {
        when (response) {
            is Resource.Reset -> {

            }
            is Resource.Loading -> {

            }
            is Resource.Error -> {
                showProgressIndicator(false)
                binding.errorView.errorViewMessage.text = response.data?.getErrorMessage(requireContext())
                binding.errorView.errorViewRetryButton.setOnClickListener {
                    EventBus.getDefault().post(
                        CommonEvents.RetryApiRequestEvent(
                            RETRY_TAG_SCOUT_TEAM
                        )
                    )
                }
                showErrorView()
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                val scoutTeamBody = response.data?.data
                showProgressIndicator(false)
                // A missing body or scout_list shows the empty view; when scout_list is present,
                // its players are assumed non-null.
                if (scoutTeamBody?.scout_list == null) {
                    showEmptyView()
                } else {
                    updateData(scoutTeamBody.scout_list!!.players!!)
                }
            }
        }
    }

    /**
     * Unlike the other handlers, this one shows progress on Loading. Errors are shown in a dialog
     * instead of the error view, and resetUpdateScoutStatus follows both outcomes.
     */
    private fun handleUpdateScoutStatusResponse(response: Resource<DataOrError<ScoutTeamBody>>) {
        when (response) {
            is Resource.Reset -> {

            }
            is Resource.Loading -> {
                showProgressIndicator(true)
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialog(
                        getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext())
                    )
                }
                mViewModel.resetUpdateScoutStatus()
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                val scoutTeamBody = response.data?.data
                if (scoutTeamBody != null) {
                    // The fragment's own RemoveScoutPlayerResponse subscriber receives this and
                    // shows the toast and the reload.
                    EventBus.getDefault().post(Events.RemoveScoutPlayerResponse(scoutTeamBody))
                    if (hasValidBaseActivity()) {
                        // Scout status has changed, so the shared preferences wrapper is asked to
                        // force a refresh of the player profile cache.
                        getBaseActivity()!!.fantasySharedPref!!.forceRefreshPlayerProfileCache()
                    }
                }
                mViewModel.resetUpdateScoutStatus()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_SELECTED_TIMEFRAME_INDEX, mLastSelectedTimeFrameIndex)
        outState.putInt(STATE_ACTION_MODE, mActionMode)
        // The timeframe is always wrapped, even when it is null, which is why the restore code
        // checks the bag before reading its item.
        outState.putParcelable(
            STATE_SELECTED_TIMEFRAME,
            KFreezerBag(StatsTimeFrame::class.java, mLastSelectedTimeframe)
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * The edit button flips between the two action modes; the search bar and the search button
     * both open player search.
     */
    var mClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.edit_button -> setActionMode(
                if (mActionMode == ACTION_MODE_ADD) {
                    ACTION_MODE_DELETE
                } else {
                    ACTION_MODE_ADD
                }
            )
            R.id.search_bar -> goToSearch()
            R.id.search_button -> goToSearch()
        }
    }

    private val mTimeframeSelectedListener: DropdownItemSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (isLocked) {
                return
            }
            showProgressIndicator(true)
            // Stored before the lookup so that requestScoutStats can tell the overview apart from
            // a real timeframe.
            mLastSelectedTimeFrameIndex = position
            // the first dropdown entry is the overview, so timeframes are shifted by one
            val statsTimeFramePosition = position - 1
            // With three timeframes, position 2 gives index 1, which is the second timeframe.
            // Position 0 gives -1, which falls back to the first timeframe, but requestScoutStats
            // ignores it because the index equals OVERVIEW_POSITION. A null list gives null, and
            // the overview is requested.
            mLastSelectedTimeframe = if (mTimeframesList != null) {
                if (statsTimeFramePosition in 0 until mTimeframesList!!.size) {
                    mTimeframesList!![statsTimeFramePosition]
                } else {
                    mTimeframesList!![0]
                }
            } else {
                null
            }
            requestScoutStats()
        }
    }

    /**
     * Stores the mode, passes it to the adapter and swaps the icon: the edit icon in add mode and
     * the clear icon in delete mode. An unknown value changes nothing but still redraws every row.
     */
    private fun setActionMode(actionMode: Int) {
        val adapter: ScoutTeamAdapter? = binding.recyclerView.adapter as ScoutTeamAdapter?
        when (actionMode) {
            ACTION_MODE_ADD -> {
                mActionMode = ACTION_MODE_ADD
                adapter?.actionMode = actionMode
                binding.editButton.setImageResource(R.drawable.ic_mode_edit_white_24dp)
            }
            ACTION_MODE_DELETE -> {
                mActionMode = ACTION_MODE_DELETE
                adapter?.actionMode = actionMode
                binding.editButton.setImageResource(R.drawable.ic_clear_white_24dp)
            }
        }
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun goToSearch() {
        // Opens player search in the my-team flow for the same team, so players can be found and
        // scouted there.
        startActivity(
            ActivityUtils.IntentBuilder(context, PlayerSearchActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .isMyTeamFlowActivity(true)
                .build()
        )
    }

    override fun onStart() {
        super.onStart()
        // Only the first start sends the request; later starts rely on the observers getting the
        // latest LiveData value again.
        if (!mHasRequestedStatsTimeframes) {
            requestStatTimeframes()
        }
    }

    private fun requestStatTimeframes() {
        mHasRequestedStatsTimeframes = true
        showProgressIndicator(true)
        // Posting to the request LiveData is the only trigger; the result comes back through
        // statsTimeFramesLD to handleStatTimeFramesResponse.
        mViewModel.statsTimeFramesRequest.postValue(
            StatsTimeFramesRequest(
                mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId,
                null
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Consumes a RefreshScoutTeamEvent left sticky while the fragment was not resumed, and
        // removes it so it causes only one reload.
        val refreshEvent = EventBus.getDefault().getStickyEvent(Events.RefreshScoutTeamEvent::class.java)
        if (refreshEvent != null) {
            showProgressIndicator(true)
            requestScoutStats()
            EventBus.getDefault().removeStickyEvent(refreshEvent)
        }
    }

    private fun showRemovePlayerDialog(playerId: String, playerName: String) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(getString(R.string.scout_team_remove_player))
        builder.setMessage(getString(R.string.scout_team_remove_player_message, playerName))
        // Only the positive button removes the player; the negative button has no listener and
        // just closes the dialog.
        builder.setPositiveButton(getString(R.string.scout_team_remove_player_ok)) { _: DialogInterface?, _: Int -> removePlayerFromScout(playerId) }
        builder.setNegativeButton(getString(R.string.scout_team_remove_player_cancel), null)
        builder.show()
    }

    private fun removePlayerFromScout(playerId: String) {
        showProgressIndicator(true)
        // Builds a payload holding a single removal and sends it as JSON; the reply reaches
        // handleUpdateScoutStatusResponse.
        val scoutTeamPayload = ScoutTeamPayload()
        scoutTeamPayload.removePlayerFromScoutTeam(playerId)
        mViewModel.updateScoutStatusRequest.postValue(
            UpdateScoutStatusRequest(
                mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId,
                scoutTeamPayload.toJson(),
                false
            )
        )
    }

    private fun requestScoutStats() {
        mHasRequestedScoutTeam = true
        showProgressIndicator(true)
        // A timeframe-specific request needs both a selected timeframe and a non-overview index;
        // otherwise the overview request is sent with a null timeframe, stats type and period.
        // useOverviewStats is set before each request to match the kind sent.
        if (mLastSelectedTimeframe != null && mLastSelectedTimeFrameIndex != OVERVIEW_POSITION) {
            mScoutTeamModel.useOverviewStats = false
            mViewModel.scoutTeamRequest.postValue(
                ScoutTeamRequest(
                    mMyFantasyTeam!!.sport,
                    mMyFantasyTeam!!.leagueId,
                    mLastSelectedTimeframe!!.timeframe,
                    mLastSelectedTimeframe!!.stats_type,
                    mLastSelectedTimeframe!!.period
                )
            )
        } else {
            mScoutTeamModel.useOverviewStats = true
            mViewModel.scoutTeamRequest.postValue(
                ScoutTeamRequest(
                    mMyFantasyTeam!!.sport,
                    mMyFantasyTeam!!.leagueId,
                    null,
                    null,
                    null
                )
            )
        }
    }

    private fun buildTimeFrameDropdownOptions() {
        // Clears first, so repeated successes don't duplicate entries. The overview goes first, so
        // each adapter position is its list index plus one; two timeframes give three entries.
        mTimeframeArrayAdapter!!.clear()
        mTimeframeArrayAdapter!!.add(getString(R.string.scout_team_overview))
        for (timeframe in mTimeframesList!!) {
            mTimeframeArrayAdapter!!.add(timeframe.display_label)
        }
    }

    /**
     * Sticky, so a retry posted before registration still arrives. Each matching event is removed
     * before its request so it is not delivered again, while unknown tags are left for other
     * subscribers, though the data view is shown for every tag.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(retryApiRequestEvent: CommonEvents.RetryApiRequestEvent) {
        showDataView()
        if (RETRY_TAG_STAT_TIMEFRAME == retryApiRequestEvent.tag) {
            EventBus.getDefault().removeStickyEvent(retryApiRequestEvent)
            requestStatTimeframes()
        } else if (RETRY_TAG_SCOUT_TEAM == retryApiRequestEvent.tag) {
            EventBus.getDefault().removeStickyEvent(retryApiRequestEvent)
            requestScoutStats()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(removeScoutPlayerRequest: Events.RemoveScoutPlayerRequest) {
        // Both the id and the name must be set on the event, or the !! throws before the dialog
        // opens.
        showRemovePlayerDialog(removeScoutPlayerRequest.playerId!!, removeScoutPlayerRequest.playerName!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(removeScoutPlayerResponse: Events.RemoveScoutPlayerResponse) {
        // The progress indicator is hidden for every response, but the toast and the reload need a
        // body with a scout_list and no exception.
        showProgressIndicator(false)
        if (removeScoutPlayerResponse.scoutTeamBody != null && removeScoutPlayerResponse.exception == null && removeScoutPlayerResponse.scoutTeamBody!!.scout_list != null) {
            Toast.makeText(
                context,
                getString(R.string.player_profile_removed_from_scout_team),
                Toast.LENGTH_SHORT
            ).show()
            requestScoutStats()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(refreshScoutTeamEvent: Events.RefreshScoutTeamEvent?) {
        // Reloads straight away for refresh events delivered while the fragment is subscribed;
        // onResume handles the case where the event is still sticky.
        requestScoutStats()
    }

    /**
     * Clears the adapter first, so an empty list leaves an empty table behind the empty view.
     * Otherwise it fills the model, matches the adapter's mode to mActionMode, and detaches the
     * layout manager and adapter and clears the cached sticky headers before reattaching. The
     * table is therefore laid out from scratch with the new model.
     */
    private fun updateData(players: List<Player>) {
        val scoutTeamAdapter: ScoutTeamAdapter? = binding.recyclerView.adapter as ScoutTeamAdapter?
        scoutTeamAdapter?.clear()
        if (players.isEmpty()) {
            showEmptyView()
            return
        }
        mScoutTeamModel.updateData(players)
        when (mActionMode) {
            ACTION_MODE_ADD -> {
                scoutTeamAdapter?.actionMode = ACTION_MODE_ADD
            }
            ACTION_MODE_DELETE -> {
                scoutTeamAdapter?.actionMode = ACTION_MODE_DELETE
            }
        }
        binding.recyclerView.setLayoutManager(null)
        binding.recyclerView.setAdapter(null)
        stickyHeaderDecoration.clearHeaderViews()
        scoutTeamAdapter?.updateScoutTeamModel(mScoutTeamModel)
        binding.recyclerView.setLayoutManager(DataTableLayoutManager(requireContext()))
        binding.recyclerView.setAdapter(scoutTeamAdapter)
        scoutTeamAdapter?.notifyDataSetChanged()
        showDataView()
    }

    /**
     * The three show methods are mutually exclusive: each makes one of the data, empty and error
     * views visible and hides the other two.
     */
    private fun showDataView() {
        binding.dataView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        binding.errorView.errorView.visibility = View.GONE
    }

    private fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
        binding.dataView.visibility = View.GONE
        binding.errorView.errorView.visibility = View.GONE
    }

    private fun showErrorView() {
        binding.errorView.errorView.visibility = View.VISIBLE
        binding.dataView.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
    }
}
