/*
 * Runs the league news tab. It builds a NewsAdapter with ad spacing, sends requests by posting a
 * LeagueFeedRequest to mViewModel.leagueFeedRequest, and renders the results that leagueFeedLD
 * delivers. A request with no olderThan value fetches the first page, so handleResponse replaces
 * the adapter data and scrolls to the top. A request with a timestamp appends the older page.
 * Pull-to-refresh and RefreshActionEvent reset the feed before requesting, a matching retry event
 * only requests again, and the adapter's LeagueNewsRequestEvent carries its cursor in for the next
 * page. The first request waits until the tab first becomes visible.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.news

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
import com.renvivex.sports.fantasy.databinding.FragmentLeagueFeedNewsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueFeedRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.leaguefeed.Events
import com.renvivex.sports.fantasy.ui.leaguefeed.common.ContentFeedTabFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewsFragment : ContentFeedTabFragment() {

    companion object {
        /**
         * This tag tells this tab's retry events apart from others on the shared EventBus, so only
         * matching events trigger a reload here.
         */
        private const val RETRY_TAG = "retry_tag_league_home_news"
        private const val MAX_NEWS_POSTS = 100

        /**
         * These two values are passed to the adapter's setAdStartIndex and setAdInterval in
         * setupRecyclerView.
         */
        private const val FIRST_AD_INDEX = 3
        private const val AD_INTERVAL = 11

        fun newInstance(myFantasyTeam: MyFantasyTeam?) = NewsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("extra_my_fantasy_team", myFantasyTeam)
            }
        }
    }

    /**
     * The !! throws if it is read while _binding is null, so use it only while the view exists.
     */
    private val binding: FragmentLeagueFeedNewsBinding
        get() = _binding!! as FragmentLeagueFeedNewsBinding

    /**
     * This is cleared after the first request, so later visibility changes do not fetch again.
     */
    private var mNeedsFirstTimeDataSetup = true

    override fun setupLiveDataObservers() {
        mViewModel.leagueFeedLD.observe(this) { result -> handleResponse(result) }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return FragmentLeagueFeedNewsBinding.inflate(inflater, container, attachToRoot)
    }

    override fun setupRefreshLayout() {
        refreshLayout!!.setOnRefreshListener {
            // The reset comes before the request, in the same order as the RefreshActionEvent
            // handler.
            mViewModel.resetLeagueFeed()
            requestFeed()
        }
    }

    override fun setupRecyclerView() {
        mContentFeedAdapter = NewsAdapter(
            requireContext(),
            getBaseActivity()!!.fantasySharedPref,
            myFantasyTeam
        ).apply {
            setAdInterval(AD_INTERVAL)
            setAdStartIndex(FIRST_AD_INDEX)
        }
        mRecyclerView!!.adapter = mContentFeedAdapter
        // The adapter's scroll listener drives paging. The !! throws if the adapter provides no
        // listener.
        mRecyclerView!!.addOnScrollListener(mContentFeedAdapter!!.getScrollListener()!!)

        mContentFeedAdapter!!.setupAd("league-home")
    }

    fun handleResponse(response: Resource<DataOrError<LeagueFeedBody>>) {
        // Responses are ignored until a request exists, because the Success branch casts this
        // value to decide between replacing and appending.
        if (mViewModel.leagueFeedRequest.value == null) {
            return
        }

        when (response) {
            is Resource.Reset -> {
                mContentFeedAdapter?.setData(null)
            }
            is Resource.Loading -> {
                showProgressIndicator(true)
            }
            is Resource.Success -> {
                showProgressIndicator(false)

                val request = mViewModel.leagueFeedRequest.value as LeagueFeedRequest
                // isEmpty is true for both null and "", so either one means a first page.
                if (TextUtils.isEmpty(request.olderThanTimestamp)) {
                    mContentFeedAdapter!!.setData(response.data?.data)
                    // The list is scrolled only when it has rows.
                    if (mContentFeedAdapter!!.itemCount > 0) {
                        mRecyclerView!!.scrollToPosition(0)
                    }
                } else {
                    mContentFeedAdapter!!.appendData(response.data?.data)
                }

                // flipper children: 0 = list, 1 = empty message, 2 = error
                if (mContentFeedAdapter!!.itemCount == 0) {
                    viewFlipper!!.displayedChild = ContentFeedTabFragment.VIEW_FLIPPER_EMPTY_INDEX
                    emptyMessage?.text = getString(R.string.empty_league_news)
                } else {
                    viewFlipper!!.displayedChild = ContentFeedTabFragment.VIEW_FLIPPER_CONTENT_INDEX
                }
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                errorMessage!!.text = response.data?.getErrorMessage(requireContext())
                // The retry button posts a sticky event, which onEventMainThread below handles.
                retryButton!!.setOnClickListener {
                    EventBus.getDefault().post(CommonEvents.RetryApiRequestEvent(RETRY_TAG))
                }
                viewFlipper!!.displayedChild = ContentFeedTabFragment.VIEW_FLIPPER_ERROR_INDEX
            }
        }
    }

    /**
     * A sticky event is also delivered when this subscriber registers. Removing it after the
     * request stops it from firing again on later registrations.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        val tag = event.tag
        if (RETRY_TAG == tag) {
            requestFeed()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.RefreshActionEvent?) {
        mViewModel.resetLeagueFeed()
        requestFeed()
    }

    private fun requestFeed(olderThan: String? = null) {
        // postValue is used because onEventAsync calls this method from a background thread. The
        // !! calls on myFantasyTeam throw if no team was given.
        mViewModel.leagueFeedRequest.postValue(
            LeagueFeedRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId,
                "league_news",
                MAX_NEWS_POSTS,
                olderThan
            )
        )
    }

    override fun onBecomeUserVisible() {
        if (mNeedsFirstTimeDataSetup) {
            requestFeed()
            mNeedsFirstTimeDataSetup = false
        }
    }

    /**
     * ASYNC runs on a background thread, which is why requestFeed uses postValue.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEventAsync(event: Events.LeagueNewsRequestEvent) {
        requestFeed(event.olderThan)
    }
}
