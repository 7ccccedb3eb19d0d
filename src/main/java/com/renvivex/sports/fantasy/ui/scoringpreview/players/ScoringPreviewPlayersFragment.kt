/*
 * Shows the players tab of a scoring preview, driven by a view model shared with the host
 * activity. onCreateView inflates the binding, subscribes to the preview LiveData, takes the
 * fantasy team from the activity when it is a BaseActivity, then builds the adapter with that team
 * and wires the fix-lineup button. Each Resource state sets the progress bar and empty message,
 * and a successful preview is wrapped in a PreviewGrid for the adapter. The binding is cleared in
 * onDestroyView, so views may be touched only between those two calls.
 */
package com.renvivex.sports.fantasy.ui.scoringpreview.players

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.scoringpreview.MatchupPreview
import com.renvivex.sports.fantasy.data.scoringpreview.ScoringPreviewBody
import com.renvivex.sports.fantasy.databinding.FragmentScoringPreviewPlayersBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.myteam.MyTeamActivity
import com.renvivex.sports.fantasy.ui.scoringpreview.ScoringPreviewViewModel
import com.renvivex.sports.fantasy.util.ActivityUtils

class ScoringPreviewPlayersFragment : BaseFragment() {
    private val mViewModel by activityViewModels<ScoringPreviewViewModel>()
    var mScoringPreviewAdapter: ScoringPreviewAdapter? = null
    var mMyTeam: MyFantasyTeam? = null
    private var _binding: FragmentScoringPreviewPlayersBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    companion object {
        private const val LOADING_PAGE = 2
    }

    override fun registerOnEventBus(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentScoringPreviewPlayersBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        setupViewModel()
        if (activity is BaseActivity) {
            mMyTeam = (activity as BaseActivity).myFantasyTeam
        }
        // Must follow the team lookup, since the adapter is built with mMyTeam as it stands at
        // that moment.
        setupRecyclerView()
        setupFixLineupButton()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViewModel() {
        // LiveData delivers only once the view lifecycle is started, which is after onCreateView
        // returns, so the adapter exists by the time the handler's non-null assertions run.
        mViewModel.scoringPreviewLD.observe(viewLifecycleOwner) {
            handleScoringPreviewResponse(it)
        }
    }

    private fun setupFixLineupButton() {
        binding.fixLineup.setOnClickListener {
            startActivity(ActivityUtils.IntentBuilder(it.context, MyTeamActivity::class.java).myFantasyTeam(mMyTeam).build())
        }
    }

    private fun setupRecyclerView() {
        mScoringPreviewAdapter = ScoringPreviewAdapter(mMyTeam)
        binding.recyclerView.adapter = mScoringPreviewAdapter
        binding.recyclerView.addItemDecoration(StickyHeaderDecoration(requireContext()))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun showProgressBar(enable: Boolean) {
        binding.progressBar.visibility = if (enable) View.VISIBLE else View.GONE
    }

    private fun setEmptyMessage(message: String?) {
        binding.emptyMessage.text = message
    }

    private fun handleScoringPreviewResponse(response: Resource<DataOrError<ScoringPreviewBody>>) {
        when (response) {
            is Resource.Reset -> {
            }
            is Resource.Loading -> {
                showProgressBar(true)
                // Clears the previous preview and message so stale content is not shown while
                // reloading.
                mScoringPreviewAdapter?.reset()
                setEmptyMessage(null)
            }
            is Resource.Success -> {
                showProgressBar(false)
                val finalResponse = response.data?.data
                when {
                    // Also true when the Resource or its inner data is null, which shows the
                    // no-lineup message and hides the button.
                    finalResponse?.matchup_preview == null -> {
                        setEmptyMessage(getString(R.string.scoring_preview_no_lineup))
                        binding.fixLineup.visibility = View.GONE
                        mScoringPreviewAdapter!!.setPreviewGrid(null)
                    }
                    else -> {
                        if (finalResponse.hasExceptions()) {
                            // Only the first exception's message is shown; with no exceptions the
                            // message stays null from the Loading step.
                            setEmptyMessage(finalResponse.exceptions!![0].msg)
                        }
                        binding.fixLineup.visibility = if (isMyLineupIllegal(finalResponse.matchup_preview!!)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        mScoringPreviewAdapter!!.setPreviewGrid(PreviewGrid(finalResponse.matchup_preview!!))
                    }
                }
            }
            is Resource.Error -> {
                // Errors only stop the spinner, so whatever the adapter and message held before
                // stays on screen.
                showProgressBar(false)
            }
        }
    }

    private fun isMyLineupIllegal(preview: MatchupPreview): Boolean {
        // With no teams or no known team of the user's, the lineup is treated as legal and the
        // button stays hidden.
        if (preview.matchup?.teams.isNullOrEmpty() || mMyTeam == null) return false
        preview.matchup!!.teams!!.forEach {
            // Matches the user's team by id and compares the status case-sensitively, so "Illegal"
            // would not count.
            if (mMyTeam!!.teamId == it.id && "illegal" == it.lineup_status) return true
        }
        return false
    }
}
