/*
 * Shows one title line inflated from a view binding; the title comes from the ListSubHeader XML
 * attribute and can be changed later through the property.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListSubheaderBinding

/**
 * This class defines a subheader
 */
public class ListSubheader
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var binding: ViewListSubheaderBinding

    public var title: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }
    // The property setter already has the JVM name setTitle, so this wrapper is renamed on the JVM
    // while Kotlin callers still write setTitle(...).
    @JvmName("setTitleMethod")
    fun setTitle(value: String?) { this.title = value }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewListSubheaderBinding.inflate(inflater, this, true)

        // A missing attribute gives a null title, which empties the text; recycle sits in finally
        // so the TypedArray is freed even if the setter throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ListSubHeader, 0, 0).apply {
            try {
                title = getString(R.styleable.ListSubHeader_listSubheaderTitle)
            } finally {
                recycle()
            }
        }
    }
}
