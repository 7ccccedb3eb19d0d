/*
 * Shows a one-line row with a title and an icon at its end, inflated into this FrameLayout. The
 * constructor inflates the binding before it reads the title, icon and iconTint attributes,
 * because every setter writes straight into the bound views.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemOneLineWithEndIconBinding

class ListItemOneLineWithEndIcon constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context,attrs) {
    private lateinit var binding : ViewListItemOneLineWithEndIconBinding
    var title: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }
    @JvmName("setTitleMethod")
    fun setTitle(value: String?) { this.title = value }

    /**
     * Holds the last drawable id passed to setIconResource, and is 0 when the icon attribute is
     * unset.
     */
    private var iconResource: Int = 0
    var iconTint: ColorStateList? = null
        set(value) {
            // A null tint leaves the icon's current tint in place; only the field is cleared.
            value?.let { binding.icon.imageTintList = value }
            field = value
        }
    init {
        binding = ViewListItemOneLineWithEndIconBinding.inflate(LayoutInflater.from(context),this,true)
        val typedArr =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ListItemOneLineWithEndIcon, 0, 0)

        try {
            title = typedArr.getString(R.styleable.ListItemOneLineWithEndIcon_title)
            setIconResource(typedArr.getResourceId(R.styleable.ListItemOneLineWithEndIcon_icon,0))
            iconTint = typedArr.getColorStateList(R.styleable.ListItemOneLineWithEndIcon_iconTint)
        } finally {
            // Recycled in finally so that the attribute array is released even if reading a value
            // throws.
            typedArr.recycle()
        }
    }

    fun getIconResource() : Int {
        return iconResource
    }

    fun setIconResource(@DrawableRes resId: Int) {
        binding.icon.setImageResource(resId)
        iconResource = resId
    }
}
