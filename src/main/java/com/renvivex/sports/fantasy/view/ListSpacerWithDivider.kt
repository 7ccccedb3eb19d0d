/*
 * Inflates a fixed spacer-and-divider layout into this frame as a child; the binding is discarded,
 * so neither the spacing nor the divider can be changed from code.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewListSpacerWithDividerBinding

/**
 * This class defines a spacer with a divider used in lists.
 */
public class ListSpacerWithDivider
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        val inflater = LayoutInflater.from(context)
        ViewListSpacerWithDividerBinding.inflate(inflater, this, true)
    }
}
