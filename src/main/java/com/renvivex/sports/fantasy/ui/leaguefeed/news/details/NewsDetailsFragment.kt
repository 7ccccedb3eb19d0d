/*
 * Shows one league-feed item's details through the view model shared with DetailsFragment.
 * requestContent posts a LeagueContentRequest, and the observer registered in
 * setupLiveDataObservers hands each Resource state to handleResponse. That method toggles the
 * progress indicator and then either shows the content or opens a retry dialog. A sticky
 * RetryApiRequestEvent carrying RETRY_TAG re-runs requestContent.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.news.details

import android.os.Bundle

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueContentRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.DetailsFragment

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewsDetailsFragment : DetailsFragment() {
    override fun setupLiveDataObservers() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view does not collect duplicate observers.
        mViewModel.leagueContentLD.observe(viewLifecycleOwner) { response -> handleResponse(response) }
    }

    override fun requestContent() {
        // postValue can be called from any thread. This throws if mMyFantasyTeam is null, so it
        // must run only after the team is set.
        mViewModel.leagueContentRequest.postValue(
            LeagueContentRequest(
                mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId,
                mContentId,
                "300"
            )
        )
    }

    private fun handleResponse(response: Resource<DataOrError<LeagueContentBody>>) {
        when (response) {
            is Resource.Reset -> {} // pass
            is Resource.Loading -> {
                showProgressIndicator(true)
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                // A missing level anywhere in the response yields null content, which is passed on
                // unchanged.
                val content = response.data?.data?.content
                updateContentAndScrollToBottom(content)
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                // Without a valid BaseActivity no dialog is shown; the indicator is still hidden.
                if (hasValidBaseActivity()) {
                    // The dialog's tag must stay equal to RETRY_TAG, which onEventMainThread
                    // checks.
                    getBaseActivity()!!.showMsgDialogWithRetry(
                        RETRY_TAG,
                        getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext())
                    )
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Suppress("unused", "UNUSED_PARAMETER")
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // Events with other tags are left for their own subscribers. A sticky event stays posted
        // until removed, so it is removed before re-requesting to stop a repeat request when this
        // subscriber registers again.
        if (RETRY_TAG == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestContent()
        }
    }

    companion object {
        private const val RETRY_TAG = "retry_tag_news_details"

        @JvmStatic
        fun newInstance(myFantasyTeam: MyFantasyTeam?, contentId: String?): NewsDetailsFragment {
            val args = Bundle()
            // Both values may be null and are stored as given.
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            args.putString("arg_content_id", contentId)
            val fragment = NewsDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
