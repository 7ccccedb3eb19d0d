/*
 * A one-line row with a title and separate min and max texts. Only the title is read from the
 * ListItemOneLine XML attributes; min and max start null and are filled in through their
 * properties.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemOneLineTitleNoneWithMinMax16pxBinding

class ListItemOneLineTitleNoneWithMinMax16px constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding =
            ViewListItemOneLineTitleNoneWithMinMax16pxBinding.inflate(LayoutInflater.from(context),
                    this, true)

    var title: String? = null
        set(value) {
            field = value
            binding.title.setText(value)
            // Only the title setter asks for a redraw; the min and max setters just update their
            // text views.
            invalidate()
        }

    var min: String? = null
        set(value) {
            field = value
            binding.min.setText(value)
        }

    var max: String? = null
        set(value) {
            field = value
            binding.max.setText(value)
        }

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
