/*
 * Builds the rows of player prop lines inside this LinearLayout and turns each line into a
 * tappable link. bind first clears all children. It then shows a single message row, either for a
 * bye or when there are no props. Otherwise it inflates one stat-category row with over and under
 * buttons for each stats_categories entry, then one misc row for each misc entry. Each button
 * keeps the URL from PlayerOddsUtil.buildWHUrl in its tag and is enabled only when that URL is
 * non-empty. onClick reads the tag back and posts it on the default EventBus.
 */
package com.renvivex.sports.fantasy.ui.profile.odds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.gamblingpartner.GamblingPartner
import com.renvivex.sports.fantasy.data.profile.PlayerProps
import com.renvivex.sports.fantasy.databinding.IncludePlayerPropfileWhPlayerPropsMessageBinding
import com.renvivex.sports.fantasy.databinding.IncludePlayerPropfileWhPlayerPropsMiscBinding
import com.renvivex.sports.fantasy.databinding.IncludePlayerPropfileWhPlayerPropsStatCategoryBinding
import com.renvivex.sports.fantasy.event.CommonEvents

import org.greenrobot.eventbus.EventBus

class PlayerPropsView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    init {
        // isInEditMode is true only inside layout tools, so these fixed rows never appear on a
        // device; at runtime the view stays empty until bind runs.
        if (isInEditMode) {
            addEditModeViews()
        }
    }

    private fun addEditModeViews() {
        // Each loop inflates two rows where only i == 0 is enabled, so the preview shows an
        // enabled row and a disabled row of each kind.
        for (i in 0..1) {
            val propsCategoryBinding = IncludePlayerPropfileWhPlayerPropsStatCategoryBinding.inflate(LayoutInflater.from(context), this, true)
            propsCategoryBinding.propsName.text = "Drew Brees Total Passing Yards"
            propsCategoryBinding.propsOver.setLine("OVER 1.5")
            propsCategoryBinding.propsOver.setOdds("-170")
            propsCategoryBinding.propsOver.isEnabled = (i == 0)
            propsCategoryBinding.propsUnder.setLine("UNDER 1.5")
            propsCategoryBinding.propsUnder.setOdds("+145")
            propsCategoryBinding.propsUnder.isEnabled = (i == 0)
        }
        for (i in 0..1) {
            val propsMiscBinding = IncludePlayerPropfileWhPlayerPropsMiscBinding.inflate(LayoutInflater.from(context), this, true)
            propsMiscBinding.propsName.text = "Drew Brees First New Orleans Touchdown Scorer"
            propsMiscBinding.propsMisc.setLine("OVER +1200")
            propsMiscBinding.propsMisc.hideOdds()
            propsMiscBinding.propsMisc.isEnabled = (i == 0)
        }
        invalidate()
        requestLayout()
    }

    fun bind(playerProps: PlayerProps?, isOnBye: Boolean, gamblingPartner: GamblingPartner?, pageViewGuid: String, advertisingId: String, sport: String) {
        // Clearing first makes bind repeatable: a second call replaces the rows instead of
        // appending to them.
        removeAllViews()

        // A bye takes precedence over any props data, and the message row is then the only child.
        if (isOnBye) {
            val messageBinding = IncludePlayerPropfileWhPlayerPropsMessageBinding.inflate(LayoutInflater.from(context), this, true)
            messageBinding.propsMessage.setText(R.string.player_profile_odds_on_bye)
            return
        }

        // With a null playerProps both safe calls yield null and isNullOrEmpty treats null as
        // empty, so a null object also gets the no-props message.
        if (playerProps?.stats_categories.isNullOrEmpty() && playerProps?.misc.isNullOrEmpty()) {
            val messageBinding = IncludePlayerPropfileWhPlayerPropsMessageBinding.inflate(LayoutInflater.from(context), this, true)
            messageBinding.propsMessage.setText(R.string.player_profile_odds_has_no_props)
            return
        }

        // Only the second component of each entry is used, and rows follow the collection's
        // iteration order.
        playerProps?.stats_categories?.forEach { (_, value) ->
            val propsCategoryBinding = IncludePlayerPropfileWhPlayerPropsStatCategoryBinding.inflate(LayoutInflater.from(context), this, true)
            propsCategoryBinding.propsName.text = value.name ?: "-"
            // A missing over side passes a null selection_id; the over button then still shows its
            // line and odds, but it is enabled only if the returned URL is non-empty.
            var url = PlayerOddsUtil.buildWHUrl(gamblingPartner, value.over?.selection_id, pageViewGuid, advertisingId, sport)
            // A missing line shows "-" on the button; otherwise the line is formatted into the
            // over string, and the same line also feeds the under string below.
            var text = if (value.line.isNullOrEmpty()) "-" else resources.getString(R.string.player_profile_props_odds_over, value.line)
            propsCategoryBinding.propsOver.setLine(text)
            propsCategoryBinding.propsOver.setOdds(value.over?.odds ?: "-")
            propsCategoryBinding.propsOver.setOnClickListener(this)
            propsCategoryBinding.propsOver.isEnabled = url.isNullOrEmpty().not()
            // The tag is the only link between a button and its URL; onClick reads nothing else
            // from the view.
            propsCategoryBinding.propsOver.tag = url
            // url and text are reused for the under side, so the over button must be fully set
            // before they are reassigned.
            url = PlayerOddsUtil.buildWHUrl(gamblingPartner, value.under?.selection_id, pageViewGuid, advertisingId, sport)
            text = if (value.line.isNullOrEmpty()) "-" else resources.getString(R.string.player_profile_props_odds_under, value.line)
            propsCategoryBinding.propsUnder.setLine(text)
            propsCategoryBinding.propsUnder.setOdds(value.under?.odds ?: "-")
            propsCategoryBinding.propsUnder.setOnClickListener(this)
            propsCategoryBinding.propsUnder.isEnabled = url.isNullOrEmpty().not()
            propsCategoryBinding.propsUnder.tag = url
        }

        // A misc row has one button whose line text is the item's odds, with the separate odds
        // field hidden.
        playerProps?.misc?.forEach { value ->
            val propsMiscBinding = IncludePlayerPropfileWhPlayerPropsMiscBinding.inflate(LayoutInflater.from(context), this, true)
            val url = PlayerOddsUtil.buildWHUrl(gamblingPartner, value.selection_id, pageViewGuid, advertisingId, sport)
            propsMiscBinding.propsName.text = value.name ?: "-"
            propsMiscBinding.propsMisc.setLine(value.odds ?: "-")
            propsMiscBinding.propsMisc.hideOdds()
            propsMiscBinding.propsMisc.setOnClickListener(this)
            propsMiscBinding.propsMisc.isEnabled = url.isNullOrEmpty().not()
            propsMiscBinding.propsMisc.tag = url
        }
        invalidate()
        requestLayout()
    }

    override fun onClick(v: View?) {
        // Nothing is posted when the view or its tag is null; otherwise the URL goes out as a
        // LoadWebUrlEvent to whichever subscriber handles it.
        val url = v?.tag as String? ?: return
        EventBus.getDefault().post(CommonEvents.LoadWebUrlEvent(url))
    }
}
