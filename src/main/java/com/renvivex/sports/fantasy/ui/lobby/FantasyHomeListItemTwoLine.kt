/*
 * A FrameLayout row with a tintable icon, title and description whose properties write through to
 * the inflated views on assignment. init reads title, description, icon, tint, icon-to-text gap
 * and description line limit from a styleable, with defaults of a 24dp gap and two lines.
 * Description visibility is toggled separately by hideDescription and showDescription, without
 * touching the text.
 */
package com.renvivex.sports.fantasy.ui.lobby

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewFantasyHomeListItemTwoLineBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class FantasyHomeListItemTwoLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewFantasyHomeListItemTwoLineBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    var title: String? = null
        set(value) {
            binding.listItemTitle.text = value
            field = value
        }

    var description: String? = null
        set(value) {
            binding.listItemDescription.text = value
            field = value
        }

    var iconResource: Int = 0
        set(value) {
            binding.icon.setImageResource(value)
            field = value
        }

    /**
     * A null tint leaves the icon's current tint untouched, although the field still records null.
     */
    var iconTint: ColorStateList? = null
        set(value) {
            if (value != null) {
                binding.icon.imageTintList = value
            }
            field = value
        }

    /**
     * The initializer stores the raw dp number without running the setter; only the assignment in
     * init applies a pixel margin. Being private, nothing outside init sets it.
     */
    private var iconToTextGap: Int = DEFAULT_ICON_TO_TEXT_GAP_DPS
        set(value) {
            // The gap becomes the title's left margin, keeping its other margins; if the title's
            // layout params are not MarginLayoutParams, only the field changes.
            val textViewLayoutParams = binding.listItemTitle.layoutParams
            if (textViewLayoutParams is MarginLayoutParams) {
                textViewLayoutParams.setMargins(
                    value,
                    textViewLayoutParams.topMargin,
                    textViewLayoutParams.rightMargin,
                    textViewLayoutParams.bottomMargin
                )
            }
            field = value
        }

    var descriptionMaxLines = DEFAULT_DESCRIPTION_MAX_LINES
        set(value) {
            binding.listItemDescription.maxLines = value
            field = value
        }

    init {
        // Converted to pixels because getDimensionPixelSize returns pixels, so the fallback must
        // be in the same unit.
        val defaultIconToTextGap =
            FantasyViewUtils.convertDpToPx(context, DEFAULT_ICON_TO_TEXT_GAP_DPS.toFloat())

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ListItemTwoLineIcon,
            0,
            0
        )

        try {
            title = typedArray.getString(R.styleable.ListItemTwoLineIcon_title)
            description = typedArray.getString(R.styleable.ListItemTwoLineIcon_description)
            iconResource = typedArray.getResourceId(R.styleable.ListItemTwoLineIcon_icon, 0)
            // getColorStateList gives null when the attribute is absent, which the iconTint setter
            // then ignores.
            iconTint = typedArray.getColorStateList(R.styleable.ListItemTwoLineIcon_iconTint)
            iconToTextGap = typedArray.getDimensionPixelSize(
                R.styleable.ListItemTwoLineIcon_iconToTextGap, defaultIconToTextGap
            )
            // A missing attribute falls back to two lines.
            descriptionMaxLines = typedArray.getInt(R.styleable.ListItemTwoLineIcon_descriptionMaxLines,
                DEFAULT_DESCRIPTION_MAX_LINES)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Only visibility changes, so showDescription brings back the same text.
     */
    fun hideDescription() {
        binding.listItemDescription.isVisible = false
    }

    fun showDescription() {
        binding.listItemDescription.isVisible = true
    }

    companion object {
        private const val DEFAULT_DESCRIPTION_MAX_LINES = 2

        private const val DEFAULT_ICON_TO_TEXT_GAP_DPS = 24
    }
}
