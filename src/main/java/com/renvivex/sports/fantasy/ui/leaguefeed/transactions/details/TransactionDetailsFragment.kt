/*
 * Shows the details of one league feed transaction and picks its list adapter from a content type
 * stored in the fragment arguments. requestContent builds a LeagueContentRequest from the team's
 * sport and league id and the content id, then posts it to the view model. The observed LiveData
 * then drives the progress indicator, the content update or an error dialog. The dialog's retry
 * comes back as a sticky retry event carrying this fragment's tag, which calls requestContent
 * again.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.transactions.details

import android.os.Bundle

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueContentRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.DetailsFragment
import com.renvivex.sports.fantasy.ui.leaguefeed.trade.details.TradeDetailsAdapter

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TransactionDetailsFragment : DetailsFragment() {
    companion object {
        private const val CONTENT_TYPE = "content_type"
        /**
         * Matching on this tag lets the event handler ignore retry events that belong to other
         * dialogs.
         */
        private const val RETRY_TAG = "retry_tag_transaction_details"

        /**
         * Only TYPE_TRADE changes behaviour in this class; any other value, including a missing
         * one, uses the parent's recycler setup.
         */
        const val TYPE_ADD_DROP = 1
        const val TYPE_TRADE = 2
        const val TYPE_UNKNOWN = 3

        @JvmStatic
        fun newInstance(
                myFantasyTeam: MyFantasyTeam?, contentType: Int, contentId: String?): TransactionDetailsFragment {
            // This class reads back only CONTENT_TYPE; the other two keys are literal strings, so
            // any change to them must match wherever they are read.
            val args = Bundle()
            args.putInt(CONTENT_TYPE, contentType)
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            args.putString("arg_content_id", contentId)

            val fragment = TransactionDetailsFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Holds TYPE_UNKNOWN until onCreate reads the arguments.
     */
    private var mContentType = TYPE_UNKNOWN

    override fun setupLiveDataObservers() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; the
        // !! assumes the LiveData never emits null.
        mViewModel.leagueContentLD.observe(viewLifecycleOwner) { leagueContentRequestResource ->
            handleResponse(leagueContentRequestResource!!)
        }
    }

    override fun requestContent() {
        // Needs mMyFantasyTeam to be set and throws if it is null; the fixed "300" is passed
        // through unchanged.
        val request = LeagueContentRequest(mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId, mContentId, "300")

        // postValue can be called from any thread; if several requests are posted before the main
        // thread dispatches, only the last is delivered.
        mViewModel.leagueContentRequest.postValue(request)
    }

    private fun handleResponse(res: Resource<DataOrError<LeagueContentBody>>) {
        // Reset is deliberately ignored and leaves the progress indicator as it is.
        if (res is Resource.Reset) {
        } else if (res is Resource.Loading) {
            showProgressIndicator(true)
        } else if (res is Resource.Success) {
            showProgressIndicator(false)
            // Content is null when either the response data or its inner data is missing, and that
            // null is passed on unchanged.
            val content: Content? = res.data?.data?.content

            updateContentAndScrollToBottom(content)
        } else if (res is Resource.Error) {
            showProgressIndicator(false)
            // Without a valid base activity an error only hides the progress indicator and shows
            // no dialog.
            if (hasValidBaseActivity()) {
                val activity: BaseActivity = getBaseActivity()!!
                activity.showMsgDialogWithRetry(RETRY_TAG,
                        getString(R.string.error_dialog_title),
                        res.data?.getErrorMessage(requireContext()))
            }
        } else {
            // Reached only by a Resource subtype other than the four handled above.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * As a sticky subscriber it also receives a retry event posted before it registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG == event.tag) {
            // The sticky event is removed first so that a later registration cannot deliver it
            // again and repeat the request.
            EventBus.getDefault().removeStickyEvent(event)
            requestContent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        // Missing arguments or a missing key both give TYPE_UNKNOWN, which setupRecyclerView later
        // reads.
        mContentType = if (args != null) args.getInt(CONTENT_TYPE, TYPE_UNKNOWN) else TYPE_UNKNOWN
    }

    override fun setupRecyclerView() {
        // Only trades get TradeDetailsAdapter, which is also stored in mDetailsAdapter; add/drop
        // and unknown types fall through to the parent's setup.
        if (mContentType == TYPE_TRADE) {
            mDetailsAdapter = TradeDetailsAdapter()
            mRecyclerView!!.adapter = mDetailsAdapter
        } else {
            super.setupRecyclerView()
        }
    }
}
