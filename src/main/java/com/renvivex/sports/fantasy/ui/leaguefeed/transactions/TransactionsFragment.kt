/*
 * Shows a league's transactions feed in a tab. The fragment asks for data by posting a
 * LeagueFeedRequest to the shared view model, and it draws whatever arrives on leagueFeedLD.
 * handleResponse maps each Resource state onto the adapter and a view flipper that switches
 * between content, empty and error. A request with no olderThan timestamp replaces the list and
 * scrolls to the top, while one with a timestamp appends a page. Loads start on first visibility,
 * on pull-to-refresh, on a refresh or retry event, or on a paging event that carries the
 * timestamp.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.transactions

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
import com.renvivex.sports.fantasy.databinding.FragmentLeagueFeedTransactionsBinding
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

class TransactionsFragment : ContentFeedTabFragment() {

    companion object {
        /**
         * Links the error screen's retry button to this fragment's subscriber, so retry events
         * posted with any other tag are ignored here.
         */
        private const val RETRY_TAG = "retry_tag_league_home_transactions"

        private const val MAX_TRANSACTIONS_POSTS = 40
        private const val AD_INTERVAL = 11
        private const val FIRST_AD_INDEX = 3

        fun newInstance(myFantasyTeam : MyFantasyTeam?) : TransactionsFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            val fragment = TransactionsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Makes sure only the first onBecomeUserVisible call loads data, so later visibility changes
     * keep the current list.
     */
    private var mNeedsFirstTimeDataSetup = true

    private val binding get() = _binding as FragmentLeagueFeedTransactionsBinding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        return FragmentLeagueFeedTransactionsBinding.inflate(inflater, container, attachToParent)
    }

    override fun setupRefreshLayout() {
        // Resetting before the request clears the old feed, and the plain request that follows
        // then replaces the list.
        refreshLayout!!.setOnRefreshListener {
            mViewModel.resetLeagueFeed()
            requestFeed()
        }
    }

    override fun setupRecyclerView() {
        mContentFeedAdapter = TransactionsAdapter(requireContext(), getBaseActivity()!!.fantasySharedPref, myFantasyTeam)
        mContentFeedAdapter!!.setAdInterval(AD_INTERVAL)
        mContentFeedAdapter!!.setAdStartIndex(FIRST_AD_INDEX)
        mRecyclerView!!.adapter = mContentFeedAdapter
        mRecyclerView!!.addOnScrollListener(mContentFeedAdapter!!.getScrollListener()!!)
        mContentFeedAdapter!!.setupAd("league-home")
    }

    override fun setupLiveDataObservers() {
        mViewModel.leagueFeedLD.observe(this) { response -> handleResponse(response!!) }
    }

    fun handleResponse(response: Resource<DataOrError<LeagueFeedBody>>) {

        // Responses that arrive before any request is posted are dropped, because the Success
        // branch reads the request to tell a fresh load from a page.
        if(mViewModel.leagueFeedRequest.value==null) {
            return
        }

        when(response) {
            is Resource.Reset -> {
                mContentFeedAdapter?.setData(null)
            }
            is Resource.Loading -> {
                showProgressIndicator(true)
            }
            is Resource.Success -> {
                showProgressIndicator(false)

                val leagueFeedRequest = mViewModel.leagueFeedRequest.value as LeagueFeedRequest?

                if (TextUtils.isEmpty(leagueFeedRequest!!.olderThanTimestamp)) { //plain request
                    val data : LeagueFeedBody? = response.data?.data
                    mContentFeedAdapter!!.setData(data)
                    if (mContentFeedAdapter!!.itemCount > 0) {
                        mRecyclerView!!.scrollToPosition(0)
                    }
                } else { //load more request
                    val data : LeagueFeedBody? = response.data?.data
                    mContentFeedAdapter!!.appendData(data)
                }

                //show empty view if needed
                if (mContentFeedAdapter!!.itemCount == 0) {
                    viewFlipper!!.displayedChild = ContentFeedTabFragment.VIEW_FLIPPER_EMPTY_INDEX
                    emptyMessage?.text = getString(R.string.empty_league_trans)
                } else {
                    viewFlipper!!.displayedChild = ContentFeedTabFragment.VIEW_FLIPPER_CONTENT_INDEX
                }
            }
            is Resource.Error -> {
                showProgressIndicator(false)

                errorMessage!!.text = response.data?.getErrorMessage(requireContext())

                // Retry goes through the event bus instead of calling requestFeed directly, and
                // the RETRY_TAG subscriber below handles it.
                retryButton!!.setOnClickListener {
                    EventBus.getDefault().post(CommonEvents.RetryApiRequestEvent(RETRY_TAG))
                }
                viewFlipper!!.displayedChild = ContentFeedTabFragment.VIEW_FLIPPER_ERROR_INDEX
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // Only this fragment's tag causes a reload, and removing the sticky event stops it from
        // being delivered again when the fragment registers later.
        if (RETRY_TAG == event.tag) {
            requestFeed()

            //clear the event
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.RefreshActionEvent?) {
        // Uses the same reset-then-request order as pull-to-refresh.
        mViewModel.resetLeagueFeed()
        requestFeed()
    }

    private fun requestFeed(olderThan: String? = null) {
        // postValue hands the request to the main thread, so this method also works from the ASYNC
        // subscriber; each page asks for up to 40 "transactions" posts.
        mViewModel.leagueFeedRequest.postValue(
            LeagueFeedRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, "transactions", MAX_TRANSACTIONS_POSTS, olderThan)
        )
    }

    override fun onBecomeUserVisible() {
        if (mNeedsFirstTimeDataSetup) {
            requestFeed()
            mNeedsFirstTimeDataSetup = false
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEventAsync(event: Events.LeagueTransactionsRequestEvent) {
        // Runs on a background thread and passes olderThan through, so handleResponse appends the
        // result instead of replacing the list.
        requestFeed(event.olderThan)
    }

}
