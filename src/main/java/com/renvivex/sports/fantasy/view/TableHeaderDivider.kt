/*
 * Divider view that inflates its layout into itself at construction; the binding is kept in a
 * field but nothing else reads it.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewDataTableHeaderDividerBinding

class TableHeaderDivider(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    private lateinit var binding: ViewDataTableHeaderDividerBinding

    init {
        binding = ViewDataTableHeaderDividerBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
