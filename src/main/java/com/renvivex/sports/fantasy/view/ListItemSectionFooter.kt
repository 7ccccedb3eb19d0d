/*
 * Shows one line of footer text for a list section. Setting footer writes straight into the bound
 * text view, and the layout editor gets a sample date string.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewListItemSectionFooterBinding

class ListItemSectionFooter constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private lateinit var binding: ViewListItemSectionFooterBinding

    /**
     * This is not read from XML attributes; it stays null until a caller assigns it.
     */
    var footer: String? = null
        set(value) {
            binding.footer.text = value
            field = value
        }

    init {
        binding = ViewListItemSectionFooterBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        if (isInEditMode) {
            footer = "Wed, Sep 15, 10:00 AM ET"
        }
    }
}
