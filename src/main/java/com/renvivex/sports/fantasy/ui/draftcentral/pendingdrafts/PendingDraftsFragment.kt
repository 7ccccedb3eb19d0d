/*
 * Shows a team's pending drafts in a list, with a view flipper switching among content, empty and
 * error panes. The team comes in through the arguments. onViewCreated builds the adapter and
 * observes the activity-scoped view model's pendingDraftsLD, whose results are routed to
 * handleResponse. Each onResume posts a request and starts a five-second handler loop that redraws
 * the adapter's rows, and onPause stops that loop. The error pane's retry button posts a tagged
 * event that the subscriber method turns into a new request.
 */
package com.renvivex.sports.fantasy.ui.draftcentral.pendingdrafts

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.renvivex.sports.fantasy.data.draftcentral.pendingdrafts.PendingDraftsBody
import com.renvivex.sports.fantasy.databinding.FragmentDraftCentralPendingDraftsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.PendingDraftsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.draftcentral.DraftCentralViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PendingDraftsFragment : BaseFragment() {
    private var mMyFantasyTeam: MyFantasyTeam? = null

    private val mViewModel: DraftCentralViewModel by activityViewModels()
    private var _binding: FragmentDraftCentralPendingDraftsBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var mPendingDraftsAdapter: PendingDraftsAdapter

    /**
     * Kept as a field so the same Runnable can be passed to removeCallbacks() in onPause().
     */
    var mRunnable: Runnable? = null
    var mHandler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must come from newInstance. Without them the team stays null, and the later !!
        // reads in setupRecyclerView and requestPendingDrafts throw.
        mMyFantasyTeam = (arguments ?: Bundle.EMPTY).getParcelable("extra_my_fantasy_team")
        mHandler = Handler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDraftCentralPendingDraftsBinding.inflate(inflater, container, false)
        super.doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the destroyed view; any binding access after this throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        requestPendingDrafts()

        // A new runnable replaces the field on every resume. It reposts itself before doing its
        // work, so it repeats every 5000 ms until onPause removes it. It only redraws existing
        // rows and never fetches.
        mRunnable = Runnable {
            //This is a heartbeat for this screen & gets called every 5 seconds
            mHandler!!.postDelayed(mRunnable!!, PENDING_DRAFTS_REFRESH_TIMER.toLong())

            if (activity != null) { //Make sure this fragment is alive
                if (mPendingDraftsAdapter.itemCount > 0) { //Refresh only, if we have some data
                    mPendingDraftsAdapter.notifyDataSetChanged()
                }
            }
        }

        //Add the first heartbeat
        mHandler!!.postDelayed(mRunnable!!, PENDING_DRAFTS_REFRESH_TIMER.toLong())
    }

    override fun onPause() {
        // Removing this exact stored instance cancels the pending post, and that ends the
        // self-reposting loop.
        mRunnable?.let { mHandler!!.removeCallbacks(it) }
        super.onPause()
    }

    private fun setupViewModel() {
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, so
        // handleResponse never reads a cleared binding.
        mViewModel.pendingDraftsLD
            .observe(viewLifecycleOwner) { resource -> handleResponse(resource!!) }
    }

    private fun setupRecyclerView() {
        mPendingDraftsAdapter = PendingDraftsAdapter(mMyFantasyTeam!!)
        binding.recyclerView.adapter = mPendingDraftsAdapter
    }

    fun requestPendingDrafts() {
        // Only the sport of the team is sent with the request.
        mViewModel.pendingDraftsRequest.postValue(PendingDraftsRequest(mMyFantasyTeam!!.sport))
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // The tag ignores retry events meant for other screens. Removing the event keeps a sticky
        // copy from firing again on the next delivery.
        if (RETRY_TAG == event.tag) {
            requestPendingDrafts()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    fun handleResponse(response: Resource<DataOrError<PendingDraftsBody>>) {
        // Reset and Loading leave the screen unchanged.
        when (response) {
            is Resource.Reset -> {
            }
            is Resource.Loading -> {
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                binding.errorView.vfErrorMessage.text =
                    (response.data as? DataOrError<PendingDraftsBody>)?.errorMessage
                binding.errorView.vfErrorRetryButton.setOnClickListener {
                    EventBus.getDefault().post(CommonEvents.RetryApiRequestEvent(RETRY_TAG))
                }
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_ERROR_INDEX
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_CONTENT_INDEX
                mPendingDraftsAdapter.setData((response.data as? DataOrError<PendingDraftsBody>)?.data)
                // When the adapter reports zero items, the flipper moves from content (0) to empty
                // (1). Otherwise the list jumps back to its first row.
                if (mPendingDraftsAdapter.itemCount > 0) binding.recyclerView.scrollToPosition(0)
                else binding.viewFlipper.displayedChild = VIEW_FLIPPER_EMPTY_INDEX
            }
        }
    }

    companion object {
        private const val RETRY_TAG = "retry_tag_pending_drafts"
        private const val PENDING_DRAFTS_REFRESH_TIMER = 5000
        private const val VIEW_FLIPPER_CONTENT_INDEX = 0
        private const val VIEW_FLIPPER_EMPTY_INDEX = 1
        private const val VIEW_FLIPPER_ERROR_INDEX = 2
        /**
         * Stores the team under the same key that onCreate reads back.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam): PendingDraftsFragment {
            val bundle = Bundle()
            bundle.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            val fragment = PendingDraftsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
