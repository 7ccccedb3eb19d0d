/*
 * Shows the head-to-head series history between two fantasy teams and lets the user pick another
 * pair from two dropdowns to reload it. The starting pair comes from the arguments or from saved
 * state, and fetchSeriesHistory posts it as a request into a view model scoped to the activity.
 * The view model's series-history LiveData then drives handleSeriesHistoryResponse, which fills in
 * the header, the logos and both spinners. A user selection replaces curLeftTeamId and
 * curRightTeamId and posts a new request. An error opens a retry dialog, and its sticky event,
 * matched by RETRY_TAG, posts the current pair again.
 */
package com.renvivex.sports.fantasy.ui.serieshistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.activityViewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.serieshistory.SeriesHistoryBody
import com.renvivex.sports.fantasy.databinding.FragmentSeriesHistoryMarqueeBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SeriesHistoryRequest
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import com.renvivex.sports.fantasy.view.adapter.ObjectAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A simple [Fragment] subclass.
 * Use the [SeriesHistoryMarqueeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SeriesHistoryMarqueeFragment : BaseFragment() {

    companion object {

        private const val ARG_TEAM_ID = "arg_team_id"
        private const val ARG_OPPONENT_ID = "arg_opponent_id"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param teamId user's team id in the selected league
         * @param opponentId opponent team id
         * @return A new instance of fragment SeriesHistoryMarqueeFragment.
         */
        fun newInstance(
            myFantasyTeam: MyFantasyTeam?, teamId: String?, opponentId: String?
        ) = SeriesHistoryMarqueeFragment().apply {
            // The fantasy team is stored under a literal key, and onCreateView reads it back with
            // that same key.
            arguments = Bundle().apply {
                putParcelable("extra_my_fantasy_team", myFantasyTeam)
                putString(ARG_TEAM_ID, teamId)
                putString(ARG_OPPONENT_ID, opponentId)
            }
        }
    }

    /**
     * The binding getter throws if it is used while _binding is null, which includes any time
     * before onCreateView has run.
     */
    private var _binding: FragmentSeriesHistoryMarqueeBinding? = null
    private val binding: FragmentSeriesHistoryMarqueeBinding
        get() = _binding!!

    /**
     * The adapters are built in setupSpinners and refilled with new team lists on every successful
     * response.
     */
    private var mLeftTeamSpinnerAdapter: ObjectAdapter<MatchupHistory.Team>? = null
    private var mRightTeamSpinnerAdapter: ObjectAdapter<MatchupHistory.Team>? = null
    private var mMyFantasyTeam: MyFantasyTeam? = null
    /**
     * The view model belongs to the activity, so its request and response LiveData outlive a
     * re-created fragment.
     */
    private val mViewModel by activityViewModels<SeriesHistoryViewModel>()
    /**
     * These ids are the pair the next request will send. They start from the arguments, are
     * restored from saved state, and are replaced whenever the user selects a team.
     */
    private var curLeftTeamId: String? = null
    private var curRightTeamId: String? = null

    /**
     * Set when the fragment is created without saved state; makes onStart fetch the series history.
     */
    private var isFirstFetch = false

    val STATE_LEFT_TEAM_ID = "state_left_team_id"
    val STATE_RIGHT_TEAM_ID = "state_right_team_id"

    /**
     * The tag is given to the retry dialog and checked again in onEventMainThread, so only retries
     * raised here start a fetch.
     */
    val RETRY_TAG = "retry_tag_series_history"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSeriesHistoryMarqueeBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        mMyFantasyTeam = requireArguments().getParcelable("extra_my_fantasy_team")
        // After a restore, isFirstFetch stays false and onStart does not fetch again. The observer
        // gets the view model's last stored response back instead.
        if (savedInstanceState == null) {
            isFirstFetch = true
            curLeftTeamId = requireArguments().getString(ARG_TEAM_ID)
            curRightTeamId = requireArguments().getString(ARG_OPPONENT_ID)
        } else {
            curLeftTeamId = savedInstanceState.getString(STATE_LEFT_TEAM_ID)
            curRightTeamId = savedInstanceState.getString(STATE_RIGHT_TEAM_ID)
        }
        // The observer dereferences both adapters with !!, so the spinners must be set up before
        // any value can reach it.
        setupSpinners()
        setupViewModel()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_LEFT_TEAM_ID, curLeftTeamId)
        outState.putString(STATE_RIGHT_TEAM_ID, curRightTeamId)
    }

    override fun onStart() {
        super.onStart()
        // The retry event is sticky, so a retry posted while this fragment was stopped is
        // delivered as soon as it registers here.
        EventBus.getDefault().register(this)
        // isFirstFetch is never cleared, so this fetch runs on every start of a fragment that was
        // created without saved state.
        if (isFirstFetch) {
            fetchSeriesHistory()
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // Events with other tags return early and stay sticky for their own subscribers.
        if (RETRY_TAG != event.tag) {
            return
        }
        /**
         * Retry only once
         */
        EventBus.getDefault().removeStickyEvent(event)
        fetchSeriesHistory()
    }

    private fun setupViewModel() {
        mViewModel.seriesHistoryLD.observe(viewLifecycleOwner) { response ->
            handleSeriesHistoryResponse(response)
        }
    }

    private fun handleSeriesHistoryResponse(response: Resource<DataOrError<SeriesHistoryBody>>) {
        // Reset and Loading do nothing, so whatever the last success drew stays on screen.
        when (response) {
            is Resource.Reset, is Resource.Loading -> {
            }

            is Resource.Success -> {
                // The team ids are taken from the request LiveData, meaning the pair most recently
                // posted. If the data is missing, an exception is set, or either id is null, the
                // view is left as it was.
                val teamsInProgress = mViewModel.seriesHistoryRequest.value
                val mySeriesHistory = response.data
                if (mySeriesHistory?.data != null && mySeriesHistory.exception == null &&
                    teamsInProgress != null && teamsInProgress.teamId != null &&
                    teamsInProgress.opponentId != null
                ) {
                    val matchupHistory = MatchupHistory(
                        mySeriesHistory.data!!, teamsInProgress.teamId!!,
                        teamsInProgress.opponentId!!
                    )
                    binding.leadingTeam.text = matchupHistory.getSeriesLeader(requireContext())
                    binding.scoresMessage.text = matchupHistory.getLeadingDescription(
                        requireContext()
                    )
                    GlideApp.with(requireContext())
                        .load(matchupHistory.leftTeamLogoUrl)
                        .into(binding.teamLogoLeft)
                    GlideApp.with(requireContext())
                        .load(matchupHistory.rightTeamLogoUrl)
                        .into(binding.teamLogoRight)
                    // The listener is locked before the adapters are refilled and selections are
                    // set in code. While locked, onItemSelected returns early, so these selections
                    // cannot trigger a fetch whose response would select the teams and fetch
                    // again.
                    mItemSelectedListener.lock()
                    mLeftTeamSpinnerAdapter!!.setData(matchupHistory.leftTeamList)
                    mRightTeamSpinnerAdapter!!.setData(matchupHistory.rightTeamList)
                    binding.leftTeamSpinner.setSelection(matchupHistory.leftTeamIndexInList)
                    binding.rightTeamSpinner.setSelection(matchupHistory.rightTeamIndexInList)
                }
            }

            is Resource.Error -> {
                // The dialog is only shown while the fragment has a host. The cast throws if that
                // host is not a BaseActivity.
                if (activity != null && !isDetached) {
                    (requireActivity() as BaseActivity).showMsgDialogWithRetry(
                        RETRY_TAG,
                        getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext())
                    )
                }
            }
        }
    }

    /**
     * This fragment registers and unregisters itself in onStart and onStop instead.
     */
    override fun registerOnEventBus() = false

    private fun setupSpinners() {
        // One binder instance acts as both binder and view-holder provider for both adapters.
        val selectTeamBinder = SelectTeamBinder()
        mLeftTeamSpinnerAdapter =
            ObjectAdapter.Builder<MatchupHistory.Team>().context(requireContext())
                .layoutResource(R.layout.dropdown_filter_item)
                .selectedLayoutResource(R.layout.dropdown_filter_item_selected)
                .viewHolderBinder(selectTeamBinder)
                .viewHolderProvider(selectTeamBinder)
                .build()
        mRightTeamSpinnerAdapter =
            ObjectAdapter.Builder<MatchupHistory.Team>().context(requireContext())
                .layoutResource(R.layout.dropdown_filter_item)
                .selectedLayoutResource(R.layout.dropdown_filter_item_selected)
                .viewHolderBinder(selectTeamBinder)
                .viewHolderProvider(selectTeamBinder)
                .build()
        binding.leftTeamSpinner.adapter = mLeftTeamSpinnerAdapter
        binding.rightTeamSpinner.adapter = mRightTeamSpinnerAdapter
        setupDropdownItemListeners()
    }

    /**
     * postValue hands the request to the main thread later, not at once. It throws here if no
     * fantasy team was passed in. Null team ids are still posted, and a success for such a request
     * is ignored by the guard in handleSeriesHistoryResponse.
     */
    private fun fetchSeriesHistory() {
        mViewModel.seriesHistoryRequest.postValue(
            SeriesHistoryRequest(
                mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId,
                curLeftTeamId,
                curRightTeamId
            )
        )
    }

    private fun setupDropdownItemListeners() {
        binding.leftTeamSpinner.onItemSelectedListener = mItemSelectedListener
        // Both spinners share one listener object, which also receives their touch events.
        binding.leftTeamSpinner.setOnTouchListener(mItemSelectedListener)
        binding.rightTeamSpinner.onItemSelectedListener = mItemSelectedListener
        binding.rightTeamSpinner.setOnTouchListener(mItemSelectedListener)
    }

    private val mItemSelectedListener: DropdownItemSelectedListener =
        object : DropdownItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (isLocked) {
                    return
                }
                // Both spinners' current positions are read no matter which one fired, so every
                // request carries a full pair. If either adapter returns null for its position,
                // nothing is fetched.
                val leftTeam = mLeftTeamSpinnerAdapter!!.getItem(binding.leftTeamSpinner.selectedItemPosition)
                val rightTeam = mRightTeamSpinnerAdapter!!.getItem(binding.rightTeamSpinner.selectedItemPosition)
                if (leftTeam != null && rightTeam != null) {
                    curLeftTeamId = leftTeam.id
                    curRightTeamId = rightTeam.id
                    fetchSeriesHistory()
                }
            }

            // A spinner losing its selection leaves the current ids and the display unchanged.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
}
