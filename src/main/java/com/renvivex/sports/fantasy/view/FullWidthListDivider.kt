/*
 * Divider view that only inflates its layout into itself at construction, keeping no binding
 * reference and exposing no properties.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewDividerFullWidthBinding

class FullWidthListDivider(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    init {
        ViewDividerFullWidthBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
