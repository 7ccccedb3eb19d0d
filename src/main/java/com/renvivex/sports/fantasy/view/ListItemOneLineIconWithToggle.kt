/*
 * A one-line row with an icon, a title and a toggle switch, set up from XML attributes in init.
 * The checked state lives in the toggle itself, because the checked getter reads the toggle, so it
 * always reflects user taps as well as code. isChecked is an alias for checked. The title,
 * listener, icon and tint setters write straight into the inflated views, and the icon-to-text gap
 * is applied as the title's left margin.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemOneLineIconWithToggleBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class ListItemOneLineIconWithToggle constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewListItemOneLineIconWithToggleBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The starting dp value is never written to the margin, because the initializer skips the
     * setter; init later assigns a pixel size, and the setter applies that.
     */
    private var iconToTextGap = DEFAULT_ICON_TO_TEXT_GAP_DPS
        set(value) {
            // If the title's params are not MarginLayoutParams, the margin is skipped, but the
            // field still changes.
            val params = binding.title.layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(value, params.topMargin, params.rightMargin, params.bottomMargin)
            field = value
        }

    var title: String? = null
        set(value) {
            field = value
            binding.title.setText(value)
        }
    @JvmName("setTitleMethod")
    fun setTitle(value: String?) { this.title = value }

    var checked: Boolean = false
        get() = binding.toggle.isChecked
        set(value) {
            field = value
            binding.toggle.isChecked = value
        }
    @JvmName("setCheckedMethod")
    fun setChecked(value: Boolean) { this.checked = value }

    /**
     * A property named isChecked would generate a JVM setter called setChecked, which clashes with
     * the setter for checked, so that setter is renamed.
     */
    @set:JvmName("setIsCheckedProperty")
    var isChecked: Boolean
        get() = checked
        set(value) { checked = value }

    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
        set(value) {
            // Setting this replaces any listener already on the toggle, and null removes it.
            field = value
            binding.toggle.setOnCheckedChangeListener(value)
        }
    @JvmName("setOnCheckedChangeListenerMethod")
    fun setOnCheckedChangeListener(value: CompoundButton.OnCheckedChangeListener?) { this.onCheckedChangeListener = value }

    @DrawableRes
    var iconResource: Int = 0
        set(value) {
            field = value
            binding.icon.setImageResource(value)
        }

    var iconTint: ColorStateList? = null
        set(value) {
            field = value
            if (value != null) {
                binding.icon.imageTintList = value
            }
        }

    init {
        val defaultGapPixels = FantasyViewUtils.convertDpToPx(context, DEFAULT_ICON_TO_TEXT_GAP_DPS.toFloat())
        val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.ListItemOneLineIconWithToggle, 0, 0
        )
        try {
            title = a.getString(R.styleable.ListItemOneLineIconWithToggle_title)
            // No listener can be attached yet, so the XML checked value is applied without firing
            // a callback.
            checked = a.getBoolean(R.styleable.ListItemOneLineIconWithToggle_checked, false)
            iconResource = a.getResourceId(R.styleable.ListItemOneLineIconWithToggle_icon, 0)
            iconTint = a.getColorStateList(R.styleable.ListItemOneLineIconWithToggle_iconTint)
            iconToTextGap = a.getDimensionPixelSize(R.styleable.ListItemOneLineIconWithToggle_iconToTextGap, defaultGapPixels)
        } finally {
            a.recycle()
        }
        // In the layout editor preview these sample values override the XML values; at runtime
        // this block is skipped.
        if (isInEditMode) {
            title = "Some Random Setting"
            checked = true
        }
    }

    companion object {
        private const val DEFAULT_ICON_TO_TEXT_GAP_DPS = 32
    }
}
