/*
 * Shows a subheader title inflated from its own view binding and reads the same ListSubHeader
 * title attribute as ListSubheader.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListSubheaderWithMinMaxBinding

public class ListSubheaderWithMinMax : FrameLayout {

    private lateinit var binding: ViewListSubheaderWithMinMaxBinding

    public var title: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }

    @JvmOverloads
    public constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        val inflater = LayoutInflater.from(context)
        binding = ViewListSubheaderWithMinMaxBinding.inflate(inflater, this, true)

        context.theme.obtainStyledAttributes(attributeSet, R.styleable.ListSubHeader, 0, 0).apply {
            try {
                title = getString(R.styleable.ListSubHeader_listSubheaderTitle)
            } finally {
                recycle()
            }
        }
    }
}
