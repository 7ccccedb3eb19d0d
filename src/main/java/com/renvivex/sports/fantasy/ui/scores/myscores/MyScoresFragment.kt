/*
 * Shows the user's team scores for the current sport in a list, and swaps a view flipper between
 * that list and an empty page. On each resume, pull-to-refresh or user-team update event, it
 * builds a scoring request from the hosting MyScoresActivity's teams and posts it to the view
 * model. Results observed from myTeamScoringLD then feed the adapter. The adapter is created in
 * onCreateView, so it exists before the observer in onViewCreated uses it.
 */
package com.renvivex.sports.fantasy.ui.scores.myscores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renvivex.sports.fantasy.databinding.FragmentMyScoresBinding
import com.renvivex.sports.fantasy.event.UpdateNavMenuEvent
import com.renvivex.sports.fantasy.repository.MyTeamScoringRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.scores.ScoresViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyScoresFragment : BaseFragment() {

    private val viewModel: ScoresViewModel by viewModels()

    var mMyScoresAdapter: MyScoresAdapter? = null

    private var _binding: FragmentMyScoresBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        const val VIEW_FLIPPER_CONTENT_INDEX = 0
        const val VIEW_FLIPPER_EMPTY_INDEX = 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyScoresBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)

        showProgressIndicator(true)

        setupRecyclerView()
        setupRefreshLayout()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.myTeamScoringLD.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Reset) return@observe
            // While loading, the spinner stays on and the list keeps its previous data.
            if (result is Resource.Loading<*>) {
                showProgressIndicator(true)
                return@observe
            }

            showProgressIndicator(false)
            // A null payload reaches the adapter as null and leads to the empty page below.
            val data = result.data?.data
            mMyScoresAdapter!!.setData(data)
            // The list page shows only when leagueScoring has at least one entry; null or empty
            // shows the empty page.
            if (!data?.leagueScoring.isNullOrEmpty()) {
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_CONTENT_INDEX
            } else {
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_EMPTY_INDEX
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold views after they are destroyed.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        updateMyScores()
    }

    private fun setupRecyclerView() {
        mMyScoresAdapter = MyScoresAdapter()
        binding.recyclerView.apply {
            adapter = mMyScoresAdapter
        }
    }

    private fun setupRefreshLayout() {
        // Pull-to-refresh takes the same request path as onResume.
        refreshLayout!!.setOnRefreshListener { updateMyScores() }
    }

    private fun updateMyScores() {
        // The event bus callback can arrive while no activity is attached, so this returns early.
        if (activity == null || isDetached) {
            return
        }
        val activity = requireActivity() as MyScoresActivity
        // If the activity has no teams yet, it asks for a refresh and posts no request.
        val teamList = activity.userTeams?.filterNotNull() ?: run {
            activity.refreshUserTeams()
            return
        }
        // postValue hands the request over asynchronously, with delivery on the main thread.
        viewModel.myTeamScoringRequest.postValue(MyTeamScoringRequest(teamList, activity.getSport()))
    }

    // ****************************** Event bus callbacks *****************************
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateNavMenuEvent) {
        // Only user-team updates trigger a reload.
        if (event.type == UpdateNavMenuEvent.UPDATE_USER_TEAMS) {
            updateMyScores()
        }
    }
}
