/*
 * Shows a league's top content feed in a tab: requests go out by posting to the view model's
 * leagueFeedRequest LiveData, and results arrive through leagueFeedLD into an adapter that places
 * ads between items. Requests start on first visibility, on pull-to-refresh, on a refresh event,
 * on a retry event, and on an async paging event that carries an older-than timestamp. Each
 * response switches a view flipper between the loading, content, empty and error states. A request
 * without a timestamp replaces the list, and one with a timestamp appends to it.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.top

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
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

class TopFragment : ContentFeedTabFragment() {

    // Member variables
    private var mNeedsFirstTimeDataSetup = true

    override fun setupLiveDataObservers() {
        mViewModel.leagueFeedLD.observe(this, Observer {
            handleResponse(it)
        })
    }

    override fun setupRefreshLayout() {
        refreshLayout!!.setOnRefreshListener {
            // Resetting first lets the request that follows reload the feed from the newest posts
            // instead of paging onward.
            mViewModel.resetLeagueFeed()
            requestFeed()
        }
    }

    override fun setupRecyclerView() {
        mContentFeedAdapter =
            TopAdapter(requireContext(), getBaseActivity()!!.fantasySharedPref, myFantasyTeam)
        mContentFeedAdapter!!.setAdInterval(AD_INTERVAL)
        mContentFeedAdapter!!.setAdStartIndex(FIRST_AD_INDEX)
        mRecyclerView!!.adapter = mContentFeedAdapter
        mRecyclerView!!.addOnScrollListener(mContentFeedAdapter!!.getScrollListener()!!)
        mContentFeedAdapter!!.setupAd("league-home")
    }

    fun handleResponse(response: Resource<DataOrError<LeagueFeedBody>>) {
        // With no request posted there is no way to tell whether to replace or append, so the
        // response is dropped; this guard also makes the !! below hold.
        mViewModel.leagueFeedRequest.value ?: return

        when (response) {
            is Resource.Reset -> mContentFeedAdapter?.setData(null)

            is Resource.Loading -> showProgressIndicator(true)

            is Resource.Success -> {
                showProgressIndicator(false)

                val lastRequest = mViewModel.leagueFeedRequest.value!!
                // A null or empty timestamp means a first page: a request built by requestFeed()
                // replaces the list and scrolls to the top, while one built by requestFeed("123")
                // appends.
                if (TextUtils.isEmpty(lastRequest.olderThanTimestamp)) {
                    mContentFeedAdapter!!.setData(response.data?.data)
                    if (mContentFeedAdapter!!.itemCount > 0) {
                        mRecyclerView!!.scrollToPosition(0)
                    }
                } else {
                    mContentFeedAdapter!!.appendData(response.data?.data)
                }

                if (mContentFeedAdapter!!.itemCount == 0) {
                    viewFlipper!!.displayedChild = ContentFeedTabFragment.VIEW_FLIPPER_EMPTY_INDEX
                    emptyMessage?.text = getString(R.string.empty_league_top)

                } else viewFlipper!!.displayedChild = ContentFeedTabFragment.VIEW_FLIPPER_CONTENT_INDEX
            }

            is Resource.Error -> {
                showProgressIndicator(false)
                errorMessage!!.text = response.data?.getErrorMessage(requireContext())
                // Posts a sticky event that this fragment's subscriber below handles, so a retry
                // reuses the same request path as every other trigger.
                retryButton!!.setOnClickListener {
                    EventBus.getDefault()
                        .post(CommonEvents.RetryApiRequestEvent(RETRY_TAG))
                }
                viewFlipper!!.displayedChild = ContentFeedTabFragment.VIEW_FLIPPER_ERROR_INDEX
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG == event.tag) {
            requestFeed()
            // Removing the sticky event after handling stops it from being delivered again on a
            // later registration.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.RefreshActionEvent) {
        mViewModel.resetLeagueFeed()
        requestFeed()
    }

    private fun requestFeed(olderThan: String? = null) {
        // postValue is used because requestFeed can also run on a background thread, through
        // onEventAsync.
        mViewModel.leagueFeedRequest.postValue(
            LeagueFeedRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId,
                null,
                MAX_TOP_POSTS,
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

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEventAsync(event: Events.LeagueTopContentRequestEvent) {
        requestFeed(event.olderThan)
    }

    companion object {
        private const val RETRY_TAG = "retry_tag_league_home_top"

        /**
         * Passed as the page size of each feed request.
         */
        private const val MAX_TOP_POSTS = 100
        private const val FIRST_AD_INDEX = 3
        private const val AD_INTERVAL = 11

        /**
         * Stores the team in the arguments under "extra_my_fantasy_team".
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?): TopFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            val fragment = TopFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
