/*
 * Shows a standings breakdown for one fantasy team as a scrollable data table with one category
 * selected at a time from a spinner. onCreate reads the team from the fragment arguments, and
 * onCreateView builds the binding and the RecyclerView with its table layout manager, divider,
 * shadow and sticky-header decorations. onViewCreated restores the selected category index and
 * observes the standings LiveData shared with the activity. Each successful response is turned
 * into a category list taken from the first team, which fills the spinner and is passed to the
 * adapter with the current index. The chosen index is written to the saved state so a recreated
 * fragment reopens on the same category.
 */
package com.renvivex.sports.fantasy.ui.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.standings.Category
import com.renvivex.sports.fantasy.data.standings.Division
import com.renvivex.sports.fantasy.data.standings.StandingsBody
import com.renvivex.sports.fantasy.data.standings.Team
import com.renvivex.sports.fantasy.databinding.FragmentBreakdownBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener

class BreakdownFragment : BaseFragment() {
    private var _binding: FragmentBreakdownBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because the getter throws once _binding
     * is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the fragment reads the same ViewModel instance as the activity
     * and its other fragments.
     */
    private val standingsViewModel: StandingsViewModel by activityViewModels()

    private var myFantasyTeam: MyFantasyTeam? = null

    /**
     * Index into the combined list built by getCategories, used both as the spinner position and
     * as the adapter's column selector.
     */
    var curCategory: Int = 0

    lateinit var breakdownAdapter: BreakdownAdapter

    /**
     * Kept as a field so the spinner listener can clear its header views when the category
     * changes.
     */
    var stickyHeaderDecoration: DataTableVerticalShadowsWithStickyHeaderDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            myFantasyTeam = it.getParcelable("extra_my_fantasy_team")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before setupRecyclerView, which reads views through binding.
        _binding = FragmentBreakdownBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any binding access after this point throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before observing, so the first data delivered already uses the saved category.
        if (savedInstanceState != null) {
            curCategory = savedInstanceState.getInt(STATE_CAT_SPINNER_POS)
        }

        standingsViewModel.standingsLD.observe(viewLifecycleOwner) { response ->
            handleStandingsResponse(response!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Prefers the live spinner position and falls back to curCategory when the view is gone;
        // INVALID_POSITION means nothing is selected, and it is stored as 0.
        val curPos = _binding?.spinner?.selectedItemPosition ?: curCategory
        outState.putInt(
            STATE_CAT_SPINNER_POS,
            if (curPos == AdapterView.INVALID_POSITION) 0 else curPos
        )
    }

    override fun registerOnEventBus(): Boolean {
        return false
    }

    private fun setupRecyclerView() {
        val fragmentContext = requireContext()
        // Both are null when no team argument was supplied, and the adapter receives them as null.
        val teamId = myFantasyTeam?.teamId
        val sport = myFantasyTeam?.sport
        val layoutManager = DataTableLayoutManager(fragmentContext)
        breakdownAdapter = BreakdownAdapter(myTeamId = teamId, sport = sport)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = breakdownAdapter
        }
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // add shadow and sticky header
        stickyHeaderDecoration = DataTableVerticalShadowsWithStickyHeaderDecoration(
            context = fragmentContext,
            verticalShadowOffsetResId = R.dimen.standings_left_column_width,
        )
        // Its shadow offset comes from the standings left column width dimension.
        binding.recyclerView.addItemDecoration(stickyHeaderDecoration!!)

        // scroll gesture handling for each category cell click
        binding.recyclerView.enableDataTableScrollGestureDetection()
    }

    private fun handleStandingsResponse(response: Resource<DataOrError<StandingsBody>>) {
        if (activity == null) { // todo maybe need to find a more robust way
            return
        }
        if (response is Resource.Loading) {
            showProgressIndicator(true)
            // While loading, the empty message is cleared so it does not show behind the progress
            // indicator.
            binding.emptyMessage.text = ""
        } else if (response is Resource.Error) {
            showProgressIndicator(false)
            binding.emptyMessage.text = getString(R.string.breakdown_not_available)
            // Empties the table, leaving only the not-available message.
            breakdownAdapter.clear()
        } else if (response is Resource.Success) {
            showProgressIndicator(false)
            val body = response.data?.data
            val categories = getCategories(body)

            // setup spinner
            setupSpinner(categories)

            // The adapter gets the same body plus the category list and index that the spinner
            // uses, so positions line up; the empty check below runs on its resulting item count.
            breakdownAdapter.setData(response.data?.data, categories, curCategory)
            if (breakdownAdapter.itemCount == 0) {
                binding.emptyMessage.text = getString(R.string.breakdown_not_available)
            } else {
                binding.emptyMessage.text = ""
            }
        }
    }

    /**
     * TODO : Combine two categories (offense/defense) if necessary, and pass it to adapter
     */
    private fun getCategories(standingsBody: StandingsBody?): List<Category> {
        // Categories are read from the first team only: from the first division when divisions
        // exist, otherwise from the flat team list.
        val overallStandings = standingsBody?.overall_standings
        var firstTeam: Team? = null
        val divisions = overallStandings?.divisions
        if (!divisions.isNullOrEmpty()) {
            val division: Division? = divisions.firstOrNull()
            firstTeam = division?.teams?.firstOrNull()
        } else {
            firstTeam = overallStandings?.teams?.firstOrNull()
        }
        val categories = mutableListOf<Category>()
        // An empty list makes setupSpinner return early, so the spinner keeps whatever adapter it
        // had.
        if (firstTeam == null) { // no need to check standingsBody here?
            return categories
        }
        // Concatenation order sets spinner positions, e.g. with 3 batting and 2 pitching
        // categories, position 3 is the first pitching category.
        when (myFantasyTeam?.sport) {
            "baseball" -> {
                categories += firstTeam.Batting?.categories.orEmpty()
                categories += firstTeam.Pitching?.categories.orEmpty()
            }
            "basketball", "football", "hockey" -> {
                categories += firstTeam.Offense?.categories.orEmpty()
                categories += firstTeam.Defense?.categories.orEmpty()
            }
            else -> throw Exception("Unknown sport: ")
        }
        return categories
    }

    private fun setupSpinner(categories: List<Category>) {
        // With no categories, the spinner is not rebound and no listener is attached.
        if (categories.isEmpty()) {
            return
        }
        // ArrayAdapter displays each Category through its toString.
        val spinnerAdapter = ArrayAdapter(
            requireContext(), //  context
            R.layout.dropdown_filter_item_selected, // item selected
            R.id.dropdown_text, // parent layout id
            categories // list of category names
        )
        spinnerAdapter.setDropDownViewResource(R.layout.dropdown_filter_item) // layout file to set the view
        binding.spinner.adapter = spinnerAdapter
        val listener = object : DropdownItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (!isLocked()) {
                    stickyHeaderDecoration?.clearHeaderViews()
                    curCategory = position
                    breakdownAdapter.setCategory(position)
                }
            }
        }
        binding.spinner.apply {
            onItemSelectedListener = listener
            setOnTouchListener(listener)
            // Reapplies the restored index; if this fires onItemSelected, it writes the same
            // position back into curCategory.
            setSelection(curCategory)
        }
    }

    companion object {
        /**
         * Bundle key for the selected category index in the saved instance state.
         */
        const val STATE_CAT_SPINNER_POS = "state_cat_spinner_pos"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment BreakdownFragment.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam) = BreakdownFragment().apply {
            // Read back in onCreate under the same key, so both places must use the same string.
            arguments = Bundle().apply {
                putParcelable("extra_my_fantasy_team", myFantasyTeam)
            }
        }
    }
}
