/*
 * Shows a paged list of player news for a fantasy team, either for the whole league or for the
 * team alone, chosen by a fragment argument. Each request is a PlayerNewsRequest posted into one
 * of two request values on an activity-scoped PlayerNewsViewModel. Results come back through the
 * matching LiveData into handlePlayerNewsResponse, which replaces the list when the request offset
 * is 0 and inserts at the offset otherwise. Swipe-to-refresh, onResume on an empty adapter, the
 * scroll listener and the error retry button all go through postRequestForPlayerNews. That method
 * needs a non-null team argument.
 */
package com.renvivex.sports.fantasy.ui.playernews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdatesBody
import com.renvivex.sports.fantasy.databinding.FragmentPlayerNewsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.PlayerNewsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerNewsFragment : BaseFragment() {

    private var _binding: FragmentPlayerNewsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var mMyFantasyTeam: MyFantasyTeam? = null

    var mUseAllPlayerNews: Boolean = false

    /**
     * Scoped to the activity, so the request values outlive this view, which is why onDestroyView
     * clears the one this fragment uses.
     */
    val viewModel: PlayerNewsViewModel by activityViewModels()
    var mPlayerNewsAdapter: PlayerNewsAdapter? = null
    var mScrollListener: EndlessScrollListener? = null

    /**
     * The retry event goes to the default EventBus, so these tags let only the fragment in the
     * matching mode react to it.
     */
    val RETRY_TAG_MY_PLAYER_NEWS = "retry_tag_my_player_news"
    val RETRY_TAG_ALL_PLAYER_NEWS = "retry_tag_all_player_news"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle.EMPTY
        // The key must match the one written in newInstance.
        mMyFantasyTeam = args.getParcelable("extra_my_fantasy_team")
        // With no arguments this defaults to true, the league-wide mode.
        mUseAllPlayerNews = args.getBoolean(ARG_USE_ALL_PLAYER_NEWS, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerNewsBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupSwipeRefresh()
        // Only the LiveData for the current mode is observed, so the other mode's responses never
        // reach this fragment.
        if (mUseAllPlayerNews) {
            viewModel.allPlayerNewsLD.observe(viewLifecycleOwner, {
                handlePlayerNewsResponse(it)
            })
        } else {
            viewModel.myPlayerNewsLD.observe(viewLifecycleOwner, {
                handlePlayerNewsResponse(it)
            })
        }
    }

    private fun setupRecyclerView() {
        mPlayerNewsAdapter = PlayerNewsAdapter(requireContext(), baseActivity!!.fantasySharedPref, mMyFantasyTeam)
        mPlayerNewsAdapter?.setAdInterval(AD_INTERVAL)
        mPlayerNewsAdapter?.setAdStartIndex(FIRST_AD_INDEX)
        binding.recyclerView.adapter = mPlayerNewsAdapter
        mScrollListener = EndlessScrollListener()
        binding.recyclerView.addOnScrollListener(mScrollListener!!)
    }

    private fun setupSwipeRefresh() {
        // Offset 0 makes the Success branch replace the list rather than append to it.
        refreshLayout!!.setOnRefreshListener { postRequestForPlayerNews(0, MAX_RESULTS) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        if (mUseAllPlayerNews) {
            // handlePlayerNewsResponse reads the offset from this value, so after it is cleared a
            // Success returns early until a new request is posted.
            viewModel.allPlayerNewsRequest.value = null
        } else {
            viewModel.myPlayerNewsRequest.value = null
        }
        mPlayerNewsAdapter!!.destroy()
    }

    override fun onResume() {
        super.onResume()
        mPlayerNewsAdapter!!.resume()
        // Loads only when the adapter has no data; otherwise the existing list is kept and any
        // progress indicator is hidden.
        if (mPlayerNewsAdapter!!.dataCount < 1) {
            postRequestForPlayerNews(0, MAX_RESULTS)
        } else {
            showProgressIndicator(false)
        }
    }

    override fun onPause() {
        super.onPause()
        mPlayerNewsAdapter!!.pause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(retryApiRequestEvent: CommonEvents.RetryApiRequestEvent) {
        if (!mUseAllPlayerNews && RETRY_TAG_MY_PLAYER_NEWS == retryApiRequestEvent.tag) {
            retryPostRequestForPlayerNews()
        }
        if (mUseAllPlayerNews && RETRY_TAG_ALL_PLAYER_NEWS == retryApiRequestEvent.tag) {
            retryPostRequestForPlayerNews()
        }
    }

    private fun retryPostRequestForPlayerNews() {
        // Uses the current data count as the offset. With 0 items this reloads from the start;
        // with 40 it asks for items 40 to 59.
        postRequestForPlayerNews(mPlayerNewsAdapter!!.dataCount, MAX_RESULTS)
    }

    private fun handlePlayerNewsResponse(response: Resource<DataOrError<PlayerUpdatesBody>>) {
        if (!hasValidBaseActivity()) {
            return
        }
        when (response) {
            is Resource.Reset -> {
                showProgressIndicator(false)
            }
            is Resource.Loading -> {
                showProgressIndicator(true)
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                val lastRequest = if (mUseAllPlayerNews) viewModel.allPlayerNewsRequest.value else viewModel.myPlayerNewsRequest.value
                // component4 is the fourth constructor value, the offset passed in
                // postRequestForPlayerNews. With no stored request, the list is left unchanged.
                val offSet = lastRequest?.component4() ?: return
                // First page: 20 results give dataCount 20 >= MAX_RESULTS, so paging stays on; 12
                // results turn it off.
                if (offSet == 0) {
                    mScrollListener!!.reset()
                    mPlayerNewsAdapter!!.setData(response.data?.data)
                    enableMoreDataLoading(mPlayerNewsAdapter!!.dataCount >= MAX_RESULTS)
                    if (mPlayerNewsAdapter!!.itemCount > 0) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                } else {
                    // A following page is inserted at its offset. Fewer than 20 added items means
                    // the end has been reached.
                    val addedCount = mPlayerNewsAdapter!!.insert(response.data?.data, offSet)
                    enableMoreDataLoading(addedCount >= MAX_RESULTS)
                }
                if (mPlayerNewsAdapter!!.itemCount == 0) {
                    binding.viewFlipper.displayedChild = VIEW_FLIPPER_EMPTY_INDEX
                } else {
                    binding.viewFlipper.displayedChild = VIEW_FLIPPER_CONTENT_INDEX
                }
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                val retryEventTag = if (mUseAllPlayerNews) RETRY_TAG_ALL_PLAYER_NEWS else RETRY_TAG_MY_PLAYER_NEWS
                binding.error.vfErrorMessage.text = response.data?.getErrorMessage(requireContext())
                // The button switches back to the content view, then posts the tagged event that
                // onEventMainThread turns into a retry.
                binding.error.vfErrorRetryButton.setOnClickListener {
                    binding.viewFlipper.displayedChild = VIEW_FLIPPER_CONTENT_INDEX
                    EventBus.getDefault().post(CommonEvents.RetryApiRequestEvent(retryEventTag))
                }
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_ERROR_INDEX
            }
        }
    }

    private fun enableMoreDataLoading(canLoadMoreData: Boolean) {
        // The loading row and the scroll trigger are switched together, so a visible loading row
        // always has a request that can follow.
        mPlayerNewsAdapter!!.setShowLoadingRow(canLoadMoreData)
        mScrollListener!!.setCanRequestMore(canLoadMoreData)
    }

    private fun postRequestForPlayerNews(offSet: Int, count: Int) {
        val sport = mMyFantasyTeam!!.sport
        val leagueId = mMyFantasyTeam!!.leagueId
        // A null team id asks for news across the league rather than one team.
        val teamId = if (mUseAllPlayerNews) null else mMyFantasyTeam!!.teamId
        val playerNewsRequest = PlayerNewsRequest(sport, leagueId, teamId, offSet, count)
        // postValue may be called from any thread; the value is set later on the main thread.
        if (mUseAllPlayerNews)
            viewModel.allPlayerNewsRequest.postValue(playerNewsRequest)
        else
            viewModel.myPlayerNewsRequest.postValue(playerNewsRequest)
    }

    /** Requests the next page once the last item becomes completely visible. */
    inner class EndlessScrollListener : RecyclerView.OnScrollListener() {
        /**
         * True while a page request is outstanding. It clears once the item count grows past
         * mPreviousTotal.
         */
        private var mLoading = false
        private var mPreviousTotal = 0
        private var mLastVisibleItem = 0
        private var mTotalItemCount = 0
        private var mCanAskForMore = true
        fun setCanRequestMore(canRequestMore: Boolean) {
            mCanAskForMore = canRequestMore
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // When more data cannot be requested or the layout is not linear, loading is cleared
            // and nothing is requested.
            if (recyclerView.layoutManager !is LinearLayoutManager || !mCanAskForMore) {
                mLoading = false
                return
            }
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
            mTotalItemCount = linearLayoutManager!!.itemCount
            mLastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
            // Example: a request made at 20 items; a later scroll sees 40, so loading clears and
            // 40 becomes the new baseline.
            if (mLoading && mTotalItemCount > mPreviousTotal) {
                mLoading = false
                mPreviousTotal = mTotalItemCount
            }
            // With 20 items, the last completely visible position 19 equals 20 - 1 and triggers a
            // request at offset dataCount.
            if (!mLoading && mLastVisibleItem == mTotalItemCount - 1) {
                mLoading = true
                mPreviousTotal = mTotalItemCount
                postRequestForPlayerNews(mPlayerNewsAdapter!!.dataCount, MAX_RESULTS)
            }
        }

        /**
         * Called on every offset-0 Success so a refreshed list can page again.
         */
        fun reset() {
            mLoading = false
            mCanAskForMore = true
        }
    }

    companion object {
        const val ARG_USE_ALL_PLAYER_NEWS = "PlayerNewsFragment.use_all_player_news"
        /**
         * Page size for every request, and the threshold that decides whether paging continues.
         */
        private const val MAX_RESULTS = 20
        private const val AD_INTERVAL = 11
        private const val FIRST_AD_INDEX = 3
        /**
         * These must match the order of the view flipper's children in the layout.
         */
        private const val VIEW_FLIPPER_CONTENT_INDEX = 0
        private const val VIEW_FLIPPER_EMPTY_INDEX = 1
        private const val VIEW_FLIPPER_ERROR_INDEX = 2

        /**
         * Writes both arguments that onCreate reads back.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?, useAllPlayerNews: Boolean): PlayerNewsFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            args.putBoolean(ARG_USE_ALL_PLAYER_NEWS, useAllPlayerNews)
            val fragment = PlayerNewsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
