/*
 * Inflates a fixed spacer layout into itself. It has no properties or behaviour beyond that.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewRangeSpacerBinding

class RangeSpacer(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflating with attachToRoot set to true adds the layout as this view's child.
     */
    private val binding = ViewRangeSpacerBinding.inflate(LayoutInflater.from(context), this, true)
}
