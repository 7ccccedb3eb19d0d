package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemSectionHeaderBinding

/**
 * List item used as a section title in lists. Supports an optional CTA on the right
 * and an optional icon before the title text on the left.
 *
 * @property title A string value that is displayed as the title of the section
 * @property textAction A string value that can be disabled by leaving it null that is displayed
 * as the CTA (call to action) on the right side of the section title
 * @property textActionOnClick A function that is launched when the CTA on the right side of
 * the section header is clicked
 * @property iconResource An optional attribute for drawables to display to the left of the title.
 * If the value is null or 0, no icon will be rendered
 */
class ListItemSectionTitle constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private lateinit var binding: ListItemSectionHeaderBinding

    /** The string title representing this section type */
    var title: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }
    @JvmName("setTitleMethod")
    fun setTitle(value: String?) { this.title = value }

    /** Optional CTA text shown on the right side of the section title */
    var textAction: String? = null

    /** An optional action to be called when the CTA is clicked */
    var textActionOnClick: (() -> Unit)? = null

    /** An optional drawable resource id displayed to the left of the section title */
    var iconResource: Int? = null

    /**
     * The CTA and the icon are configured once, here, from XML attributes.
     */
    init {
        binding = ListItemSectionHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArr =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SectionTitle, 0, 0)

        try {
            title = typedArr.getString(R.styleable.SectionTitle_title)
            textAction = typedArr.getString(R.styleable.SectionTitle_textAction)
            // getResourceId returns 0 when the attribute is absent, so after init this is never
            // null. A value of 0 means no icon.
            iconResource = typedArr.getResourceId(R.styleable.SectionTitle_icon,0)
        } finally {
            typedArr.recycle()
        }

        // The CTA container stays in its layout visibility unless the XML supplies textAction.
        textAction?.let {
            binding.cta.text = it
            binding.ctaContainer.visibility = View.VISIBLE
            // textActionOnClick is looked up on each click, so it can be assigned after
            // construction.
            binding.ctaContainer.setOnClickListener { textActionOnClick?.invoke() }
        }

        val iconRes = iconResource
        iconResource?.let {
            // A resource id of 0 is skipped so that an absent attribute renders no icon.
            if (iconRes != null && iconRes != 0) {
                binding.icon.setImageResource(iconRes)
                binding.icon.visibility = View.VISIBLE
            }

        }
    }
}
