/*
 * Shows the standings table for the league of the fantasy team passed in through the fragment
 * arguments. newInstance stores the team, onCreate reads it back, and onCreateView builds the
 * adapter from the team's id, sport, roto flag and a sport- and scoring-specific array of stat
 * column names. The fragment observes an activity-scoped view model and maps its Loading, Error
 * and Success states to the progress indicator, the empty message and the adapter rows. The team
 * must be read before the view is created, because the adapter and stat columns are fixed from it
 * then.
 */
package com.renvivex.sports.fantasy.ui.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.standings.StandingsBody
import com.renvivex.sports.fantasy.databinding.FragmentStandingsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment

class StandingsFragment : BaseFragment() {

  private var _binding: FragmentStandingsBinding? = null
  // This property is valid between onCreateView and onDestroyView.
  private val binding get() = _binding!!

  /**
   * Scoped to the activity, so this fragment shares the instance and its current request with the
   * activity; here it is only observed, never given a request.
   */
  private val standingsViewModel: StandingsViewModel by activityViewModels()

  lateinit var standingsAdapter: StandingsAdapter

  /**
   * Stays null when the arguments lack the team; the adapter then gets an empty team id, a null
   * sport and a non-roto flag, and the stats list is empty.
   */
  private var myFantasyTeam: MyFantasyTeam? = null

  companion object {
    fun newInstance(myFantasyTeam: MyFantasyTeam): StandingsFragment {
      val args = Bundle()
      args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
      return StandingsFragment().apply {
        arguments = args
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Bundle.EMPTY stands in for missing arguments, so the !! cannot throw and the team simply
    // ends up null.
    myFantasyTeam = when {
      arguments == null -> Bundle.EMPTY
      else -> arguments
    }!!.getParcelable<MyFantasyTeam>("extra_my_fantasy_team")
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentStandingsBinding.inflate(inflater, container, false)
    doViewBinding(binding.root)
    setupRecyclerView()

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tied to viewLifecycleOwner so updates stop at onDestroyView, before the binding is cleared
    // and binding would throw.
    standingsViewModel.standingsLD.observe(
        viewLifecycleOwner, { standingsResource -> handleStandingsResponse(standingsResource) })
  }

  private fun setupRecyclerView() {
    // statsList is evaluated once here, so the columns follow the team as read in onCreate and do
    // not change later.
    standingsAdapter =
        StandingsAdapter(
            myFantasyTeam?.teamId ?: "", myFantasyTeam?.sport, myFantasyTeam?.isRoto == true,
            statsList)

    val dataTableLayoutManager = DataTableLayoutManager(requireContext())
    binding.recyclerView.layoutManager = dataTableLayoutManager
    binding.recyclerView.adapter = standingsAdapter
    binding.recyclerView.addItemDecoration(
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
    // The shadow offset uses the left column width, so it lines up with the table's first column.
    binding.recyclerView.addItemDecoration(
        DataTableVerticalShadowsWithStickyHeaderDecoration(
            requireContext(), verticalShadowOffsetResId = R.dimen.standings_left_column_width))

    binding.recyclerView.enableDataTableScrollGestureDetection()
  }

  private fun handleStandingsResponse(response: Resource<DataOrError<StandingsBody>>) {
    // Skips updates while the fragment has no activity, since resources and the binding are not
    // usable then.
    if (activity == null) {
      return
    }
    when (response) {
      is Resource.Loading -> {
        showProgressIndicator(true)
        // Blanks the empty message during loading while leaving any previous rows in place.
        binding.emptyMessage.text = ""
      }

      is Resource.Error -> {
        showProgressIndicator(false)
        binding.emptyMessage.setText(R.string.standings_not_available)
        // Removes old rows so stale standings do not sit under the unavailable message.
        standingsAdapter.clear()
      }

      is Resource.Success -> {
        showProgressIndicator(false)
        binding.emptyMessage.text = ""
        // Both the resource data and its inner data may be null, and that null is passed to the
        // adapter as is.
        standingsAdapter.setData(response.data?.data)
      }
    }
  }

  override fun registerOnEventBus(): Boolean {
    return false
  }

  /**
   * For example, sport "baseball" with scoring type "roto" yields
   * baseball_standings_roto_section_stats, while any sport other than football or baseball uses
   * the generic lists.
   */
  private val statsList: Array<String>
    get() {
      return when (myFantasyTeam?.sport ?: "") {
        "football" -> getFootballStatsList()
        "baseball" -> getBaseballStatsList()
        else -> getGenericStatsList()
      }
    }

  private fun getBaseballStatsList(): Array<String> {
    fun h2hPointsStats() = resources.getStringArray(R.array.baseball_standings_h2hpoints_section_stats)
    fun rankedStats() = resources.getStringArray(R.array.baseball_standings_ranked_section_stats)
    fun h2hCatsStats() = resources.getStringArray(R.array.baseball_standings_cats_section_stats)
    fun rotoStats() = resources.getStringArray(R.array.baseball_standings_roto_section_stats)

    // A missing or unrecognised scoring type gives an empty array, so the table gets no stat
    // columns.
    return when (myFantasyTeam?.leagueScoringType ?: "") {
      "h2hpts" -> h2hPointsStats()
      "ranked" -> rankedStats()
      "h2hcats" -> h2hCatsStats()
      "roto" -> rotoStats()
      else -> arrayOf()
    }
  }

  private fun getFootballStatsList(): Array<String> {
    fun h2hPointsStats() = resources.getStringArray(R.array.football_standings_h2hpoints_section_stats)
    fun rankedStats() = resources.getStringArray(R.array.football_standings_ranked_section_stats)
    fun h2hCatsStats() = resources.getStringArray(R.array.football_standings_cats_section_stats)
    fun rotoStats() = resources.getStringArray(R.array.football_standings_roto_section_stats)

    return when (myFantasyTeam?.leagueScoringType ?: "") {
      "h2hpts" -> h2hPointsStats()
      "ranked" -> rankedStats()
      "h2hcats" -> h2hCatsStats()
      "roto" -> rotoStats()
      else -> arrayOf()
    }
  }

  private fun getGenericStatsList(): Array<String> {
    fun rankedStats() = resources.getStringArray(R.array.default_standings_rank_section_stats)
    fun rotoStats() = resources.getStringArray(R.array.default_standings_roto_section_stats)

    // Both head-to-head scoring types share one generic array, unlike football and baseball, which
    // have separate points and categories arrays.
    return when (myFantasyTeam?.leagueScoringType ?: "") {
      "ranked" -> rankedStats()
      "roto" -> rotoStats()
      "h2hpts",
      "h2hcats" -> resources.getStringArray(
          R.array.default_standings_h2h_section_stats)
      else -> arrayOf()
    }
  }

}
