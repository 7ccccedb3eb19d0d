/*
 * Tab showing league talk posts, backed by TalkAdapter and a shared view model. First visibility,
 * pull-to-refresh, a RefreshActionEvent, the retry button and the adapter's LeagueTalkRequestEvent
 * all funnel through requestFeed, which posts a LeagueFeedRequest to mViewModel.leagueFeedRequest.
 * Results arrive on leagueFeedLD and handleResponse sends them to the adapter and the view
 * flipper. A request with no olderThanTimestamp is treated as a first page that replaces the list,
 * while one with a timestamp appends an older page.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.talk

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
import com.renvivex.sports.fantasy.databinding.FragmentLeagueFeedTalkBinding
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

class TalkFragment : ContentFeedTabFragment() {

    /**
     * Cleared after the first request so that later visibility changes do not refetch.
     */
    private var mNeedsFirstTimeDataSetup = true

    /**
     * Valid only while the view binding exists, and throws otherwise.
     */
    private val binding: FragmentLeagueFeedTalkBinding
        get() = _binding!! as FragmentLeagueFeedTalkBinding

    override fun setupLiveDataObservers() {
        mViewModel.leagueFeedLD.observe(this, Observer { response ->
            handleResponse(response)
        })
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return FragmentLeagueFeedTalkBinding.inflate(inflater, container, attachToRoot)
    }

    override fun setupRefreshLayout() {
        refreshLayout!!.setOnRefreshListener {
            // The view model's feed state is reset before the first page is requested again.
            mViewModel.resetLeagueFeed()
            requestFeed()
        }
    }

    override fun setupRecyclerView() {
        val context = requireContext()
        val fantasySharedPref = getBaseActivity()!!.fantasySharedPref
        mContentFeedAdapter = TalkAdapter(context, fantasySharedPref, myFantasyTeam).apply {
            setAdInterval(AD_INTERVAL)
            setAdStartIndex(FIRST_AD_INDEX)
        }
        mRecyclerView!!.adapter = mContentFeedAdapter
        mRecyclerView!!.addOnScrollListener(mContentFeedAdapter!!.getScrollListener()!!)

        // setup and load ads
        mContentFeedAdapter!!.setupAd("league-home")
    }

    fun handleResponse(response: Resource<DataOrError<LeagueFeedBody>>) {
        // Responses are ignored while no request has been made.
        if (mViewModel.leagueFeedRequest.value == null) {
            // no active feed request, nothing to show
        } else if (response is Resource.Reset) {
            mContentFeedAdapter?.setData(null)
        } else if (response is Resource.Loading) {
            showProgressIndicator(true)
        } else if (response is Resource.Success) {
            showProgressIndicator(false)

            val leagueFeedRequest = mViewModel.leagueFeedRequest.value
            // TextUtils.isEmpty is true for both null and "", so requestFeed() with no argument
            // counts as a first page.
            if (TextUtils.isEmpty(leagueFeedRequest!!.olderThanTimestamp)) {
                mContentFeedAdapter!!.setData(response.data?.data)
                // Scrolling to the top happens only on a fresh load that produced rows.
                if (mContentFeedAdapter!!.itemCount > 0) {
                    mRecyclerView!!.scrollToPosition(0)
                }
            } else {
                mContentFeedAdapter!!.appendData(response.data?.data)
            }

            // The choice between the empty and content views uses the item count after the merge,
            // so an appended empty page keeps the content view.
            if (mContentFeedAdapter!!.itemCount == 0) {
                viewFlipper!!.displayedChild = ContentFeedTabFragment.VIEW_FLIPPER_EMPTY_INDEX
                emptyMessage?.text = getString(R.string.empty_league_talk)
            } else {
                viewFlipper!!.displayedChild = ContentFeedTabFragment.VIEW_FLIPPER_CONTENT_INDEX
            }
        } else if (response is Resource.Error) {
            showProgressIndicator(false)
            errorMessage!!.text = response.data?.getErrorMessage(requireContext())
            // The retry event is handled by the sticky subscriber below, which matches it by
            // RETRY_TAG.
            retryButton!!.setOnClickListener {
                EventBus.getDefault().post(CommonEvents.RetryApiRequestEvent(RETRY_TAG))
            }
            viewFlipper!!.displayedChild = ContentFeedTabFragment.VIEW_FLIPPER_ERROR_INDEX
        }
    }

    /**
     * Being sticky, the event is still delivered if it was posted while the fragment was
     * unregistered. The tag filter skips other screens' retries, and removing the event stops it
     * from firing again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(requestEvent: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG == requestEvent.tag) {
            requestFeed()
            EventBus.getDefault().removeStickyEvent(requestEvent)
        }
    }

    /**
     * postValue works from any thread, which onEventAsync needs. A null timestamp asks for the
     * newest posts.
     */
    private fun requestFeed(olderThanTimestamp: String? = null) {
        mViewModel.leagueFeedRequest.postValue(
            LeagueFeedRequest(
                sport = myFantasyTeam!!.sport,
                leagueId = myFantasyTeam!!.leagueId,
                contentType = "league_posts",
                limit = MAX_TALK_POSTS,
                olderThanTimestamp = olderThanTimestamp))
    }

    override fun onBecomeUserVisible() {
        if (mNeedsFirstTimeDataSetup) {
            requestFeed()
            mNeedsFirstTimeDataSetup = false
        }
    }

    /**
     * Does the same as pull-to-refresh: reset the feed, then reload the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(requestEvent: Events.RefreshActionEvent?) {
        mViewModel.resetLeagueFeed()
        requestFeed()
    }

    /**
     * Runs on an EventBus background thread, so requestFeed relies on postValue.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEventAsync(requestEvent: Events.LeagueTalkRequestEvent) {
        requestFeed(requestEvent.olderThan)
    }

    companion object {

        /**
         * Sent as the limit of each request.
         */
        private const val MAX_TALK_POSTS = 40

        private const val FIRST_AD_INDEX = 3

        private const val AD_INTERVAL = 11

        private const val RETRY_TAG = "retry_tag_league_home_talk"

        /**
         * The team is stored in the fragment arguments under "extra_my_fantasy_team".
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?): TalkFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            val fragment = TalkFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
