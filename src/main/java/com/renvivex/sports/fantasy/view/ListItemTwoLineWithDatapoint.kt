package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemTwoLineWithDataPointBinding

/**
 * This class defines a two-line list item with a datapoint text beside it.
 */
public class ListItemTwoLineWithDatapoint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var binding: ViewListItemTwoLineWithDataPointBinding

    public var title: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }

    public var description: String? = null
        set(value) {
            binding.description.text = value
            field = value
        }

    public var descriptionMaxLines: Int = DEFAULT_DESCRIPTION_MAX_LINES
        set(value) {
            binding.description.maxLines = value
            field = value
        }

    /** By default, the datapoint text will NOT have a conditional color */
    public var enableDatapointColor: Boolean = false

    /**
     * The datapoint text.
     *
     * By default, the datapoint text is colored with the neutral text color.  If [enableDatapointColor] is set
     * and the text is a number starting with "+" or "-", it is colored with the positive or negative text color.
     */
    public var datapoint: String? = null
        set(dataText) {

            // The color is decided at assignment time. Set enableDatapointColor first, because
            // toggling it later does not recolor existing text until datapoint is assigned again.
            binding.datapoint.text = dataText

            field = dataText

            // Determine the color state based on the dataText included
            val textColor = if (enableDatapointColor &&
                (dataText?.startsWith("+") == true || dataText?.startsWith("-") == true)
            ) {
                // toIntOrNull accepts a leading sign. "+5" gives positive, "-3" gives negative,
                // and "-0" parses to 0 and gets the positive color. "+1.5" or "+5%" fail to parse
                // and stay neutral.
                val value = dataText.toIntOrNull()
                when {
                    value == null -> datapointNeutralColor
                    value >= 0 -> datapointPositiveColor
                    else -> datapointNegativeColor
                }
            } else {
                datapointNeutralColor
            }

            // The color is an int from the resolved theme attributes, not a resource id.
            binding.datapoint.setTextColor(textColor)
        }

    /**
     * These stay 0 until init resolves them. Init assigns no datapoint, so no text is colored with
     * the zero values.
     */
    private var datapointPositiveColor: Int = 0
    private var datapointNegativeColor: Int = 0
    private var datapointNeutralColor: Int = 0

    public companion object {
        public const val DEFAULT_DESCRIPTION_MAX_LINES: Int = 4
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewListItemTwoLineWithDataPointBinding.inflate(inflater, this, true)

        context.theme.obtainStyledAttributes(attrs, R.styleable.ListItemTwoLineWithDatapoint, 0, 0)
            .apply {
                try {
                    title = getString(R.styleable.ListItemTwoLineWithDatapoint_listItemTitle)
                    description = getString(R.styleable.ListItemTwoLineWithDatapoint_listItemDescription)
                    descriptionMaxLines = getInt(
                        R.styleable.ListItemTwoLineWithDatapoint_descriptionMaxLines,
                        DEFAULT_DESCRIPTION_MAX_LINES
                    )
                    enableDatapointColor = getBoolean(R.styleable.ListItemTwoLineWithDatapoint_enableDatapointColor, false)
                } finally {
                    // In finally so the TypedArray is recycled even if a read throws.
                    recycle()
                }
            }

        // One TypedValue is reused. Each color is copied out of data before the next
        // resolveAttribute overwrites it.
        var temporaryColor = TypedValue()
        // Set datapoint colors
        context.theme.resolveAttribute(R.attr.textPositive, temporaryColor, true)
        datapointPositiveColor = temporaryColor.data

        context.theme.resolveAttribute(R.attr.textNegative, temporaryColor, true)
        datapointNegativeColor = temporaryColor.data

        context.theme.resolveAttribute(R.attr.textSecondary, temporaryColor, true)
        datapointNeutralColor = temporaryColor.data
    }
}
