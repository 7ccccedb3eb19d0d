/*
 * Shows a section header with a title and a subtitle underneath, both read from the
 * SectionTitleWithSubTitle attributes at construction. Each setter writes to its bound view, so
 * the binding is inflated before the attributes are read.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemSectionHeaderWithSubtitleBinding

class ListItemSectionTitleWithSubtitle constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Assigned at the start of init; the property setters below depend on it.
     */
    private lateinit var binding: ListItemSectionHeaderWithSubtitleBinding

    /** The string title representing this section type */
    var title: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }

    /** The string shown underneath the section title */
    var subtitle: String? = null
        set(value) {
            binding.subtitle.text = value
            field = value
        }

    init {
        binding = ListItemSectionHeaderWithSubtitleBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArr =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SectionTitleWithSubTitle, 0, 0)

        try {
            // getString returns null for an absent attribute, which leaves that text view empty.
            title = typedArr.getString(R.styleable.SectionTitleWithSubTitle_title)
            subtitle = typedArr.getString(R.styleable.SectionTitleWithSubTitle_subtitle)
        } finally {
            typedArr.recycle()
        }
    }
}
