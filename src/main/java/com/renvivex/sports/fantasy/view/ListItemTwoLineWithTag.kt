/*
 * Builds a list row with a title, a description and a small tag icon from a view binding; every
 * setter updates its bound view first, so the binding is inflated before init reads the XML.
 * Description accepts any CharSequence, so styled text set from code keeps its spans, while XML
 * supplies plain strings. In XML, a literal tint color is applied straight to the icon, and any
 * other tint value goes through iconImageTint. The icon stays hidden unless showIcon is true.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemTwoLineWithTagBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

/**
 * This class defines a two-line list item with an optional tag icon.
 */
public class ListItemTwoLineWithTag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var binding: ViewListItemTwoLineWithTagBinding

    public var title: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }

    public var description: CharSequence? = null
        set(value) {
            binding.description.text = value
            field = value
        }

    /**
     * Init always assigns this, with 4 as the fallback, so the description's line limit is set
     * even without the attribute.
     */
    public var descriptionMaxLines: Int = DEFAULT_DESCRIPTION_MAX_LINES
        set(value) {
            binding.description.maxLines = value
            field = value
        }

    @get:DrawableRes
    @setparam:DrawableRes
    public var iconResource: Int = 0
        set(value) {
            // Setting a drawable does not reveal the icon; only showIcon controls its visibility.
            binding.tagIcon.setImageResource(value)
            field = value
        }

    // Resolved as a theme color
    public var iconImageTint: Int = 0
        set(color) {
            binding.tagIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, color))
            field = color
        }

    public var showIcon: Boolean = false
        set(value) {
            binding.tagIcon.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    public companion object {
        public const val DEFAULT_DESCRIPTION_MAX_LINES: Int = 4
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewListItemTwoLineWithTagBinding.inflate(inflater, this, true)

        context.theme.obtainStyledAttributes(attrs, R.styleable.ListItemTwoLineWithTag, 0, 0)
            .apply {
                try {
                    title = getString(R.styleable.ListItemTwoLineWithTag_listTwoLineItemWithTagTitle)
                    description = getString(R.styleable.ListItemTwoLineWithTag_listTwoLineItemWithTagDescription)
                    descriptionMaxLines = getInt(
                        R.styleable.ListItemTwoLineWithTag_listTwoLineItemWithTagDescriptionMaxLines,
                        DEFAULT_DESCRIPTION_MAX_LINES
                    )
                    iconResource = getResourceId(R.styleable.ListItemTwoLineWithTag_listTwoLineItemWithTagIcon, 0)
                    // peekValue returns null when the attribute is absent, and then the tint is
                    // left untouched. A literal such as #FF0000 has a type within
                    // TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT and is applied directly, so
                    // iconImageTint stays 0. Any other type is read as an int and passed to
                    // iconImageTint.
                    val tintValue = peekValue(R.styleable.ListItemTwoLineWithTag_listTwoLineItemWithTagIconImageTint)
                    if (tintValue != null && tintValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
                        binding.tagIcon.imageTintList = ColorStateList.valueOf(tintValue.data)
                    } else if (tintValue != null) {
                        iconImageTint =
                            getInt(R.styleable.ListItemTwoLineWithTag_listTwoLineItemWithTagIconImageTint, 0)
                    }
                    // getBoolean falls back to false, so the setter runs on every construction and
                    // hides the icon unless the attribute says true.
                    showIcon = getBoolean(R.styleable.ListItemTwoLineWithTag_listTwoLineItemWithTagShowIcon, false)
                } finally {
                    recycle()
                }
            }
    }
}
