/*
 * Shows the two-start pitchers of one fantasy league, filtered by ownership status. onResume posts
 * a request to the fragment-scoped view model. Its LiveData observer passes each result to
 * handleResponse. On success the profiles are split into all, owned and free-agent lists, and the
 * spinner's selected index picks which list the adapter shows. On error a ViewFlipper page appears
 * whose retry button posts an EventBus event, and this fragment answers it by requesting again.
 * The selected index survives recreation through the saved-state bundle.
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
import com.renvivex.sports.fantasy.data.rosterresearch.TwoStartPitchersBody
import com.renvivex.sports.fantasy.databinding.FragmentTwoStartPitchersBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.TwoStartPitchersRequest
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TwoStartPitchersFragment : BaseFragment() {

    private var _binding: FragmentTwoStartPitchersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * sortPitchers rebuilds these lists on each success. Every pitcher lands in this list and in
     * exactly one of the two below.
     */
    private val mAllPitchers: MutableList<PitcherModel> = mutableListOf()
    private val mOwnedPitchers: MutableList<PitcherModel> = mutableListOf()
    private val mFreeAgentPitchers: MutableList<PitcherModel> = mutableListOf()
    private var mMyFantasyTeam: MyFantasyTeam? = null
    var mPlayerStatusArrayAdapter: ArrayAdapter<String>? = null
    var mPitchersAdapter: PitchersAdapter? = null
    /**
     * Starts at FREE_AGENTS; updateData picks the list by this index.
     */
    private var mSelectedStatusIndex = FREE_AGENTS
    private val mViewModel by viewModels<RosterResearchViewModel>()

    /**
     * Ties retry events to this screen; onEventMainThread ignores events carrying any other tag.
     */
    val RETRY_TAG = "retry_tag_two_start_pitchers"

    override fun onSaveInstanceState(outState: Bundle) {
        // onCreate reads the index back under the same key.
        outState.putInt("KEY_ONE", mSelectedStatusIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the empty bundle yields a null team.
        val arguments = arguments ?: Bundle.EMPTY
        mMyFantasyTeam = arguments.getParcelable<MyFantasyTeam>("extra_my_fantasy_team")

        savedInstanceState?.let {
            // Only runs on recreation; a first creation keeps FREE_AGENTS.
            mSelectedStatusIndex = savedInstanceState.getInt("KEY_ONE")
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to the screen refetches the list.
        requestData()
    }

    private fun requestData() {
        // handleResponse hides the indicator again only on Success or Error.
        showProgressIndicator(true)
        // Needs a non-null team, which newInstance supplies through the arguments. The result
        // comes back through twoStartPitchersLD to the observer set in setupViewModel.
        mViewModel.twoStartPitchersRequest.postValue(
            TwoStartPitchersRequest(
                mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId,
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentTwoStartPitchersBinding.inflate(inflater, container, false)
        val view = binding.root
        doViewBinding(view)

        setupRecyclerView()
        setupViewModel()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViewModel() {
        // Bound to viewLifecycleOwner, so no result is handled after onDestroyView has cleared the
        // binding.
        mViewModel.twoStartPitchersLD.observe(viewLifecycleOwner) {
            handleResponse(it!!)
        }
    }

    private fun handleResponse(response: Resource<DataOrError<TwoStartPitchersBody>>) {
        // Loading and Reset leave the screen and the progress indicator unchanged.
        when (response) {
            is Resource.Loading -> {}
            is Resource.Reset -> {}
            is Resource.Success -> {
                showProgressIndicator(false)
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_CONTENT_INDEX
                val twoStartPitchersBody = response.data?.data
                val playerProfiles: List<PlayerProfile>? =
                    TwoStartPitchersUtil.setTwoStartPitchersBody(twoStartPitchersBody)
                // The spinners are revealed only for a non-empty list; for a null or empty list
                // they keep the visibility set by the layout.
                playerProfiles?.let {
                    if (it.isNotEmpty()) {
                        binding.spinners.visibility = View.VISIBLE
                    }
                }
                setFilters()
                // sortPitchers dereferences the list with !!, so it expects a non-null result
                // here.
                sortPitchers(playerProfiles)
                updateData()
                // Puts the spinner back on the stored choice, for example OWNED (2) after
                // recreation, after setFilters moved it to FREE_AGENTS.
                binding.playerStatusSpinner.setSelection(mSelectedStatusIndex)
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                // The error text comes from the DataOrError inside the failed response.
                binding.errorView.vfErrorMessage.text =
                    response.data?.getErrorMessage(requireContext())
                binding.errorView.vfErrorRetryButton.setOnClickListener {
                    EventBus.getDefault().post(CommonEvents.RetryApiRequestEvent(RETRY_TAG))
                }
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_ERROR_INDEX
            }
        }
    }

    private fun setupRecyclerView() {
        mPitchersAdapter = PitchersAdapter(mMyFantasyTeam)
        binding.recyclerView.addItemDecoration(StickyHeaderDecoration(requireContext()))
        binding.recyclerView.adapter = mPitchersAdapter
    }

    private fun sortPitchers(profiles: List<PlayerProfile?>?) {
        mAllPitchers.clear()
        mOwnedPitchers.clear()
        mFreeAgentPitchers.clear()

        // Example: three profiles, one with ownerTeamId "t7" and two with null or "", give all 3,
        // owned 1 and free agents 2.
        for (pp in profiles!!) {
            val pm = PitcherModel.createWithOpponentTeamsAndPitchers(pp)
            if (pp!!.fantasyInfo.leagueInfo.ownerTeamId.isNullOrEmpty()) {
                mFreeAgentPitchers.add(pm)
            } else {
                mOwnedPitchers.add(pm)
            }
            mAllPitchers.add(pm)
        }
    }

    private fun updateData() {
        // An index outside 0..2 matches no branch, so the adapter keeps whatever it showed before.
        when (mSelectedStatusIndex) {
            ALL_PLAYERS -> { mPitchersAdapter!!.setData(mAllPitchers) }
            FREE_AGENTS -> { mPitchersAdapter!!.setData(mFreeAgentPitchers) }
            OWNED -> { mPitchersAdapter!!.setData(mOwnedPitchers) }
        }
    }

    private fun setFilters() {
        binding.playerStatusSpinner.setOnItemSelectedListener(mPlayerStatusSelectedListener)
        binding.playerStatusSpinner.setOnTouchListener(mPlayerStatusSelectedListener)

        mPlayerStatusArrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_filter_item_selected,
            R.id.dropdown_text,
        )
        mPlayerStatusArrayAdapter!!.setDropDownViewResource(R.layout.dropdown_filter_item)
        binding.playerStatusSpinner.setAdapter(mPlayerStatusArrayAdapter)

        // Spinner positions are stored directly as mSelectedStatusIndex, so this array's order
        // must follow ALL_PLAYERS, FREE_AGENTS, OWNED.
        val statuses = requireActivity().resources.getStringArray(R.array.player_status)

        mPlayerStatusArrayAdapter!!.clear()
        mPlayerStatusArrayAdapter!!.addAll(*statuses)

        if (statuses.isNotEmpty()) {
            // Defaults the visible choice to free agents whenever the array has entries.
            binding.playerStatusSpinner.setSelection(FREE_AGENTS)
        }

        // The dummy league gets no status filter
        if ("dummy-league" == mMyFantasyTeam!!.leagueId) {
            binding.playerStatusSpinner.visibility = View.GONE
        }
    }

    private val mPlayerStatusSelectedListener: DropdownItemSelectedListener =
        object : DropdownItemSelectedListener() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // While the listener reports isLocked, a selection changes neither the index nor
                // the shown list.
                if (isLocked) {
                    return
                }
                mSelectedStatusIndex = position
                updateData()
            }
        }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG == event.tag) {
            // Clearing the sticky copy stops EventBus from delivering the same retry again when a
            // subscriber registers later.
            EventBus.getDefault().removeStickyEvent(event)

            requestData()
        }
    }

    companion object {
        private const val STAT_START = 0
        private const val STAT_OWNED = 1

        private const val ALL_PLAYERS = 0
        private const val FREE_AGENTS = 1
        private const val OWNED = 2

        /**
         * Child positions inside viewFlipper; they must match the order of its children in the
         * layout.
         */
        private const val VIEW_FLIPPER_CONTENT_INDEX = 0
        private const val VIEW_FLIPPER_EMPTY_INDEX = 1
        private const val VIEW_FLIPPER_ERROR_INDEX = 2

        /**
         * Stores the team under the key that onCreate reads back.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?): TwoStartPitchersFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            val fragment = TwoStartPitchersFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
