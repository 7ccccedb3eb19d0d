/*
 * Builds a list row with an icon, a title, a description and two alert containers, each backed by
 * a view binding. Every property setter writes to its bound child view and then stores the value,
 * so the binding must be inflated before any setter runs, and init does that first. Init then
 * reads the XML attributes through those same setters and applies the icon-to-text gap as the
 * title's left margin. Only in the layout editor does it replace the text and icon with sample
 * content.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemTwoLineIcon24dpBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

/**
 * This class defines a two-line list item with a 24dp icon.  The icon can be set from a resource or
 * loaded from a URL with Glide.
 */
public class ListItemTwoLineIcon24dp @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Assigned at the start of init; any setter that ran before that would throw, because the
     * property would still be uninitialized.
     */
    private lateinit var binding: ViewListItemTwoLineIcon24dpBinding

    public var title: String? = null
        set(value) {
            binding.listItemTitle.text = value
            field = value
        }
    /**
     * The property setter already has the JVM name setTitle, so this function is renamed on the
     * JVM to avoid a signature clash; Kotlin callers still write setTitle(...).
     */
    @JvmName("setTitleMethod")
    fun setTitle(value: String?) { this.title = value }

    // A null color is ignored and keeps the current one
    public var titleTextColor: ColorStateList? = ContextCompat.getColorStateList(context, R.color.list_item_title_color)
        set(value) {
            // The initializer above fills the field without running this setter, so the title
            // keeps the layout's own color until a non-null list is assigned.
            value?.let {
                binding.listItemTitle.setTextColor(it)
                field = value
            }
        }
    /**
     * Renamed on the JVM for the same reason as setTitleMethod; a null argument is still dropped
     * by the property setter.
     */
    @JvmName("setTitleTextColorMethod")
    fun setTitleTextColor(value: ColorStateList?) { this.titleTextColor = value }

    public var description: String? = null
        set(value) {
            binding.listItemDescription.text = value
            field = value
        }
    @JvmName("setDescriptionMethod")
    fun setDescription(text: String?) { this.description = text }

    @get:DrawableRes
    @setparam:DrawableRes
    public var iconResource: Int = 0
        set(value) {
            binding.icon.setImageResource(value)
            field = value
        }
    @JvmName("setIconResourceMethod")
    fun setIconResource(value: Int) { this.iconResource = value }

    public var iconUrl: String? = null
        set(value) {
            // Starts a Glide load into the same ImageView that iconResource writes to, so
            // whichever of the two is assigned last decides the icon.
            Glide.with(context).load(value).into(binding.icon)
            field = value
        }

    public var iconTint: ColorStateList? = null
        set(value) {
            // Unlike the other setters' values, a null here removes any tint from the icon.
            binding.icon.imageTintList = value
            field = value
        }

    public var showExpiredIcon: Boolean = false
        set(visible) {
            binding.expiredAlertContainer.visibility = if (visible) View.VISIBLE else View.GONE
            field = visible
        }

    public var showPendingIcon: Boolean = false
        set(visible) {
            // Not read from XML, so the pending container keeps its layout visibility until code
            // assigns this property.
            binding.pendingAlertContainer.visibility = if (visible) View.VISIBLE else View.GONE
            field = visible
        }

    /**
     * Holds the dp default briefly during init, then the pixel gap once setIconToTextGap runs.
     */
    private var iconToTextGap = 0

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewListItemTwoLineIcon24dpBinding.inflate(inflater, this, true)

        iconToTextGap = DEFAULT_ICON_TO_TEXT_GAP_DPS
        // Pixel form of the 32 dp default, used only as the fallback when the gap attribute is
        // absent.
        val defaultIconToTextGapPx = FantasyViewUtils.convertDpToPx(context, iconToTextGap.toFloat())

        // A null attrs still works, because every getter below then returns its fallback; recycle
        // sits in finally so the TypedArray is freed even if a setter throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ListItemTwoLineIcon, 0, 0).apply {
            try {
                title = getString(R.styleable.ListItemTwoLineIcon_listItemTitleText)
                description = getString(R.styleable.ListItemTwoLineIcon_listItemDescriptionText)
                iconResource = getResourceId(R.styleable.ListItemTwoLineIcon_listItemIconSrc, 0)
                iconTint = getColorStateList(R.styleable.ListItemTwoLineIcon_listItemImageTint)
                // getColorStateList returns null when the attribute is absent, and the setter
                // ignores null, so the default list stays in the field.
                titleTextColor = getColorStateList(R.styleable.ListItemTwoLineIcon_listItemTitleTextColor)
                setIconToTextGap(
                    getDimensionPixelSize(
                        R.styleable.ListItemTwoLineIcon_listItemIconToTextGap,
                        defaultIconToTextGapPx
                    )
                )
                // getBoolean always yields a value, so the setter runs on every construction and
                // hides the container unless the attribute is true.
                showExpiredIcon = getBoolean(R.styleable.ListItemTwoLineIcon_listItemShowExpiredIcon, false)
            } finally {
                recycle()
            }
        }

        // Runs after the XML pass, so in the layout editor these samples replace any title,
        // description or icon given in XML.
        if (isInEditMode) {
            title = "Title Goes Here..."
            description = "description description description..."
            iconResource = R.drawable.football_16x16
        }
    }

    /**
     * Replaces only the left margin and keeps the top, right and bottom margins; if the title's
     * params are not MarginLayoutParams, the margin is left unchanged but the field still records
     * gapPx.
     */
    private fun setIconToTextGap(gapPx: Int) {
        val layoutParams = binding.listItemTitle.layoutParams
        if (layoutParams is MarginLayoutParams) {
            layoutParams.setMargins(gapPx, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
        }
        iconToTextGap = gapPx
    }


    /**
     * This class has no matching call that makes the description visible again, and assigning new
     * description text does not undo it.
     */
    public fun hideDescription() {
        binding.listItemDescription.visibility = View.GONE
    }

    /**
     * Passes the state to the root and to each child so that their state-dependent colors, such as
     * the title's color list, change along with this view.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        binding.listItemTitle.isEnabled = enabled
        binding.listItemDescription.isEnabled = enabled
        binding.icon.isEnabled = enabled
    }

    public companion object {
        private const val DEFAULT_ICON_TO_TEXT_GAP_DPS: Int = 32
    }
}
