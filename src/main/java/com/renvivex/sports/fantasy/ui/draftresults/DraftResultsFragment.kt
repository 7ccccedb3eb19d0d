/*
 * Shows a list of draft picks. onCreateView inflates the binding. onViewCreated then reads the
 * team and the two ids from the arguments, builds the adapter and its decorations, and observes
 * the activity-scoped view model. That observer only toggles the progress indicator. The list
 * contents come from EventBus events delivered on the main thread: each one replaces the adapter
 * data, then either scrolls to the top or shows the empty message. The handlers need both the
 * adapter and the binding, so events must only arrive between onViewCreated and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.draftresults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentDraftResultsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Fragment to display the list of player's draft result. */
class DraftResultsFragment : BaseFragment() {
  private var _binding: FragmentDraftResultsBinding? = null
  /**
   * Throws IllegalStateException if read before onCreateView or after onDestroyView, when _binding
   * is null.
   */
  private val binding get() = checkNotNull(_binding)

  var mMyFantasyTeam: MyFantasyTeam? = null
  var mDraftLeagueId: String? = null
  var mDraftTeamId: String? = null
  var mDraftResultsAdapter: DraftResultsAdapter? = null

  // Bind the activity's instance of the DraftResultsViewModel to DraftResultsFragment
  private val mViewModel: DraftResultsViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = FragmentDraftResultsBinding.inflate(inflater, container, false)
    doViewBinding(binding.root)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This key literal must match the one written in newInstance, or the team is null and
    // setupRecyclerView fails.
    mMyFantasyTeam = requireArguments().getParcelable("extra_my_fantasy_team")
    mDraftLeagueId = requireArguments().getString(ARG_DRAFT_LEAGUE_ID)
    mDraftTeamId = requireArguments().getString(ARG_DRAFT_TEAM_ID)

    // Must come after the arguments are read, because setupRecyclerView calls checkNotNull on all
    // three fields and throws if any argument was missing.
    setupRecyclerView()
    setupViewModel()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the view hierarchy; any later access to binding, including from an event handler,
    // throws.
    _binding = null
  }

  private fun setupViewModel() {
    // Tied to viewLifecycleOwner so updates stop with the view; any state other than Loading,
    // including errors and results, just hides the indicator.
    mViewModel.draftResultsLD.observe(viewLifecycleOwner) {
      if (it is Resource.Loading) {
        showProgressIndicator(true)
      } else {
        showProgressIndicator(false)
      }
    }
  }

  private fun setupRecyclerView() {
    mDraftResultsAdapter =
      DraftResultsAdapter(
        checkNotNull(mMyFantasyTeam),
        checkNotNull(mDraftLeagueId),
        checkNotNull(mDraftTeamId),
      )
    binding.recyclerView.adapter = mDraftResultsAdapter
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.addItemDecoration(
      StickyHeaderDecoration(
        requireContext()
      )
    )
    binding.recyclerView.addItemDecoration(
      DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    )
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: Events.HistoricalDraftResultsChangePicksListEvent) {
    // Clears any earlier empty message first so it does not stay visible over newly arrived picks;
    // for example, an empty list leaves itemCount at 0 and the message is set again.
    setEmptyMessage(null)
    checkNotNull(mDraftResultsAdapter).setData(event.picksList)
    if (checkNotNull(mDraftResultsAdapter).itemCount > 0) {
      binding.recyclerView.scrollToPosition(0)
    } else {
      setEmptyMessage(getString(R.string.empty_draft_results))
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: Events.HistoricalDraftResultsChangePicksEvent) {
    setEmptyMessage(null)
    // Same flow as the list event, but hands a single DraftPicks to setData.
    checkNotNull(mDraftResultsAdapter).setData(event.picks)
    if (checkNotNull(mDraftResultsAdapter).itemCount > 0) {
      binding.recyclerView.scrollToPosition(0)
    } else {
      setEmptyMessage(getString(R.string.empty_draft_results))
    }
  }

  private fun setEmptyMessage(message: String?) {
    // Passing null clears the text.
    binding.emptyMessage.text = message
  }

  companion object {
    private const val ARG_DRAFT_LEAGUE_ID = "draft_league_id"
    private const val ARG_DRAFT_TEAM_ID = "draft_team_id"

    /**
     * Accepts nulls, but setupRecyclerView rejects a null for any of the three values when the
     * view is created.
     */
    fun newInstance(
      myFantasyTeam: MyFantasyTeam?,
      draftLeagueId: String?,
      draftTeamId: String?,
    ): DraftResultsFragment {
      val args = Bundle()
      args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
      args.putString(ARG_DRAFT_LEAGUE_ID, draftLeagueId)
      args.putString(ARG_DRAFT_TEAM_ID, draftTeamId)
      val fragment = DraftResultsFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
