/*
 * Shows average draft position data for the fantasy team passed in its arguments, with a position
 * filter dropdown. newInstance stores the team in a Bundle, and onCreate reads it back.
 * onViewCreated fills the spinner from a string array chosen by sport, attaches the list adapter
 * and observes the shared ResearchViewModel. Requests go out by posting an AvgDraftPositionRequest
 * to that view model: from onResume while no body is held, on a spinner selection, or on a
 * matching retry event. Responses come back through handleAvgDraftPosResponse, which switches a
 * ViewFlipper between its content, empty and error children.
 */
package com.renvivex.sports.fantasy.ui.research.avgdraftposition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.avgdraftpos.AvgDraftPosBody
import com.renvivex.sports.fantasy.databinding.FragmentPlayerAvgDraftPositionBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.AvgDraftPositionRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.research.ResearchViewModel
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AvgDraftPositionFragment : BaseFragment() {
    /**
     * onEventMainThread acts only on retry events carrying exactly this string, so the retry
     * button and the subscriber must share this value.
     */
    val RETRY_TAG_AVG_DRAFT_POSITION: String = "retry_tag_avg_draft_position"

    val mResearchViewModel: ResearchViewModel by activityViewModels()

    private var _binding: FragmentPlayerAvgDraftPositionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    var mPlayerAvgDraftPosAdapter: AvgDraftPositionAdapter? = null
    private var mMyFantasyTeam: MyFantasyTeam? = null
    var mPlayerPositionArrayAdapter: ArrayAdapter<String>? = null

    /**
     * Last successfully received body. While it is null, onResume posts a request, so once data is
     * stored, resuming does not fetch again.
     */
    private var mAvgDraftPosBody: AvgDraftPosBody? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments ?: Bundle.EMPTY
        // A missing argument leaves the team null, and postRequestForAvgDraftPos would then throw
        // on its !! access.
        mMyFantasyTeam = args.getParcelable("extra_my_fantasy_team")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPlayerAvgDraftPositionBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initFilters(binding.root)
        setupRecyclerView()

        // Tying the observer to viewLifecycleOwner stops delivery before onDestroyView clears the
        // binding.
        mResearchViewModel.avgDraftPositionLD.observe(viewLifecycleOwner) { response ->
            handleAvgDraftPosResponse(response)
        }
    }

    override fun onResume() {
        super.onResume()
        requestDataIfNecessary()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupRecyclerView() {
        mPlayerAvgDraftPosAdapter = AvgDraftPositionAdapter(mMyFantasyTeam)

        binding.recyclerView.addItemDecoration(StickyHeaderDecoration(requireContext()))
        binding.recyclerView.adapter = mPlayerAvgDraftPosAdapter
    }

    private fun initFilters(parentView: View) {
        val context = parentView.context

        binding.playerAvgDraftPositionPositionSpinner.onItemSelectedListener = mPositionSelectedListener
        // The same listener object is registered for both touch and selection.
        binding.playerAvgDraftPositionPositionSpinner.setOnTouchListener(mPositionSelectedListener)

        mPlayerPositionArrayAdapter = ArrayAdapter(
            context,
            R.layout.dropdown_filter_item_selected,
            R.id.dropdown_text
        )
        mPlayerPositionArrayAdapter!!.setDropDownViewResource(R.layout.dropdown_filter_item)
        binding.playerAvgDraftPositionPositionSpinner.adapter = mPlayerPositionArrayAdapter

        // An unknown or missing sport matches no branch, so the array stays empty and the spinner
        // has no entries.
        val sport = mMyFantasyTeam?.sport ?: ""
        var positions = emptyArray<String>()
        when (sport) {
            "basketball" -> positions = requireActivity().resources.getStringArray(R.array.basketball_avg_draft_pos_positions)
            "football" -> positions = requireActivity().resources.getStringArray(R.array.football_avg_draft_pos_positions)
            "hockey" -> positions = requireActivity().resources.getStringArray(R.array.hockey_avg_draft_pos_positions)
            "baseball" -> positions = requireActivity().resources.getStringArray(R.array.baseball_avg_draft_pos_positions)
        }

        mPlayerPositionArrayAdapter!!.clear()
        mPlayerPositionArrayAdapter!!.addAll(*positions)

        if (positions.isNotEmpty()) {
            binding.playerAvgDraftPositionPositionSpinner.setSelection(0)
        }
    }

    private fun postRequestForAvgDraftPos() {
        var position: String? = null

        // The first spinner entry means no position filter
        val posSelection: Int = binding.playerAvgDraftPositionPositionSpinner.selectedItemPosition
        // If the spinner is empty, selectedItemPosition is -1, so this branch runs, selectedItem
        // is null and position stays null. Picking index 2 sends that entry's string.
        if (posSelection != 0) {
            position = binding.playerAvgDraftPositionPositionSpinner.selectedItem as? String
        }

        // The placeholder league has no real id, so no league is sent
        val leagueId = mMyFantasyTeam!!.leagueId
        val requestLeagueId = if(leagueId != "dummy-league") leagueId else null

        // The fragment never calls the repository itself; it hands the request to the shared view
        // model.
        val request = AvgDraftPositionRequest(mMyFantasyTeam!!.sport, requestLeagueId, position)
        mResearchViewModel.avgDraftPositionRequest.postValue(request)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        val eventTag = event.tag
        if (RETRY_TAG_AVG_DRAFT_POSITION == eventTag) {
            postRequestForAvgDraftPos()
        }
    }

    private fun handleAvgDraftPosResponse(response: Resource<DataOrError<AvgDraftPosBody>>) {
        // All UI updates are skipped when BaseFragment's activity check fails.
        if (!hasValidBaseActivity()) {
            return
        }

        when (response) {
            is Resource.Reset -> { }

            is Resource.Loading -> {
                showProgressIndicator(true)
            }

            is Resource.Success -> {
                showProgressIndicator(false)

                val dataOrError = response.data
                // A null wrapper or a body reporting exceptions shows the empty child, not the
                // error child.
                if (dataOrError == null || dataOrError.data?.hasExceptions() == true) {
                    binding.viewFlipper.setDisplayedChild(VIEW_FLIPPER_EMPTY_INDEX)
                } else {
                    // The flipper moves to content only when the list is empty, as after clearData
                    // on a filter change. A list that already has rows keeps the current child.
                    if (mPlayerAvgDraftPosAdapter!!.itemCount == 0) {
                        binding.viewFlipper.setDisplayedChild(VIEW_FLIPPER_CONTENT_INDEX)
                    }

                    mAvgDraftPosBody = dataOrError.data
                    mPlayerAvgDraftPosAdapter!!.setData(mAvgDraftPosBody)

                    // After new data arrives, the list jumps to the top, so a filter change does
                    // not keep the old scroll offset.
                    if (mPlayerAvgDraftPosAdapter!!.itemCount > 0) {
                        binding.recyclerView.scrollToPosition(0)
                    }

                    val event = CommonEvents.ContentLoadedEvent(CONTENT_LOADED_TAG)
                    // Announces, under CONTENT_LOADED_TAG, that this list has loaded, for any
                    // EventBus subscriber.
                    EventBus.getDefault().post(event)
                }
            }

            is Resource.Error -> {
                showProgressIndicator(false)
                // If the error carries no data, the text is set to null and shows blank.
                binding.errorView.vfErrorMessage.text = response.data?.getErrorMessage(
                    requireContext()
                )
                // Each error replaces the previous click listener. Retry goes through EventBus
                // rather than a direct call, and reaches onEventMainThread through the shared tag.
                binding.errorView.vfErrorRetryButton
                    .setOnClickListener {
                        binding.viewFlipper.setDisplayedChild(VIEW_FLIPPER_CONTENT_INDEX)
                        val retryEvent = CommonEvents.RetryApiRequestEvent(RETRY_TAG_AVG_DRAFT_POSITION)
                        EventBus.getDefault().post(retryEvent)
                    }
                binding.viewFlipper.setDisplayedChild(VIEW_FLIPPER_ERROR_INDEX)
            }
        }
    }

    private fun requestDataIfNecessary() {
        if (mAvgDraftPosBody == null) {
            postRequestForAvgDraftPos()
        }
    }

    private val mPositionSelectedListener: DropdownItemSelectedListener =
        object : DropdownItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (isLocked) {
                    return
                }
                // Clearing first hides stale rows, and it makes the next success see itemCount 0
                // and return to the content child.
                mPlayerAvgDraftPosAdapter!!.clearData()
                postRequestForAvgDraftPos()
            }
        }

    companion object {
        /**
         * These indices must match the child order of the layout's ViewFlipper.
         */
        private const val VIEW_FLIPPER_CONTENT_INDEX = 0
        private const val VIEW_FLIPPER_EMPTY_INDEX = 1
        private const val VIEW_FLIPPER_ERROR_INDEX = 2

        const val CONTENT_LOADED_TAG = "content_loaded_avg_draft_position"

        /**
         * Stores the team under the key that onCreate reads; a null team is stored as null.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?): AvgDraftPositionFragment {
            val fragment = AvgDraftPositionFragment()
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            fragment.arguments = args
            return fragment
        }
    }
}
