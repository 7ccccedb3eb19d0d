/*
 * Fills a football matchup card from a MatchupState in one call to bind. A bye week hides the
 * opponent logo, the weather icon and the rank vs position, and shows the bye label and two dashes
 * in their place. Any other week does the reverse, then fills in the logo, the weather, the rank
 * and the opponent text. Both branches set all six visibilities, so a recycled card never keeps
 * the previous state's layout.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.binder

import android.text.TextUtils
import android.view.View

import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileMatchupCardFootballBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.ui.profile.overview.state.MatchupState

object MatchupBinder {
    fun bind(binding: ListItemPlayerProfileMatchupCardFootballBinding, state: MatchupState) {
        binding.title.setText(state.cardTitle)
        binding.time.setText(state.matchupTime)
        binding.week.setText(state.week)

        if (state.isByeWeek) {
            binding.oppLogo.setVisibility(View.GONE)
            binding.weatherIcon.setVisibility(View.GONE)
            binding.rankVsPos.setVisibility(View.GONE)
            binding.byeLabel.setVisibility(View.VISIBLE)
            binding.noWeatherDash.setVisibility(View.VISIBLE)
            binding.noRankDash.setVisibility(View.VISIBLE)
        } else {
            binding.oppLogo.setVisibility(View.VISIBLE)
            binding.weatherIcon.setVisibility(View.VISIBLE)
            binding.rankVsPos.setVisibility(View.VISIBLE)
            binding.byeLabel.setVisibility(View.GONE)
            binding.noWeatherDash.setVisibility(View.GONE)
            binding.noRankDash.setVisibility(View.GONE)
            // The logo comes from a local resource id, so no image loader is needed for it.
            binding.oppLogo.setImageResource(state.opponentTeamLogoResourceId)
            // The load runs only when a URL is present; a null or empty URL clears the previous icon.
            if (!TextUtils.isEmpty(state.weatherIconUrl)) {
                GlideApp.with(binding.weatherIcon.getContext())
                    .load(state.weatherIconUrl)
                    .into(binding.weatherIcon)
            } else {
                // Clearing through Glide cancels any load still running for this view, so an icon
                // from an earlier bind cannot land after the view was emptied.
                GlideApp.with(binding.weatherIcon.getContext()).clear(binding.weatherIcon)
                binding.weatherIcon.setImageDrawable(null)
            }
            binding.rankVsPos.setText(state.rankVsPos)
            binding.weatherDescription.setText(state.weatherDescription)
            binding.oppRecord.setText(state.oppTeamRecord)
            binding.oppPpg.setText(state.opponentsPointsPerGame)

        }
    }
}
