/*
 * Builds a list row with a large icon, a title and a description from a view binding; each
 * property setter writes to its bound view before storing the value. Init inflates the binding
 * first and then reads the XML attributes through the setters. It reuses the ListItemTwoLineIcon
 * attribute set and adds a maximum line count for the description. The icon-to-text gap defaults
 * to 24 dp and becomes the title's left margin, and the description can be hidden and shown again.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemTwoLineLargeIconBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

/**
 * This class defines a two-line list item with a large icon.  The icon can be set from a resource or
 * loaded from a URL with Glide.
 */
public class ListItemTwoLineLargeIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var binding: ViewListItemTwoLineLargeIconBinding

    public var title: String? = null
        set(value) {
            binding.listItemTitle.text = value
            field = value
        }

    public var description: String? = null
        set(value) {
            binding.listItemDescription.text = value
            field = value
        }
    /**
     * Renamed on the JVM because the property setter already has the name setDescription; title
     * has no such wrapper.
     */
    @JvmName("setDescriptionMethod")
    fun setDescription(text: String?) { this.description = text }

    /**
     * The field starts at 2, but the view gets a limit only when init assigns it; getInt falls
     * back to 2 when the attribute is missing, so by default the description is capped at two
     * lines.
     */
    public var descriptionMaxLines: Int = DEFAULT_DESCRIPTION_MAX_LINES
        set(value) {
            binding.listItemDescription.maxLines = value
            field = value
        }

    @get:DrawableRes
    @setparam:DrawableRes
    public var iconResource: Int = 0
        set(value) {
            binding.icon.setImageResource(value)
            field = value
        }

    public var iconUrl: String? = null
        set(value) {
            // Loads into the same ImageView as iconResource, so the later of the two assignments
            // decides what is shown.
            Glide.with(context).load(value).into(binding.icon)
            field = value
        }

    public var iconTint: ColorStateList? = null
        set(value) {
            // A null keeps whatever tint the icon already has, although the field below still
            // becomes null.
            if (value != null) {
                binding.icon.imageTintList = value
            }
            field = value
        }

    private var iconToTextGap = 0

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewListItemTwoLineLargeIconBinding.inflate(inflater, this, true)

        iconToTextGap = DEFAULT_ICON_TO_TEXT_GAP_DPS
        // Pixel form of the 24 dp default, used only when the gap attribute is absent.
        val defaultIconToTextGapPx = FantasyViewUtils.convertDpToPx(context, iconToTextGap.toFloat())

        // Reads the same styleable as ListItemTwoLineIcon24dp, so both rows accept the same title,
        // description, icon, tint and gap attributes; the title color and the expired flag are not
        // read here.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ListItemTwoLineIcon, 0, 0).apply {
            try {
                title = getString(R.styleable.ListItemTwoLineIcon_listItemTitleText)
                description = getString(R.styleable.ListItemTwoLineIcon_listItemDescriptionText)
                iconResource = getResourceId(R.styleable.ListItemTwoLineIcon_listItemIconSrc, 0)
                iconTint = getColorStateList(R.styleable.ListItemTwoLineIcon_listItemImageTint)
                setIconToTextGap(
                    getDimensionPixelSize(
                        R.styleable.ListItemTwoLineIcon_listItemIconToTextGap,
                        defaultIconToTextGapPx
                    )
                )
                descriptionMaxLines = getInt(
                    R.styleable.ListItemTwoLineIcon_listItemDescriptionMaxLines,
                    DEFAULT_DESCRIPTION_MAX_LINES
                )
            } finally {
                recycle()
            }
        }
    }

    /**
     * Sets only the title's left margin; params of any other type are left as they are, though the
     * field still takes gapPx.
     */
    private fun setIconToTextGap(gapPx: Int) {
        val layoutParams = binding.listItemTitle.layoutParams
        if (layoutParams is MarginLayoutParams) {
            layoutParams.setMargins(gapPx, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
        }
        iconToTextGap = gapPx
    }


    public fun hideDescription() {
        binding.listItemDescription.visibility = View.GONE
    }

    /**
     * Reverses hideDescription; the text and the line limit are kept while the description is
     * hidden.
     */
    public fun showDescription() {
        binding.listItemDescription.visibility = View.VISIBLE
    }

    public companion object {
        private const val DEFAULT_ICON_TO_TEXT_GAP_DPS: Int = 24
        private const val DEFAULT_DESCRIPTION_MAX_LINES: Int = 2
    }
}
