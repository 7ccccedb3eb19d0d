/*
 * A one-line row with a title and a text datapoint whose color can show its sign. init reads the
 * title, the title's line limit and the coloring flag from the ListItemOneLine styleable. It then
 * resolves the positive, negative and neutral text colors from theme attributes. The datapoint
 * setter uses those colors, which are ready once construction finishes.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemOneLineTitleNoneWithDatapoint16pxBinding

class ListItemOneLineTitleNoneWithDatapoint16px constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding =
        ViewListItemOneLineTitleNoneWithDatapoint16pxBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    var title: String? = null
        set(value) {
            field = value
            binding.title.setText(value)
        }

    var datapoint: String? = null
        set(value) {
            field = value
            binding.datapoint.text = value
            // Explicitly signed integers are colored by sign when enabled; anything else stays neutral
            val color = if (enableDatapointColor && (value?.startsWith("+") == true || value?.startsWith("-") == true)) {
                // Examples: "+5" is positive, "-3" is negative, and "+0" counts as positive. "5"
                // stays neutral because it has no sign, and "+1.5" fails toIntOrNull, so it is
                // also neutral.
                when (value?.toIntOrNull()) {
                    null -> datapointNeutralColor
                    in 0..Int.MAX_VALUE -> datapointPositiveColor
                    else -> datapointNegativeColor
                }
            } else {
                datapointNeutralColor
            }
            binding.datapoint.setTextColor(color)
        }

    var enableDatapointColor = false
    private var datapointPositiveColor = 0
    private var datapointNegativeColor = 0
    private var datapointNeutralColor = 0

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ListItemOneLine, 0, 0
        )
        try {
            title = a.getString(R.styleable.ListItemOneLine_title)
            // Without a titleMaxLines attribute, the limit of 999 lines leaves the title
            // effectively unbounded.
            binding.title.maxLines =
                a.getInt(R.styleable.ListItemOneLine_titleMaxLines, 999)
            enableDatapointColor = a.getBoolean(R.styleable.ListItemOneLine_enableDatapointColor, false)
        } finally {
            a.recycle()
        }

        // One TypedValue is reused, so each resolved color is copied into its field before the
        // next resolve overwrites the value.
        val tv = TypedValue()
        context.theme.resolveAttribute(R.attr.textPositive, tv, true)
        datapointPositiveColor = tv.data
        context.theme.resolveAttribute(R.attr.textNegative, tv, true)
        datapointNegativeColor = tv.data
        context.theme.resolveAttribute(R.attr.textSecondary, tv, true)
        datapointNeutralColor = tv.data
    }

}
