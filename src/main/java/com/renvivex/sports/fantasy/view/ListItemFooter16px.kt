/*
 * A footer row holding one text, which the footer property writes straight into the inflated text
 * view.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewListItemFooter16pxBinding

class ListItemFooter16px constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = ViewListItemFooter16pxBinding.inflate(LayoutInflater.from(context), this, true)

    var footer: String? = null
        set(value) {
            field = value
            binding.footer.setText(value)
        }
    /**
     * The JVM name is changed so this setter does not clash with the setFooter generated for the
     * footer property.
     */
    @JvmName("setFooterMethod")
    fun setFooter(value: String?) { this.footer = value }

    init {
        // Sample text appears only in the layout editor preview; at runtime the footer starts
        // null.
        if (isInEditMode) {
            footer = "Wed, Sep 15, 10:00 AM ET"
        }
    }

}
