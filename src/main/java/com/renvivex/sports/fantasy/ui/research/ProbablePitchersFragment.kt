/*
 * Shows a league's probable pitchers one day at a time, filtered by ownership. Each onResume posts
 * a request to the view model, and the observed response rebuilds the day list, refills both
 * spinners, splits the chosen day's pitchers into all, owned and free-agent lists, and hands one
 * of those lists to the adapter. The two spinner indices are the shared state: they survive
 * recreation through the saved bundle, and the spinner listeners change them and then rerun
 * sorting and updating. A retry button on the error view posts a tagged event whose handler
 * requests the data again.
 */
package com.renvivex.sports.fantasy.ui.research

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.rosterresearch.ProbablePitchersBody
import com.renvivex.sports.fantasy.databinding.FragmentProbablePitchersBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.rosterresearch.ProbablePitchers
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.ProbablePitchersRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProbablePitchersFragment : BaseFragment() {

    private val mViewModel: RosterResearchViewModel by viewModels()
    /**
     * One entry per day, as built by ProbablePitchersUtil from the response body; it stays null
     * until the first Success, and mSelectedTimeframeIndex indexes into it.
     */
    private var mProbablePitchers: List<ProbablePitchers>? = null
    private var mMyFantasyTeam: MyFantasyTeam? = null
    /**
     * Reset on Success when it runs past the end, e.g. a saved index of 5 with only 3 days
     * returned becomes 0.
     */
    private var mSelectedTimeframeIndex = 0
    /**
     * Compared against ALL_PLAYERS, FREE_AGENTS and OWNED in updateData; any other value leaves
     * the adapter's data as it was.
     */
    private var mSelectedStatusIndex = FREE_AGENTS
    var mTimeFrameArrayAdapter: ArrayAdapter<String>? = null
    var mPlayerStatusArrayAdapter: ArrayAdapter<String>? = null
    /**
     * sortPitchers refills all three lists together, so each PitcherModel sits in mAllPitchers and
     * in exactly one of the other two.
     */
    private val mAllPitchers: MutableList<PitcherModel> = mutableListOf()
    private val mOwnedPitchers: MutableList<PitcherModel> = mutableListOf()
    private val mFreeAgentPitchers: MutableList<PitcherModel> = mutableListOf()
    var mPitchersAdapter: PitchersAdapter? = null

    private val mTimeFrameSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // While the inherited isLocked flag is set, the selection is ignored and neither the
            // index nor the list changes.
            if (isLocked) return

            mSelectedTimeframeIndex = position
            // The lists hold only one day's pitchers, so a new day must be re-sorted before
            // updateData picks a list.
            sortPitchers()
            updateData()
        }
    }

    private val mPlayerStatusSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (isLocked) return

            mSelectedStatusIndex = position
            // A status change only swaps which prebuilt list is shown, so no re-sort is needed.
            updateData()
        }
    }

    private var _binding: FragmentProbablePitchersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalStateException.
     */
    private val binding: FragmentProbablePitchersBinding
        get() = checkNotNull(_binding)

    override fun onSaveInstanceState(outState: Bundle) {
        // Both keys are read back in onCreate, which restores the selections across recreation.
        outState.putInt("KEY_ONE", mSelectedTimeframeIndex)
        outState.putInt("KEY_TWO", mSelectedStatusIndex)

        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to Bundle.EMPTY, giving a null team that makes the !! in
        // requestData throw.
        mMyFantasyTeam = (arguments ?: Bundle.EMPTY).getParcelable("extra_my_fantasy_team")
        if (savedInstanceState != null) {
            mSelectedTimeframeIndex = savedInstanceState.getInt("KEY_ONE")
            mSelectedStatusIndex = savedInstanceState.getInt("KEY_TWO")
        }
    }

    override fun onResume() {
        super.onResume()

        // Requesting on every resume refreshes the data each time the fragment returns to the
        // foreground.
        requestData()
    }

    private fun requestData() {
        showProgressIndicator(true)
        mViewModel.probablePitchersRequest.postValue(
            ProbablePitchersRequest(mMyFantasyTeam!!.sport, mMyFantasyTeam!!.leagueId, PROBABLE_PITCHERS_RANGE)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProbablePitchersBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)

        // The adapter must exist before the observer is attached, because a response delivered at
        // once reaches updateData, which requires mPitchersAdapter.
        setupRecyclerView()
        setupViewModel()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViewModel() {
        // Tied to viewLifecycleOwner, so no response is delivered after onDestroyView has cleared
        // the binding.
        mViewModel.probablePitchersLD.observe(
            viewLifecycleOwner
        ) { probablePitchersResponse: Resource<DataOrError<ProbablePitchersBody>> ->
            checkNotNull(probablePitchersResponse)
            handleResponse(probablePitchersResponse)
        }
    }

    private fun handleResponse(probablePitchersResponse: Resource<DataOrError<ProbablePitchersBody>>) {
        // Reset and Loading change nothing; requestData has already shown the progress indicator.
        when (probablePitchersResponse) {
            is Resource.Reset -> {
            }

            is Resource.Loading -> {
            }

            is Resource.Success -> {
                showProgressIndicator(false)
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_CONTENT_INDEX
                val probablePitchers = ProbablePitchersUtil.buildFromProbablePitchersBody(
                    probablePitchersResponse.data?.data
                )
                // The spinners are only ever shown here, never hidden again, once some day has
                // data.
                if (!probablePitchers.isNullOrEmpty()) {
                    binding.spinners.visibility = View.VISIBLE
                }
                mProbablePitchers = probablePitchers
                // For a null or empty result, lastIndex is -1, so any index is reset to 0 and
                // sortPitchers then leaves every list empty.
                if (mSelectedTimeframeIndex > probablePitchers.orEmpty().lastIndex) {
                    mSelectedTimeframeIndex = 0
                }
                setFilters()
                sortPitchers()
                updateData()
                // Applied after setFilters, which forces FREE_AGENTS, so the restored status index
                // wins over that default.
                binding.timeframeSpinner.setSelection(mSelectedTimeframeIndex)
                binding.playerStatusSpinner.setSelection(mSelectedStatusIndex)
            }

            is Resource.Error -> {
                showProgressIndicator(false)
                binding.errorView.vfErrorMessage.text =
                    probablePitchersResponse.data?.getErrorMessage(requireContext())
                binding.errorView.vfErrorRetryButton.setOnClickListener {
                    // The event travels through the bus to onEventMainThread, which acts only on
                    // this RETRY_TAG.
                    EventBus.getDefault().post(CommonEvents.RetryApiRequestEvent(RETRY_TAG))
                }
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_ERROR_INDEX
            }
        }
    }

    private fun setupRecyclerView() {
        mPitchersAdapter = PitchersAdapter(mMyFantasyTeam)
        binding.recyclerView.addItemDecoration(StickyHeaderDecoration(requireContext()))
        binding.recyclerView.setAdapter(mPitchersAdapter)
    }

    private fun sortPitchers() {
        mAllPitchers.clear()
        mOwnedPitchers.clear()
        mFreeAgentPitchers.clear()
        // With null or empty data the lists stay cleared, so the adapter receives an empty list.
        mProbablePitchers.let {
            if (!it.isNullOrEmpty()) {
                val probablePitchers = checkNotNull(it[mSelectedTimeframeIndex])
                for (pitcher in probablePitchers.pitchers) {
                    val pitcherModel = PitcherModel.createWithOpponentPitchers(pitcher)
                    val ownerTeamId = pitcher.fantasyInfo.leagueInfo.ownerTeamId

                    // A null or empty owner team id counts as a free agent; anything else counts
                    // as owned.
                    if (ownerTeamId.isNullOrEmpty()) {
                        mFreeAgentPitchers.add(pitcherModel)
                    } else {
                        mOwnedPitchers.add(pitcherModel)
                    }
                    mAllPitchers.add(pitcherModel)
                }
            }
        }
    }

    private fun updateData() {
        // Spinner position maps straight to a list: 0 shows every pitcher, 1 shows free agents and
        // 2 shows owned pitchers.
        when (mSelectedStatusIndex) {
            ALL_PLAYERS -> {
                checkNotNull(mPitchersAdapter).setData(mAllPitchers)
            }

            FREE_AGENTS -> { //Free Agents
                checkNotNull(mPitchersAdapter).setData(mFreeAgentPitchers)
            }

            OWNED -> {
                checkNotNull(mPitchersAdapter).setData(mOwnedPitchers)
            }
        }
    }

    private fun setFilters() {
        binding.timeframeSpinner.onItemSelectedListener = mTimeFrameSelectedListener
        binding.timeframeSpinner.setOnTouchListener(mTimeFrameSelectedListener)

        binding.playerStatusSpinner.onItemSelectedListener = mPlayerStatusSelectedListener
        binding.playerStatusSpinner.setOnTouchListener(mPlayerStatusSelectedListener)

        // The first layout renders the closed spinner and the dropdown layout renders the open
        // list, both filling R.id.dropdown_text.
        mTimeFrameArrayAdapter = ArrayAdapter(
            requireContext(), R.layout.dropdown_filter_item_selected, R.id.dropdown_text
        )
        checkNotNull(mTimeFrameArrayAdapter).setDropDownViewResource(R.layout.dropdown_filter_item)

        binding.timeframeSpinner.adapter = mTimeFrameArrayAdapter
        // Labels are added in day order, so a spinner position equals an index into
        // mProbablePitchers.
        checkNotNull(mProbablePitchers).forEach {
            val dateLabel = FantasyDataUtils.formatEpochTime(it!!.date.toString(), "E MMM d", "")
            checkNotNull(mTimeFrameArrayAdapter).add(dateLabel)
        }

        mPlayerStatusArrayAdapter = ArrayAdapter(
            requireContext(), R.layout.dropdown_filter_item_selected, R.id.dropdown_text
        )
        checkNotNull(mPlayerStatusArrayAdapter).setDropDownViewResource(R.layout.dropdown_filter_item)

        binding.playerStatusSpinner.adapter = mPlayerStatusArrayAdapter
        val statuses = requireActivity().resources.getStringArray(R.array.player_status)
        checkNotNull(mPlayerStatusArrayAdapter).clear()
        checkNotNull(mPlayerStatusArrayAdapter).addAll(*statuses)
        if (statuses.isNotEmpty()) {
            // Runs on every Success; handleResponse reapplies mSelectedStatusIndex right
            // afterwards.
            binding.playerStatusSpinner.setSelection(FREE_AGENTS)
        }

        // hide player status for dummy league
        checkNotNull(mMyFantasyTeam)
        // The status filter is hidden for this league id, while the status index still decides
        // which list is shown.
        if ("dummy-league" == mMyFantasyTeam!!.leagueId) {
            binding.playerStatusSpinner.visibility = View.GONE
        }
    }

    /**
     * Being sticky, it also receives a RetryApiRequestEvent posted with sticky status before
     * registration; removing it stops the event from being delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestData()
        }
    }

    val RETRY_TAG = "retry_tag_probable_pitchers"

    companion object {
        private const val VIEW_FLIPPER_CONTENT_INDEX = 0

        private const val VIEW_FLIPPER_EMPTY_INDEX = 1

        private const val VIEW_FLIPPER_ERROR_INDEX = 2

        /**
         * Sent as the range argument of every ProbablePitchersRequest.
         */
        private const val PROBABLE_PITCHERS_RANGE = "6"

        /**
         * Stores the team under the key that onCreate reads back.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?): ProbablePitchersFragment {
            val args = Bundle()

            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            val fragment = ProbablePitchersFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * These values equal the spinner positions of the player_status array, since position is
         * stored directly as mSelectedStatusIndex.
         */
        private const val ALL_PLAYERS = 0

        private const val FREE_AGENTS = 1

        private const val OWNED = 2

        private const val STAT_START = 0

        private const val STAT_OWNED = 1
    }
}
