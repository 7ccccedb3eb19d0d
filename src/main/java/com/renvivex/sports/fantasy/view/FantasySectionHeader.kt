/*
 * Header view that inflates its layout and reads title, subtitle, action text, icon and a compact
 * flag from XML attributes. It keeps the text container's vertical padding in step with the
 * subtitle's visibility and the compact flag.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemSectionHeaderBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class FantasySectionHeader(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    var title: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }
    /**
     * Renamed on the JVM because the title property's setter already compiles to
     * setTitle(String?).
     */
    @JvmName("setTitleMethod")
    fun setTitle(value: String?) { this.title = value }

    var subtitle: String? = null
        set(value) {
            // Visibility is set before updateTextPadding, which picks padding from it.
            binding.subtitle.visibility = if (value == null) View.GONE else View.VISIBLE
            binding.subtitle.text = value
            updateTextPadding()
            field = value
        }

    var textAction: String? = null
    var iconResource: Int? = null

    /**
     * Read at click time, so it can be assigned after construction even though the listener is
     * attached in init.
     */
    var textActionOnClick: (() -> Unit)? = null
    private lateinit var binding: ListItemSectionHeaderBinding

    var useSmallerHeight: Boolean = false
        set(value) {
            field = value
            updateTextPadding()
        }

    init {
        // Inflated first, because the title, subtitle and useSmallerHeight setters below all touch
        // binding.
        binding = ListItemSectionHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.SectionTitle, 0, 0
        ).apply {
            try {
                // Attribute indices within R.styleable.SectionTitle
                title = getString(3)
                subtitle = getString(1)
                textAction = getString(2)
                // Defaults to 0 when the attribute is absent, so iconResource is non-null here and
                // 0 is filtered out below.
                iconResource = getResourceId(0, 0)
                useSmallerHeight = getBoolean(4, false)
            } finally {
                recycle()
            }
        }

        // Action text and icon are applied only here, once.
        textAction?.let {
            binding.cta.text = it
            binding.ctaContainer.visibility = View.VISIBLE
            binding.ctaContainer.setOnClickListener { textActionOnClick?.invoke() }
        }
        iconResource?.takeIf { it != 0 }?.let {
            binding.icon.setImageResource(it)
            binding.icon.visibility = View.VISIBLE
        }
    }

    private fun updateTextPadding() {
        // Top and bottom padding is 4dp when compact, else 8dp with a visible subtitle and 10dp
        // without; for example, a null subtitle when not compact gives 10dp on each side.
        val padding: Float = if (useSmallerHeight) 4F else when (binding.subtitle.visibility) {
            View.VISIBLE -> 8F
            else -> 10F
        }

        val paddingInt = FantasyViewUtils.convertDpToPx(context, padding)
        binding.textContainer.setPadding(
            binding.textContainer.paddingLeft,
            paddingInt,
            binding.textContainer.paddingRight,
            paddingInt
        )
    }
}
