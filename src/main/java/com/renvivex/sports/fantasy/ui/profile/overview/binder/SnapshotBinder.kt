/*
 * Fills the player snapshot card from a SnapshotState: fantasy points or rank, position rank, a
 * sport-specific middle section and a footer. bind sets the shared fields, sends baseball and
 * football to their helpers, then builds the footer text from an HTML string resource and makes it
 * post a GoToSportslineAction on the default EventBus when tapped. Both helpers switch between a
 * pre-season set of containers (draft position) and an in-season set (owned and start
 * percentages), chosen by comparing the state's season status with the CareerInfo constants.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.binder

import android.view.View

import androidx.core.text.HtmlCompat

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.playerprofile.CareerInfo
import com.renvivex.sports.fantasy.ui.profile.Events
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewViewAdapter
import com.renvivex.sports.fantasy.ui.profile.overview.state.SnapshotState

import org.greenrobot.eventbus.EventBus

object SnapshotBinder {
    internal fun bind(holder: OverviewViewAdapter.SnapshotCardViewHolder, state: SnapshotState) {
        holder.binding.fptsOrRankTitle.setText(state.fptsOrRankTitle)
        holder.binding.fptsOrRank.setText(state.fptsOrRank)

        // There is no else branch, and hockey and basketball do nothing, so for those sports or
        // any other value the middle containers keep their layout or previous-bind visibility.
        when (state.sport) {
            "baseball" -> bindBaseball(holder, state)
            "hockey" -> {}
            "football" -> bindFootball(holder, state)
            "basketball" -> {}
        }

        holder.binding.posRankTitle.setText(state.posRankTitle)
        holder.binding.posRank.setText(state.posRank)

        // HtmlCompat in legacy mode turns the markup in the string resource into styled text
        // before it is set.
        holder.binding.sportsline.setText(
            HtmlCompat.fromHtml(
                holder.binding
                    .sportsline
                    .getContext()
                    .getString(R.string.player_profile_powered_by_sportsline),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        // The tap only posts an event, and the card keeps no reference to whatever subscribes to
        // it; setOnClickListener replaces the old listener, so repeated binds on a recycled holder
        // do not stack listeners.
        holder.binding.sportsline.setOnClickListener { v: View? ->
            EventBus.getDefault().post(Events.GoToSportslineAction())
        }
    }

    /**
     * Strength of schedule is hidden for baseball in every case, before the season status is even
     * checked.
     */
    private fun bindBaseball(holder: OverviewViewAdapter.SnapshotCardViewHolder, state: SnapshotState) {
        holder.binding.sosContainer.setVisibility(View.GONE)
        // When the status matches neither PRE_SEASON nor IN_SEASON, no branch runs and the owned,
        // start and ADP containers keep their earlier visibility.
        if (state.seasonStatus == CareerInfo.PRE_SEASON) {
            holder.binding.ownedPercentContainer.setVisibility(View.GONE)
            holder.binding.startPercentContainer.setVisibility(View.GONE)

            holder.binding.adpContainer.setVisibility(View.VISIBLE)
            holder.binding.adpTitle.setText(state.avgDraftPosTitle)
            holder.binding.adp.setText(state.avgDraftPos)
        } else if (state.seasonStatus == CareerInfo.IN_SEASON) {
            holder.binding.ownedPercentContainer.setVisibility(View.VISIBLE)
            holder.binding.startPercentContainer.setVisibility(View.VISIBLE)

            holder.binding.adpContainer.setVisibility(View.GONE)

            holder.binding.ownedPercentTitle.setText(state.ownedPercentTitle)
            holder.binding.ownedPercent.setText(state.ownedPercent)

            holder.binding.startPercentTitle.setText(state.startPercentTitle)
            holder.binding.startPercent.setText(state.startPercent)
        }
    }

    /**
     * Football shows strength of schedule next to ADP before the season and hides both once the
     * season starts. For a status matching neither constant, every container, including
     * sosContainer, is left as it was.
     */
    private fun bindFootball(holder: OverviewViewAdapter.SnapshotCardViewHolder, state: SnapshotState) {
        if (state.seasonStatus == CareerInfo.PRE_SEASON) {
            holder.binding.ownedPercentContainer.setVisibility(View.GONE)
            holder.binding.startPercentContainer.setVisibility(View.GONE)

            holder.binding.adpContainer.setVisibility(View.VISIBLE)
            holder.binding.adpTitle.setText(state.avgDraftPosTitle)
            holder.binding.adp.setText(state.avgDraftPos)

            holder.binding.sosContainer.setVisibility(View.VISIBLE)
            holder.binding.sosTitle.setText(state.strengthOfScheduleTitle)
            holder.binding.sos.setText(state.strengthOfSchedule)
        } else if (state.seasonStatus == CareerInfo.IN_SEASON) {
            holder.binding.ownedPercentContainer.setVisibility(View.VISIBLE)
            holder.binding.startPercentContainer.setVisibility(View.VISIBLE)

            holder.binding.sosContainer.setVisibility(View.GONE)
            holder.binding.adpContainer.setVisibility(View.GONE)

            holder.binding.ownedPercentTitle.setText(state.ownedPercentTitle)
            holder.binding.ownedPercent.setText(state.ownedPercent)

            holder.binding.startPercentTitle.setText(state.startPercentTitle)
            holder.binding.startPercent.setText(state.startPercent)
        }
    }
}
