package com.renvivex.sports.fantasy.widget.stats

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasyViewUtils

/**
 * A row of equal-width stat columns. A column is added the first time its index is set.
 */
class StatsRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Puts [value] in column [index]; [highlight] shows it in bold.
     */
    fun setStat(index: Int, value: String?, highlight: Boolean) {
        while (childCount <= index) {
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(FantasyViewUtils.getThemeColor(context, R.attr.textPrimary))
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        (getChildAt(index) as TextView).apply {
            text = value
            setTypeface(null, if (highlight) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
