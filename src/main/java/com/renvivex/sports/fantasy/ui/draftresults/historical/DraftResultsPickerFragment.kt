/*
 * Shows three dependent dropdowns (year, filter-by, all-or-each) for historical draft results and
 * broadcasts the picks they select over EventBus. On the first resume it posts a request to the
 * activity-scoped DraftResultsViewModel. The observed response loads SortedDraftResults, selects
 * the last year, refills the lower dropdowns and posts the picks. Each dropdown listener writes
 * its choice into the shared SortedDraftResults, refills and resets the dropdowns below it, then
 * calls postChanged. An error opens a retry dialog tagged RETRY_TAG, and the matching sticky
 * RetryApiRequestEvent sends the request again.
 */
package com.renvivex.sports.fantasy.ui.draftresults.historical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftresults.historical.HistoricalDraftResults
import com.renvivex.sports.fantasy.data.draftresults.historical.HistoricalDraftResultsBody
import com.renvivex.sports.fantasy.databinding.FragmentHistoricalDraftResultsPickerBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DraftResultsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.draftresults.DraftResultsViewModel
import com.renvivex.sports.fantasy.ui.draftresults.Events
import com.renvivex.sports.fantasy.ui.draftresults.SortedDraftResults
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DraftResultsPickerFragment : BaseFragment() {
    private val mViewModel: DraftResultsViewModel by activityViewModels()

    private var _binding: FragmentHistoricalDraftResultsPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    var mYearsAdapter: ArrayAdapter<String>? = null
    var mFilterByAdapter: ArrayAdapter<String>? = null
    var mAllOrEachAdapter: ArrayAdapter<String>? = null

    var mSortedDraftResults: SortedDraftResults? = null
    /**
     * Set by postRequestForDraftResult before the request is posted, so onResume sends the request
     * only once per fragment instance; a retry still goes through.
     */
    var mDraftResultsAlreadyRequested = false

    var mMyFantasyTeam: MyFantasyTeam? = null
    var mDraftLeagueId: String? = null

    /**
     * Year selection stores the chosen year, refills filter-by with that year's filters and resets
     * it to its first entry, refills all-or-each, updates spinner visibility and posts the new
     * picks.
     */
    private val mYearDropdownListener: DropdownItemSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Returns early while isLocked() reports true; the reset methods call lock() before
            // they change a selection in code.
            if (isLocked()) {
                return
            }
            mSortedDraftResults!!.selectedYear = mYearsAdapter!!.getItem(position)

            // Update Filter By.
            if (mFilterByAdapter != null) {
                mFilterByAdapter!!.clear()
                mFilterByAdapter!!.addAll(mSortedDraftResults!!.getFilters(context))
                mFilterByAdapter!!.notifyDataSetChanged()
            }
            // This also resets all-or-each, before the all-or-each adapter is refilled below.
            resetFilterBySpinner()

            // Update All or Each.
            if (mAllOrEachAdapter != null) {
                mAllOrEachAdapter!!.clear()
                mAllOrEachAdapter!!.addAll(mSortedDraftResults!!.getAllOrEachTitles(context))
                mAllOrEachAdapter!!.notifyDataSetChanged()
            }
            setSpinnersVisibility()

            // Update draft results.
            postChanged()
        }
    }

    /**
     * Filter-by selection turns the chosen title into its numeric id through getFilterValue, then
     * refills all-or-each and resets it to position 0.
     */
    private val mFilterByDropdownListener: DropdownItemSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (isLocked()) {
                return
            }
            mSortedDraftResults!!.selectedFilterBy = getFilterValue(mFilterByAdapter!!.getItem(position))

            // Update All or Each.
            if (mAllOrEachAdapter != null) {
                mAllOrEachAdapter!!.clear()
                mAllOrEachAdapter!!.addAll(mSortedDraftResults!!.getAllOrEachTitles(context))
                mAllOrEachAdapter!!.notifyDataSetChanged()
            }
            resetAllOrEachSpinner()

            // Update draft results.
            postChanged()
        }
    }

    /**
     * Stores the all-or-each title exactly as shown in the adapter; nothing else is refilled.
     */
    private val mAllOrEachDropdownListener: DropdownItemSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (isLocked()) {
                return
            }
            mSortedDraftResults!!.selectedAllOrEach = mAllOrEachAdapter!!.getItem(position)

            // Update draft results.
            postChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentHistoricalDraftResultsPickerBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws unless arguments were set, as newInstance does; both values may
        // still be null.
        mMyFantasyTeam = requireArguments().getParcelable(ARG_MY_FANTASY_TEAM)
        mDraftLeagueId = requireArguments().getString(ARG_DRAFT_LEAGUE_ID)
        mSortedDraftResults = SortedDraftResults()
        setupYearDropdown()
        setupFilterByDropdown()
        setupAllOrEachDropdown()
        // Registered after the adapters exist, so handleResponse can fill them. LiveData also
        // passes a value the activity-scoped model already holds to this new observer.
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        if (!mDraftResultsAlreadyRequested) {
            postRequestForDraftResult()
        }
    }

    private fun setupViewModel() {
        // Tied to viewLifecycleOwner so delivery stops once onDestroyView clears the binding.
        mViewModel.draftResultsLD.observe(viewLifecycleOwner, ::handleResponse)
    }

    private fun setupYearDropdown() {
        // Each adapter starts empty; updateYears and the listeners fill them later.
        mYearsAdapter = ArrayAdapter(requireContext(), R.layout.dropdown_filter_item_selected, R.id.dropdown_text)
        mYearsAdapter!!.setDropDownViewResource(R.layout.dropdown_filter_item)
        binding.yearSpinner.adapter = mYearsAdapter
        binding.yearSpinner.setOnTouchListener(mYearDropdownListener)
        binding.yearSpinner.onItemSelectedListener = mYearDropdownListener
    }

    private fun setupFilterByDropdown() {
        mFilterByAdapter = ArrayAdapter(requireContext(), R.layout.dropdown_filter_item_selected, R.id.dropdown_text)
        mFilterByAdapter!!.setDropDownViewResource(R.layout.dropdown_filter_item)
        binding.filterBySpinner.adapter = mFilterByAdapter
        binding.filterBySpinner.setOnTouchListener(mFilterByDropdownListener)
        binding.filterBySpinner.onItemSelectedListener = mFilterByDropdownListener
    }

    private fun setupAllOrEachDropdown() {
        mAllOrEachAdapter = ArrayAdapter(requireContext(), R.layout.dropdown_filter_item_selected, R.id.dropdown_text)
        mAllOrEachAdapter!!.setDropDownViewResource(R.layout.dropdown_filter_item)
        binding.allOrEachSpinner.adapter = mAllOrEachAdapter
        binding.allOrEachSpinner.setOnTouchListener(mAllOrEachDropdownListener)
        binding.allOrEachSpinner.onItemSelectedListener = mAllOrEachDropdownListener
    }

    private fun postRequestForDraftResult() {
        mDraftResultsAlreadyRequested = true
        // mMyFantasyTeam!! throws if the fragment was created with a null team.
        mViewModel.draftResultsRequest.postValue(
            DraftResultsRequest(mMyFantasyTeam!!.sport, mDraftLeagueId, null, null, "all")
        )
    }

    private fun setSpinnersVisibility() {
        // Both lower spinners are hidden when the selected year has no sorted picks;
        // getSortedPicksList() must not return null.
        val sortedDraftResults = mSortedDraftResults!!.getSortedPicksList()!!
        if (sortedDraftResults.isEmpty()) {
            binding.filterBySpinner.visibility = View.GONE
            binding.allOrEachSpinner.visibility = View.GONE
        } else {
            binding.filterBySpinner.visibility = View.VISIBLE
            binding.allOrEachSpinner.visibility = View.VISIBLE
        }
    }

    private fun resetAllOrEachSpinner() {
        mAllOrEachDropdownListener.lock()
        // The listener is locked first, so this writes the default value itself instead of relying
        // on the listener to record the reset.
        binding.allOrEachSpinner.setSelection(0)
        mSortedDraftResults!!.selectedAllOrEach = getString(R.string.draft_results_all)
    }

    private fun resetFilterBySpinner() {
        mFilterByDropdownListener.lock()
        binding.filterBySpinner.setSelection(0)
        // Needs at least one filter, since index 0 is read. The first title is mapped to its id
        // just as a user selection would be.
        mSortedDraftResults!!.selectedFilterBy = getFilterValue(mSortedDraftResults!!.getFilters(context)[0])

        // Also reset All or Each.
        resetAllOrEachSpinner()
    }

    /**
     * Sends nothing until a year is chosen. With all-or-each at position 0 and a filter other than
     * 2, such as 1 (by team), the flat pick list is posted. With filter 2, or any other
     * all-or-each position, the grouped picks are posted.
     */
    private fun postChanged() {
        // Exit.
        if (mSortedDraftResults!!.selectedYear == null) {
            return
        }
        // Filter value 2 is "by price".
        if (binding.allOrEachSpinner.selectedItemPosition == 0 && mSortedDraftResults!!.selectedFilterBy != 2) {
            EventBus.getDefault().post(Events.HistoricalDraftResultsChangePicksListEvent(mSortedDraftResults!!.getSortedPicksList()!!.filterNotNull()))
        } else {
            EventBus.getDefault().post(Events.HistoricalDraftResultsChangePicksEvent(mSortedDraftResults!!.getSortedPicks()!!))
        }
    }

    /**
     * Stops quietly when the body or its draft_results is null, or when the data holds no years.
     */
    private fun updateYears(body: HistoricalDraftResultsBody?) {
        // Exit.
        val historicalDraftResults: HistoricalDraftResults = body?.draft_results ?: return

        // Update years.
        mSortedDraftResults!!.updateData(historicalDraftResults.years ?: emptyList())
        if (mSortedDraftResults!!.getYears().isEmpty()) {
            return
        }
        if (mYearsAdapter != null) {
            mYearsAdapter!!.clear()
            mYearsAdapter!!.addAll(mSortedDraftResults!!.getYears())
            mYearsAdapter!!.notifyDataSetChanged()
        }

        // Default to the last year.
        val index = mYearsAdapter!!.count - 1
        mSortedDraftResults!!.selectedYear = mYearsAdapter!!.getItem(index)
        binding.yearSpinner.setSelection(index)

        // Update filters.
        updateFilters()

        // Update allOrEach.
        if (mAllOrEachAdapter != null) {
            mAllOrEachAdapter!!.clear()
            mAllOrEachAdapter!!.addAll(mSortedDraftResults!!.getAllOrEachTitles(context))
            mAllOrEachAdapter!!.notifyDataSetChanged()
        }
        setSpinnersVisibility()

        // Update draft picks.
        EventBus.getDefault().post(Events.HistoricalDraftResultsChangePicksListEvent(mSortedDraftResults!!.getSortedPicksList()!!.filterNotNull()))
    }

    /**
     * The selected filter comes from getDefaultFilterId, not from a title, and the filter-by
     * spinner's position is left unchanged here.
     */
    private fun updateFilters() {
        // Update Filter By.
        if (mFilterByAdapter != null) {
            mFilterByAdapter!!.clear()
            mFilterByAdapter!!.addAll(mSortedDraftResults!!.getFilters(context))
            mFilterByAdapter!!.notifyDataSetChanged()
        }
        mSortedDraftResults!!.selectedFilterBy = mSortedDraftResults!!.getDefaultFilterId()
    }

    /**
     * Sticky delivery means a retry posted before this subscriber was registered is still
     * received. Removing the event stops it from being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // Only the dialog opened by handleResponse uses this tag, so retries for other screens are
        // ignored.
        if (RETRY_TAG == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            postRequestForDraftResult()
        }
    }

    /**
     * An error shows a retry dialog only when a base activity is available, and uses the error
     * data's message or a generic one. Reset and Loading change nothing. Success passes the nested
     * body, possibly null, to updateYears.
     */
    fun handleResponse(response: Resource<DataOrError<HistoricalDraftResultsBody>>) {
        when (response) {
            is Resource.Error -> {
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialogWithRetry(
                        RETRY_TAG,
                        getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext()) ?: getString(R.string.error_msg_unknown_error)
                    )
                }
            }

            is Resource.Reset,
            is Resource.Loading -> {
                // Do nothing.
            }

            is Resource.Success -> updateYears(response.data?.data)
        }
    }

    /**
     * Turns a shown title back into its id: by round is 0, by team 1, by price 2, anything else
     * −1. Titles from getFilters map only if they equal these string resources.
     */
    private fun getFilterValue(selectedFilter: String?): Int {
        return when {
            selectedFilter == getString(R.string.draft_results_by_team) -> {
                1
            }
            selectedFilter == getString(R.string.draft_results_by_round) -> {
                0
            }
            selectedFilter == getString(R.string.draft_results_by_price) -> {
                2
            }
            else -> -1
        }
    }

    companion object {
        private const val ARG_DRAFT_LEAGUE_ID = "draft_league_id"
        private const val ARG_MY_FANTASY_TEAM = "extra_my_fantasy_team"
        private const val RETRY_TAG = "retry_tag_draft_results"

        /**
         * Both arguments may be null, but a null team makes the later request throw when it reads
         * the team's sport.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?, draftLeagueId: String?): DraftResultsPickerFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_MY_FANTASY_TEAM, myFantasyTeam)
            bundle.putString(ARG_DRAFT_LEAGUE_ID, draftLeagueId)
            val fragment = DraftResultsPickerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
