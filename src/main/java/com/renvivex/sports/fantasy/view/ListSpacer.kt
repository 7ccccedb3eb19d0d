/*
 * Inflates a fixed spacer layout into this frame and keeps no binding, so the spacer has no
 * properties and reads no attributes.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewListSpacerBinding

/**
 * This class defines a spacer used in lists.
 */
public class ListSpacer
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout as this frame's child.
        ViewListSpacerBinding.inflate(inflater, this, true)
    }
}
