/*
 * A card view that shows a league's draft status. It has a Glide-loaded background, a countdown
 * clock added only while the draft is not live, and an optional auction warning. The whole card
 * runs the state's click action. bind always calls clear first, so a reused card never stacks
 * countdown views, keeps an old listener or receives a stale image.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.renvivex.sports.fantasy.databinding.WidgetLeagueStatusCardBinding
import com.renvivex.sports.fantasy.glide.GlideApp

class LeagueStatusCardView : FrameLayout {
    private lateinit var binding: WidgetLeagueStatusCardBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = WidgetLeagueStatusCardBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Cancels any pending Glide load into the background, so an earlier request cannot overwrite
     * the newly bound image.
     */
    fun clear() {
        binding.leagueStatusContent.removeAllViews()
        setOnClickListener(null)
        GlideApp.with(context).clear(binding.backgroundImage)
    }

    fun bind(viewState: LeagueStatusState) {
        clear()
        // The static background is shown until the animated one has loaded.
        GlideApp.with(context)
            .load(viewState.animatedBackground)
            .placeholder(viewState.staticBackground)
            .into(binding.backgroundImage)

        // The action receives the clicked view's context, which is this card's context.
        setOnClickListener { viewState.onClickAction(it.context) }

        if (!viewState.isDraftLive) {
            binding.leagueStatusContent.addView(getCountdownView(viewState))
        }

        binding.auctionWarning.visibility = if (viewState.showAuctionWarning) View.VISIBLE else View.GONE
    }

    /**
     * Builds a new clock for each bind; clear removes it again on the next bind.
     */
    private fun getCountdownView(viewModel: LeagueStatusState): View {
        val view = CountdownClockView(context)
        view.bind(CountdownClockState(viewModel.countdownDeadline))
        return view
    }
}
