/*
 * Shows the completed drafts for one fantasy team's sport and switches a ViewFlipper between list,
 * empty and error panes. Each resume posts a request to the activity-scoped DraftCentralViewModel.
 * Responses arrive through completedDraftsLD, observed with the view lifecycle, and handleResponse
 * routes them to the progress indicator, the adapter and the flipper. Retry goes through EventBus:
 * the error pane's button posts a RetryApiRequestEvent tagged RETRY_TAG, which onEventMainThread
 * turns back into a new request.
 */
package com.renvivex.sports.fantasy.ui.draftcentral.completeddrafts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.renvivex.sports.fantasy.data.draftcentral.completeddrafts.CompletedDraftsBody
import com.renvivex.sports.fantasy.databinding.FragmentDraftCentralCompletedDraftsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.CompletedDraftsRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.draftcentral.DraftCentralViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompletedDraftsFragment : BaseFragment() {

    companion object {
        /**
         * Separates this fragment's retry events from others on the same bus; events with other
         * tags are ignored.
         */
        private const val RETRY_TAG = "retry_tag_completed_drafts"

        /**
         * Stores the team under the key onCreate reads. Callers must pass a non-null team, because
         * setupRecyclerView and postRequestForCompletedDrafts dereference it with !!.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?): CompletedDraftsFragment {
            val args = Bundle().apply {
                putParcelable("extra_my_fantasy_team", myFantasyTeam)
            }
            return CompletedDraftsFragment().apply {
                arguments = args
            }
        }

        /**
         * Child indices of binding.viewFlipper; they must match the order of its children in the
         * layout.
         */
        private const val VIEW_FLIPPER_CONTENT_INDEX = 0
        private const val VIEW_FLIPPER_EMPTY_INDEX = 1
        private const val VIEW_FLIPPER_ERROR_INDEX = 2
    }

    /**
     * Shared with the host activity, so the request and response LiveData outlive this fragment's
     * view.
     */
    private val mViewModel: DraftCentralViewModel by activityViewModels()
    private lateinit var mCompletedDraftsAdapter: CompletedDraftsAdapter
    private var mMyFantasyTeam: MyFantasyTeam? = null

    private var _binding: FragmentDraftCentralCompletedDraftsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: Bundle = arguments ?: Bundle.EMPTY
        mMyFantasyTeam = args.getParcelable("extra_my_fantasy_team")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDraftCentralCompletedDraftsBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The lateinit adapter is created before observing, so handleResponse always has it.
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Requesting on every resume refreshes the list after returning, for example from
        // DraftResultsActivity.
        postRequestForCompletedDrafts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    private fun setupViewModel() {
        // Tied to viewLifecycleOwner, so this observer stops with the view and never touches a
        // released binding.
        mViewModel.completedDraftsLD.observe(viewLifecycleOwner) { response ->
            handleResponse(response!!)
        }
    }

    private fun setupRecyclerView() {
        mCompletedDraftsAdapter =
            CompletedDraftsAdapter(mMyFantasyTeam = mMyFantasyTeam!!)
        binding.recyclerView.adapter = mCompletedDraftsAdapter
    }

    private fun postRequestForCompletedDrafts() {
        // postValue can be called from any thread and delivers the request on the main thread.
        mViewModel.completedDraftsRequest.postValue(
            CompletedDraftsRequest(
                sport = mMyFantasyTeam!!.sport
            )
        )
    }


    /**
     * Because the subscription is sticky, a retry posted before registration is still delivered.
     * Removing the event after handling stops it from firing again on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Suppress("Unused")
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG == event.tag) {
            postRequestForCompletedDrafts()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * Handle response from server.
     */
    fun handleResponse(response: Resource<DataOrError<CompletedDraftsBody>>) {
        when (response) {
            is Resource.Reset -> {
                // Reset only hides progress and leaves the current flipper pane as it was.
                showProgressIndicator(false)
            }
            is Resource.Loading -> {
                showProgressIndicator(true)
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                // A null body clears the adapter. For example, three drafts show the list pane
                // scrolled to the top, and zero drafts show the empty pane.
                mCompletedDraftsAdapter.setData(response.data?.data)
                binding.viewFlipper.displayedChild =
                    if (mCompletedDraftsAdapter.itemCount > 0) VIEW_FLIPPER_CONTENT_INDEX else VIEW_FLIPPER_EMPTY_INDEX
                if (mCompletedDraftsAdapter.itemCount > 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                binding.errorView.vfErrorMessage.text = response.data?.errorMessage
                // The button posts to the bus instead of requesting directly, and the tag routes
                // the event back to onEventMainThread.
                binding.errorView.vfErrorRetryButton.setOnClickListener {
                    EventBus.getDefault().post(CommonEvents.RetryApiRequestEvent(RETRY_TAG))
                }
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_ERROR_INDEX
            }
        }
    }
}
