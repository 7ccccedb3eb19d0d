/*
 * Shows the details screen for one power-rankings post. setupRecyclerView installs a
 * PowerRankingsDetailsAdapter with a divider decoration, requestContent posts a request built from
 * the team's sport, league id and content id, and handleResponse turns each state of
 * leaguePowerRankingsLD into a progress change, an adapter update or an error dialog. A retry from
 * that dialog comes back as a sticky EventBus event tagged RETRY_TAG, which calls requestContent
 * again.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.powerrankings.details

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.data.league.LeaguePowerRankings
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.databinding.FragmentLeagueFeedPowerRankingsDetailsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeaguePowerRankingsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.DetailsFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PowerRankingsDetailsFragment : DetailsFragment() {

    companion object {
        /**
         * Ties the retry dialog to onEventMainThread; retry events with other tags are ignored
         * here.
         */
        private const val RETRY_TAG: String = "retry_tag_power_ranking_details"

        @JvmStatic
        fun newInstance(
            myFantasyTeam: MyFantasyTeam?,
            contentId: String?
        ): PowerRankingsDetailsFragment {
            // The arguments bundle keeps the team and content id across fragment recreation.
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            args.putString("arg_content_id", contentId)

            val fragment = PowerRankingsDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupLiveDataObservers() {
        mViewModel.leaguePowerRankingsLD
            .observe(
                viewLifecycleOwner
            ) { response -> handleResponse(response) }
    }

    override fun setupRecyclerView() {
        mDetailsAdapter = PowerRankingsDetailsAdapter()
        mRecyclerView!!.adapter = mDetailsAdapter;
        mRecyclerView!!.addItemDecoration(RankingsItemDecoration(mRecyclerView!!.context))
    }

    /**
     * Also called by the retry handler; both !! throw if mMyFantasyTeam is null when a request is
     * made.
     */
    override fun requestContent() {
        mViewModel.leaguePowerRankingsRequest
            .postValue(
                LeaguePowerRankingsRequest(
                    mMyFantasyTeam!!.sport,
                    mMyFantasyTeam!!.leagueId,
                    mContentId
                )
            )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return FragmentLeagueFeedPowerRankingsDetailsBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }

    private fun handleResponse(response: Resource<DataOrError<LeaguePowerRankings>>) {
        when (response) {
            is Resource.Reset -> {}
            is Resource.Loading -> {
                showProgressIndicator(true)
            }

            is Resource.Success -> {
                showProgressIndicator(false)
                val data: Content? = response.data?.data?.content
                // The team index is handed to the adapter before the content update, so rows bound
                // during that update can already look up teams.
                val teamIndex: Map<String, Team>? = response.data?.data?.indexedTeams
                (mDetailsAdapter as PowerRankingsDetailsAdapter).setTeamIndex(teamIndex)
                updateContentAndScrollToBottom(data)
            }

            is Resource.Error -> {
                // The message comes from response.data, which may be null; the dialog only appears
                // when a valid base activity is attached.
                showProgressIndicator(false)
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialogWithRetry(
                        RETRY_TAG,
                        getString(R.string.error_dialog_title),
                        (response.data)?.getErrorMessage(requireContext())
                    )
                }

            }
        }
    }

    /**
     * Sticky delivery lets a retry posted while this fragment was not registered still reach it;
     * removing the event stops it from firing another request on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestContent()
        }
    }

    /**
     * Draws a divider over every visible child.
     */
    private class RankingsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        var mDivider: Drawable?

        init {
            mDivider = ContextCompat.getDrawable(context, R.drawable.divider)
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val layoutManager = parent.layoutManager
            val childCount = parent.childCount
            for (i in 0 until childCount) {

                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams

                // The divider sits at the child's decorated top shifted down by its bottom margin
                // and is as tall as the drawable's minimum height; the !! calls throw if there is
                // no layout manager or no drawable.
                val top = layoutManager!!.getDecoratedTop(child) + params.bottomMargin
                val bottom = top + mDivider!!.minimumHeight
                var left = layoutManager.getDecoratedLeft(child)
                var right = layoutManager.getDecoratedRight(child)
                val holder = parent.getChildViewHolder(child)
                // Ranking rows get the divider inset by their side padding; other rows get the
                // full decorated width.
                if (holder is PowerRankingsDetailsAdapter.PowerRankingViewHolder) {
                    left += child.paddingLeft
                    right -= child.paddingRight
                }
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(c)
            }
        }
    }
}
