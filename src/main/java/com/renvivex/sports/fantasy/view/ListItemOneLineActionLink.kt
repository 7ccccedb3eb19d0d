/*
 * A one-line action row whose title is read from XML attributes when it is inflated and can be
 * changed later through the title property.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemOneLineActionLinkBinding

/**
 * attrs has no default value here, so callers must pass an AttributeSet argument, even if it is
 * null.
 */
class ListItemOneLineActionLink constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding =
        ViewListItemOneLineActionLinkBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            field = value
            binding.title.setText(value)
        }

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ListItemOneLineActionLink, 0, 0
        )
        // recycle runs in finally, so the TypedArray is released even if the read throws; a
        // missing attribute leaves the title null.
        try {
            title = a.getString(R.styleable.ListItemOneLineActionLink_title)
        } finally {
            a.recycle()
        }
    }

}
