/*
 * A one-line, title-only row that reads its title from the ListItemOneLine styleable, the same
 * attribute set the datapoint and min/max rows read.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemOneLineTitleNone16pxBinding

class ListItemOneLineTitleNone16px constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding =
            ViewListItemOneLineTitleNone16pxBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            field = value
            binding.title.setText(value)
        }
    /**
     * The JVM name keeps this setter from clashing with the setTitle generated for the title
     * property.
     */
    @JvmName("setTitleMethod")
    fun setTitle(value: String?) { this.title = value }

    init {
        val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.ListItemOneLine, 0, 0
        )
        try {
            title = a.getString(R.styleable.ListItemOneLine_title)
        } finally {
            a.recycle()
        }
    }

}
