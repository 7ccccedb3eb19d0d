/*
 * Loads and shows one talk post. setupRecyclerView installs a TalkDetailsAdapter, and
 * requestContent posts the team's sport, league and content id to the view model. The observer on
 * leagueContentLD routes each resource state to the progress indicator, the adapter or a retry
 * dialog. A sticky retry event carrying this fragment's tag triggers requestContent again.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.talk.details

import android.os.Bundle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueContentRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.DetailsFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TalkDetailsFragment : DetailsFragment() {

    override fun setupLiveDataObservers() {
        mViewModel.leagueContentLD.observe(viewLifecycleOwner) { resource ->
            handleResponse(resource!!)
        }
    }

    override fun setupRecyclerView() {
        mDetailsAdapter = TalkDetailsAdapter()
        mRecyclerView!!.adapter = mDetailsAdapter
    }

    override fun requestContent() {
        val leagueContentRequest = mViewModel.leagueContentRequest
        // Requires mMyFantasyTeam to be set; a null team throws here.
        val sport = mMyFantasyTeam!!.sport
        val leagueId = mMyFantasyTeam!!.leagueId
        leagueContentRequest.postValue(
                LeagueContentRequest(sport,
                        leagueId,
                        mContentId,
                        "300"))
    }

    private fun handleResponse(resp: Resource<DataOrError<LeagueContentBody>>) {
        // Reset changes nothing and Loading shows progress. Success and Error both hide progress
        // before acting.
        when (resp) {
            is Resource.Reset -> {}
            is Resource.Loading -> {
                showProgressIndicator(true)
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                // A successful response with no body yields null content, which is passed on as
                // is.
                val responseData = resp.data?.data
                val content = responseData?.content
                updateContentAndScrollToBottom(content)
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                // The dialog is skipped when there is no usable host activity. The message comes
                // from the error data and may be null.
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialogWithRetry(RETRY_TAG,
                            getString(R.string.error_dialog_title),
                            resp.data?.getErrorMessage(requireContext()))
                }
            }
        }
    }

    /**
     * Handles the sticky retry event for this fragment's request; the event is removed and the content is requested again.
     * @param event represents the retry event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG == event.tag) {
            // The sticky event is removed before retrying so it is not redelivered on a later
            // registration and does not fire a second request.
            EventBus.getDefault().removeStickyEvent(event)
            requestContent()
        }
    }

    companion object {
        private const val RETRY_TAG = "retry_tag_talk_details"

        @JvmStatic
        fun newInstance(myFantasyTeam: MyFantasyTeam?, contentId: String?): TalkDetailsFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            args.putString("arg_content_id", contentId)
            val fragment = TalkDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
