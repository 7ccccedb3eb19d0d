/*
 * A one-line row with a leading icon and a title, set up from XML attributes in init and
 * changeable later through properties. The icon resource, the icon URL loaded through Glide and
 * the tint all write into the same image view. The icon-to-text gap is applied as the title's left
 * margin.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemOneLineIcon24dpBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class ListItemOneLineIcon24dp constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewListItemOneLineIcon24dpBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The 32 here is a dp count, and the initializer sets the field without running the setter, so
     * the margin is first changed only when init assigns the pixel size.
     */
    private var iconToTextGap = DEFAULT_ICON_TO_TEXT_GAP_DPS
        set(value) {
            // If the title's layout params are not MarginLayoutParams, no margin is applied, but
            // the field is still updated.
            val params = binding.listItemTitle.layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(value, params.topMargin, params.rightMargin, params.bottomMargin)
            field = value
        }

    var title: String? = null
        set(value) {
            field = value
            binding.listItemTitle.setText(value)
        }
    @JvmName("setTitleMethod")
    fun setTitle(value: String?) { this.title = value }

    @DrawableRes
    var iconResource: Int = 0
        set(value) {
            field = value
            binding.icon.setImageResource(value)
        }
    @JvmName("setIconResourceMethod")
    fun setIconResource(value: Int) { this.iconResource = value }

    var iconTint: ColorStateList? = null
        set(value) {
            field = value
            // A null tint leaves the icon's current tint in place instead of clearing it.
            if (value != null) {
                binding.icon.imageTintList = value
            }
        }

    var iconUrl: String? = null
        set(value) {
            field = value
            Glide.with(context).load(value).into(binding.icon)
        }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Android does not pass setEnabled on to child views, so the inflated root and the title
        // are set by hand to follow this view.
        binding.root.isEnabled = enabled
        binding.listItemTitle.isEnabled = enabled
    }

    init {
        val defaultGapPixels = FantasyViewUtils.convertDpToPx(context, DEFAULT_ICON_TO_TEXT_GAP_DPS.toFloat())
        val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.ListItemOneLineIcon24dp, 0, 0
        )
        try {
            title = a.getString(R.styleable.ListItemOneLineIcon24dp_title)
            iconResource = a.getResourceId(R.styleable.ListItemOneLineIcon24dp_icon, 0)
            iconTint = a.getColorStateList(R.styleable.ListItemOneLineIcon24dp_iconTint)
            // When the XML gives no iconToTextGap, the 32 dp default converted to pixels is used.
            iconToTextGap = a.getDimensionPixelSize(R.styleable.ListItemOneLineIcon24dp_iconToTextGap, defaultGapPixels)
        } finally {
            a.recycle()
        }
    }

    companion object {
        private const val DEFAULT_ICON_TO_TEXT_GAP_DPS = 32
    }

}
