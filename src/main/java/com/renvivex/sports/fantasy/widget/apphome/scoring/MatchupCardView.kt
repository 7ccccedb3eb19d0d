/*
 * A compound card view that inflates its own layout into itself and passes scoring data, listeners
 * and logo resources on to an embedded matchup view. Every constructor calls init, so the binding
 * exists before any setter runs; the binding is lateinit, so touching it earlier would throw. bind
 * takes its title from the data's formatted period, then hands the same data to the embedded view.
 * The title and the more link hide themselves when given null or empty text.
 */
package com.renvivex.sports.fantasy.widget.apphome.scoring

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.WidgetMatchupCardViewBinding

class MatchupCardView : FrameLayout {

    private lateinit var binding: WidgetMatchupCardViewBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // With this view passed as the parent, the inflated views become children of the card
        // itself.
        binding = WidgetMatchupCardViewBinding.inflate(
            LayoutInflater.from(context),
            this,
        )
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
        binding.title.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
    }

    fun setMoreLinkText(text: CharSequence?) {
        binding.moreLink.text = text
        binding.moreLink.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    fun setMoreLinkOnClickListener(listener: View.OnClickListener?) {
        binding.moreLink.setOnClickListener(listener)
    }

    fun setOnClickScoreListener(listener: ScoringView.OnClickScoreListener?) {
        binding.matchup.setOnClickScoreListener(listener)
    }

    fun bind(matchupScoringData: MatchupScoringData) {
        setTitle(matchupScoringData.formattedPeriod)
        binding.matchup.bind(matchupScoringData)
    }

    fun setAwayLogo(index: Int, awayLogo: Int) {
        binding.matchup.setAwayLogo(index, awayLogo)
    }

    fun setHomeLogo(index: Int, homeLogo: Int) {
        binding.matchup.setHomeLogo(index, homeLogo)
    }
}
