/*
 * Shows a two-line row: a title with an optional leading icon, and a description with its own
 * optional icon and line limit. The constructor inflates the binding, then reads the title,
 * description, maximum description lines and title color from the ListItemTwoLine attributes. The
 * icon and line-limit setters apply each change to the views and also store the value, so the
 * matching getters can return it.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemTwoLineBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class ListItemTwoLine constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private lateinit var binding: ViewListItemTwoLineBinding

    /**
     * Drawable ids last passed to the icon setters; 0 means no icon.
     */
    private var titleIconRes = 0
    private var descriptionIconRes = 0

    // Default text color
    var titleTextColor: ColorStateList? = ContextCompat.getColorStateList(
        context, R.color.list_item_title_color
    )
        set(value) {
            // Null is ignored, so the field keeps its previous value. The initial default is only
            // stored in the field, because a property initializer does not run the setter or touch
            // the view.
            if (value == null) return
            binding.title.setTextColor(value)
            field = value
        }
    @JvmName("setTitleTextColorMethod")
    fun setTitleTextColor(value: ColorStateList?) { this.titleTextColor = value }
    var title: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }
    @JvmName("setTitleMethod")
    fun setTitle(value: String?) { this.title = value }

    var description: String? = null
        set(value) {
            binding.description.text = value
            field = value
        }
    @JvmName("setDescriptionMethod")
    fun setDescription(text: String?) { this.description = text }
    private var descriptionMaxLines = 1

    init {
        binding = ViewListItemTwoLineBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArr = context.theme.obtainStyledAttributes(attrs, R.styleable.ListItemTwoLine, 0, 0)

        try {
            title = typedArr.getString(R.styleable.ListItemTwoLine_title)
            description = typedArr.getString(R.styleable.ListItemTwoLine_description)
            // Reads index 1 of the ListItemTwoLine attribute array directly; without a value
            // there, the description is limited to DEFAULT_DESCRIPTION_MAX_LINES, which is 1.
            setDescriptionMaxLines(typedArr.getInt(
                1,
                DEFAULT_DESCRIPTION_MAX_LINES
            ))
            // An absent attribute yields null here, which the setter ignores.
            titleTextColor = typedArr.getColorStateList(R.styleable.ListItemTwoLine_titleTextColor)
        } finally {
            typedArr.recycle()
        }
    }

    fun getTitleIconRes(): Int {
        return titleIconRes
    }

    fun setTitleIconRes(@DrawableRes resId: Int) {
        if (resId != 0) {
            val drawable = resources.getDrawable(
                resId, context.theme
            )
            val iconSizePx = FantasyViewUtils.convertDpToPx(context, TITLE_ICON_SIZE_DPS)
            // setCompoundDrawables uses the drawable's bounds as given, so the icon is sized to a
            // square of TITLE_ICON_SIZE_DPS converted to pixels.
            drawable.setBounds(0, 0, iconSizePx, iconSizePx)
            binding.title.setCompoundDrawables(drawable, null, null, null)
        } else {
            // Passing 0 removes every compound drawable from the title, not only the left one.
            binding.title.setCompoundDrawables(null, null, null, null)
        }

        titleIconRes = resId
    }

    fun getDescriptionIconRes(): Int {
        return descriptionIconRes
    }

    fun setDescriptionIconRes(@DrawableRes resId: Int) {
        if (resId != 0) {
            val drawable = resources.getDrawable(
                resId, context.theme
            )
            val iconSizePx = FantasyViewUtils.convertDpToPx(context, DESCRIPTION_ICON_SIZE_DPS)
            drawable.setBounds(0, 0, iconSizePx, iconSizePx)
            // Uses the same sizing rule as the title icon, with DESCRIPTION_ICON_SIZE_DPS.
            binding.description.setCompoundDrawables(drawable, null, null, null)
        } else {
            binding.description.setCompoundDrawables(null, null, null, null)
        }

        descriptionIconRes = resId
    }

    fun getDescriptionMaxLines(): Int {
        return descriptionMaxLines
    }

    fun setDescriptionMaxLines(maxLines: Int) {
        binding.description.maxLines = maxLines
        descriptionMaxLines = maxLines
    }

    companion object {
        const val TITLE_ICON_SIZE_DPS = 16f
        const val DESCRIPTION_ICON_SIZE_DPS = 16F

        const val DEFAULT_DESCRIPTION_MAX_LINES = 1
    }
}
