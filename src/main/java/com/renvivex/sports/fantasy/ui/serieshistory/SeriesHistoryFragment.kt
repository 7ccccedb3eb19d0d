/*
 * Shows the matchup history between two teams. It uses a view model scoped to the host activity,
 * so it shares that instance with other fragments in the same activity. onCreateView inflates the
 * layout, creates the adapter, and then starts observing. Each Resource state is mapped onto a
 * view switcher that shows either a loading view or the content. On success, the list is filled
 * from the response combined with the team ids of the view model's current request.
 */
package com.renvivex.sports.fantasy.ui.serieshistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivex.sports.fantasy.data.serieshistory.SeriesHistoryBody
import com.renvivex.sports.fantasy.databinding.FragmentSeriesHistoryBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment

class SeriesHistoryFragment : BaseFragment() {
    private val mViewModel: SeriesHistoryViewModel by activityViewModels()

    /**
     * The observer is bound to viewLifecycleOwner, so it stops receiving updates once the view is
     * destroyed and this field is cleared.
     */
    private var _binding: FragmentSeriesHistoryBinding? = null
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    private var mMatchupsAdapter: SeriesHistoryMatchupsAdapter? = null

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSeriesHistoryBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        setupRecyclerView()
        // Must run after setupRecyclerView, because handleResponse dereferences mMatchupsAdapter
        // with !!.
        setupViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun registerOnEventBus(): Boolean {
        return false
    }

    private fun setupViewModel() {
        mViewModel.seriesHistoryLD.observe(viewLifecycleOwner) { resource -> handleResponse(resource) }
    }

    private fun handleResponse(resource: Resource<DataOrError<SeriesHistoryBody>>) {
        // Reset leaves the switcher on whichever child it already shows.
        when (resource) {
            is Resource.Reset -> {}
            is Resource.Loading -> binding.switcher.displayedChild = LOADING_VIEW
            is Resource.Error -> {
                binding.switcher.displayedChild = CONTENT_VIEW
                // Clears the list so that matchups from an earlier successful load are not left on
                // screen after a failure.
                mMatchupsAdapter!!.setData(null)
            }
            is Resource.Success -> {
                binding.switcher.displayedChild = CONTENT_VIEW
                // The ids come from the request held in the view model when the response arrives,
                // not from the response itself.
                val request = mViewModel.seriesHistoryRequest.value
                // All four checks must pass. For example, a successful response for a request
                // whose opponentId is null still leaves the list empty.
                if (resource.data?.exception == null && resource.data?.data != null && request!!.teamId != null && request.opponentId != null) {
                    val matchupHistory = MatchupHistory(resource.data!!.data!!, request.teamId!!, request.opponentId)
                    mMatchupsAdapter!!.setData(matchupHistory)
                } else {
                    mMatchupsAdapter!!.setData(null)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        mMatchupsAdapter = SeriesHistoryMatchupsAdapter()
        binding.recyclerView.adapter = mMatchupsAdapter
    }

    companion object {
        /**
         * These indices must match the order of the switcher's children in the layout: child 0 is
         * the content and child 1 is the loading view.
         */
        private val LOADING_VIEW = 1
        private val CONTENT_VIEW = 0
        fun newInstance(myFantasyTeam: MyFantasyTeam?): SeriesHistoryFragment {
            val args = Bundle()
            // Passing the team as a fragment argument means it is restored with the fragment after
            // recreation.
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            val fragment = SeriesHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
