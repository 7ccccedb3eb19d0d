/*
 * Shows a league poll's details and lets the user vote. Content is requested through the view
 * model's leagueContentRequest, and the result arrives on leagueContentLD. A vote arrives as an
 * EventBus event and is posted as an update; a successful result on updateContentLD triggers a
 * fresh content load. Both kinds of failure show a retry dialog with the same tag, and the sticky
 * retry event only reloads the content.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.poll.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody
import com.renvivex.sports.fantasy.databinding.FragmentPollDetailsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueContentRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.UpdateLeagueContentRequest
import com.renvivex.sports.fantasy.repository.payload.LeagueContentPayload
import com.renvivex.sports.fantasy.ui.leaguefeed.Events
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.DetailsFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PollDetailsFragment : DetailsFragment() {
    override fun setupLiveDataObservers() {
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and subscribe again when it is recreated.
        mViewModel.leagueContentLD.observe(viewLifecycleOwner) { resource -> handleResponse(resource) }
        mViewModel.updateContentLD.observe(viewLifecycleOwner) { resource -> handlePostVoteResponse(resource) }
    }

    /**
     * Posts a new request value instead of returning data; the answer comes back through the
     * leagueContentLD observer. mMyFantasyTeam must be set before this runs.
     */
    override fun requestContent() {
        mViewModel.leagueContentRequest
                .postValue(LeagueContentRequest(mMyFantasyTeam!!.sport,
                        mMyFantasyTeam!!.leagueId, mContentId, "300"))
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return FragmentPollDetailsBinding.inflate(inflater, container, attachToRoot)
    }

    override fun setupRecyclerView() {
        mDetailsAdapter = PollsAdapter()
        mRecyclerView!!.adapter = mDetailsAdapter
    }

    private fun handleResponse(response: Resource<DataOrError<LeagueContentBody>>) {
        // Reset is ignored. Loading turns the progress indicator on and both end states turn it
        // off. Success passes the nested content, which may be null, to
        // updateContentAndScrollToBottom.
        when (response) {
            is Resource.Reset -> {

            }
            is Resource.Loading -> {
                showProgressIndicator(true)
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                updateContentAndScrollToBottom(response.data?.data?.content)
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                // The dialog is shown only while a base activity is attached; otherwise the error
                // is dropped without a message.
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialogWithRetry(
                            RETRY_TAG,
                            getString(R.string.error_dialog_title),
                            response.data?.getErrorMessage(requireContext()))
                }
            }
        }
    }

    /**
     * Sticky, so a retry event posted while this fragment is not registered is still delivered
     * once it registers. Removing the event afterwards keeps it from firing again, and events with
     * other tags are left alone.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestContent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.LeagueSendVoteRequestEvent) {
        // Builds a vote payload for this content with the chosen answer and sends it, serialized
        // by toJson, as an update request.
        val payload = LeagueContentPayload()
        payload.id = mContentId
        payload.action = "vote"
        payload.answer = event.answer
        mViewModel.updateContent(UpdateLeagueContentRequest(mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId, payload.toJson()))
    }

    private fun handlePostVoteResponse(response: Resource<DataOrError<LeagueContentBody>>) {
        when (response) {
            is Resource.Reset -> {

            }
            is Resource.Loading -> {
                showProgressIndicator(true)
            }
            is Resource.Success -> {
                // A successful vote reloads the poll so the screen reflects it, then clears the
                // update result.
                showProgressIndicator(false)
                requestContent()
                mViewModel.clearUpdateContent()
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialogWithRetry(
                            RETRY_TAG,
                            getString(R.string.error_dialog_title),
                            response.data?.getErrorMessage(requireContext()))
                }
                mViewModel.clearUpdateContent()
            }
        }
    }

    companion object {
        private const val RETRY_TAG = "retry_tag_poll_details"

        /**
         * Packs the team and the content id into the fragment arguments under fixed keys, so they
         * survive recreation along with the fragment.
         */
        @JvmStatic
        fun newInstance(myFantasyTeam: MyFantasyTeam?, contentId: String?): PollDetailsFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            args.putString("arg_content_id", contentId)
            val frag = PollDetailsFragment()
            frag.arguments = args
            return frag
        }
    }
}
