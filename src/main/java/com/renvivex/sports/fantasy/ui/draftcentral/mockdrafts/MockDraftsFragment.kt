/*
 * Shows a league's mock drafts for the MyFantasyTeam passed in through newInstance, in a list that
 * can switch to an error view. Requests go out as a MockDraftsRequest, built from the team's sport
 * and leagueId, posted to the activity-scoped DraftCentralViewModel. handleResponse renders each
 * Resource that the view model's mockDraftsLD emits. A request is sent on every resume, then every
 * 30 seconds until pause, on swipe-to-refresh, and when a retry event carrying this fragment's tag
 * arrives.
 */
package com.renvivex.sports.fantasy.ui.draftcentral.mockdrafts

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renvivex.sports.fantasy.data.draftcentral.mockdrafts.MockDraftsBody
import com.renvivex.sports.fantasy.databinding.FragmentDraftCentralMockDraftsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.MockDraftsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.draftcentral.DraftCentralViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MockDraftsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to the host activity, so the request and response LiveData are shared with other
     * fragments of that activity.
     */
    private val mViewModel: DraftCentralViewModel by activityViewModels()
    private var mMockDraftsAdapter: MockDraftsAdapter? = null
    private var mMyFantasyTeam: MyFantasyTeam? = null
    var mHandler: Handler? = null
    var mRunnable: Runnable? = null

    private var _binding: FragmentDraftCentralMockDraftsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one used in newInstance; without arguments the team stays null
        // and setupRecyclerView fails on its !!.
        mMyFantasyTeam = (arguments ?: Bundle.EMPTY).getParcelable("extra_my_fantasy_team")
        // The no-argument Handler binds to the looper of the calling thread, so the posted
        // runnables run on the thread that ran onCreate.
        mHandler = Handler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDraftCentralMockDraftsBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        showProgressIndicator(true)
        refreshLayout?.setOnRefreshListener(this)
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        requestMockDrafts()
        // Re-request the mock drafts periodically while the fragment is resumed
        mRunnable = Runnable {
            requestMockDrafts()
            // The runnable re-posts itself, so requests repeat every 30000 ms until onPause
            // removes it.
            mHandler!!.postDelayed(mRunnable!!, MOCK_DRAFTS_REFRESH_TIMER.toLong())
        }
        mHandler!!.postDelayed(mRunnable!!, MOCK_DRAFTS_REFRESH_TIMER.toLong())
    }

    override fun onPause() {
        // Removing the pending callback breaks the re-posting cycle; onResume builds a fresh
        // runnable each time.
        mRunnable?.let { mHandler!!.removeCallbacks(it) }
        super.onPause()
    }

    private fun setupViewModel() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // the binding is never touched after onDestroyView.
        mViewModel.mockDraftsLD.observe(viewLifecycleOwner) { handleResponse(it!!) }
    }

    private fun setupRecyclerView() {
        mMockDraftsAdapter = MockDraftsAdapter(mMyFantasyTeam!!)
        binding.recyclerView.adapter = mMockDraftsAdapter
    }

    fun handleResponse(response: Resource<DataOrError<MockDraftsBody>>) {
        when (response) {
            is Resource.Error -> {
                showProgressIndicator(false)
                binding.errorView.vfErrorMessage.text =
                    response.data?.errorMessage
                binding.errorView.vfErrorRetryButton.setOnClickListener {
                    EventBus.getDefault().post(CommonEvents.RetryApiRequestEvent(RETRY_TAG))
                }
                // Index 1 selects the error child; the retry button posts an event that this
                // fragment's own subscriber handles.
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_ERROR_INDEX
            }
            is Resource.Loading -> {
            }
            is Resource.Reset -> {
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_CONTENT_INDEX
                mMockDraftsAdapter!!.setData(response.data?.data)
                // Every successful response resets the list to the top, including the 30-second
                // periodic refreshes.
                if (mMockDraftsAdapter?.itemCount!! > 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // The tag keeps this handler from acting on retry events meant for other screens.
        if (RETRY_TAG == event.tag) {
            showProgressIndicator(true)
            requestMockDrafts()
            // The event is sticky, so it is cleared after handling to stop it from being delivered
            // again later.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    override fun onRefresh() {
        requestMockDrafts()
    }

    private fun requestMockDrafts() {
        // postValue may be called from any thread; the value is delivered on the main thread.
        mViewModel.mockDraftsRequest.postValue(
            MockDraftsRequest(
                mMyFantasyTeam!!.sport, mMyFantasyTeam!!.leagueId
            )
        )
    }

    companion object {
        private const val VIEW_FLIPPER_CONTENT_INDEX = 0
        private const val VIEW_FLIPPER_ERROR_INDEX = 1
        private const val RETRY_TAG = "retry_tag_mock_drafts"

        fun newInstance(myFantasyTeam: MyFantasyTeam): MockDraftsFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            val fragment = MockDraftsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * 30 * 1000 = 30000 milliseconds, the delay between periodic requests.
         */
        const val MOCK_DRAFTS_REFRESH_TIMER = 30 * 1000
    }
}
