/*
 * A compact player row with a team logo, title, description, lock icon, free-agent indicator and
 * roster status label. Each setter writes its value straight to the inflated layout and resolves
 * most colors from theme attributes through FantasyViewUtils.getThemeColor. The rosterStatus
 * setter drives the status label's text, color and visibility through setupRosterStatus and
 * showRosterStatus, while strikethroughRosterStatus changes only its styling. The fadeIndicator
 * view is shared: showFreeAgentIndicator decides whether it appears, and isOnWaivers decides its
 * color.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.databinding.ViewMiniPlayerFadeViewBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.strikethroughTextView

class MiniPlayerFadeView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewMiniPlayerFadeViewBinding.inflate(LayoutInflater.from(context), this, true)

    var teamLogoUrl: String? = null
        set(value) {
            // Glide loads asynchronously into fadeIcon, and a later assignment to the same view
            // replaces the earlier request.
            Glide.with(context)
                .load(value)
                .into(binding.fadeIcon)
            field = value
        }
    var title: String? = null
        set(value) {
            binding.fadeTitle.text = value
            field = value
        }
    var desc: String? = null
        set(value) {
            binding.fadeDesc.text = value
            field = value
        }
    /**
     * A locked row dims the title to the secondary text color and shows the lock icon; unlocking
     * restores the primary color and hides the icon.
     */
    var isLocked: Boolean = false
        set(value) {
            val color = if (value) {
                R.attr.textSecondary
            } else {
                R.attr.textPrimary
            }
            binding.fadeTitle.setTextColor(ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, color)))
            binding.fadeLockIcon.isVisible = value
            field = value
        }



    var showFreeAgentIndicator: Boolean = false
        set(value) {
            if (value) {
                binding.fadeIndicator.visibility = View.VISIBLE
            } else {
                binding.fadeIndicator.visibility = View.GONE
            }
            field = value
        }

    var rosterStatus: RosterStatus? = null
        set(value) {
            field = value
            setupRosterStatus(value)
        }

    private fun setupRosterStatus(rosterStatus: RosterStatus?) {
        // A null status hides the label and clears its text; any non-null status shows it.
        showRosterStatus = rosterStatus != null
        binding.fadeStatus.text = rosterStatus?.displayValue
        // P is colored positive and M active; every other status is colored negative, including
        // null, which still gets a color although the label is hidden.
        when (rosterStatus) {
            RosterStatus.P -> binding.fadeStatus.setTextColor(
                ColorStateList.valueOf(
                    FantasyViewUtils.getThemeColor(
                        context,
                        R.attr.graphicPositive
                    )
                )
            )
            RosterStatus.M -> binding.fadeStatus.setTextColor(
                ColorStateList.valueOf(
                    FantasyViewUtils.getThemeColor(
                        context,
                        R.attr.uiElementActive
                    )
                )
            )
            else -> {
                binding.fadeStatus.setTextColor(
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.graphicNegative
                        )
                    )
                )
            }
        }
    }

    var strikethroughRosterStatus: Boolean = false
        set(value) {
            // Styling only: it neither hides the label nor depends on rosterStatus.
            strikethroughTextView(binding.fadeStatus, value)
            field = value
        }

    /**
     * setupRosterStatus also writes this property, so a later rosterStatus assignment overrides
     * any value set here directly.
     */
    var showRosterStatus: Boolean = false
        set(value) {
            if (value) {
                binding.fadeStatus.visibility = View.VISIBLE
            } else {
                binding.fadeStatus.visibility = View.GONE
            }
            field = value
        }

    var isOnWaivers: Boolean = false
        set(value) {
            // Waivers turn the indicator neutral and otherwise it is positive; this only recolors
            // it, and whether it shows is up to showFreeAgentIndicator.
            val color = if (value) {
                R.attr.graphicNeutral
            } else {
                R.attr.graphicPositive
            }
            binding.fadeIndicator.setBackgroundColor(FantasyViewUtils.getThemeColor(context, color))
            field = value
        }
}
