/*
 * A FrameLayout whose only work is to inflate the divider layout into itself; it keeps no state
 * and exposes no methods.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewDividerBinding

class ListDivider constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        ViewDividerBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
