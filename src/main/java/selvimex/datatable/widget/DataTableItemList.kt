/*
 * Provides a LinearLayout for data table item lists whose children carry an effect (none or a fade
 * variant) plus a fade offset, length and duration read from XML. By default, children wrap
 * content on both axes when the list is horizontal and fill the width when it is vertical. Its
 * effect integers are numbered differently from the frame layout's enum: here 0 means no effect
 * and the fades start at 1.
 */
package selvimex.datatable.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import selvimex.common.R

class DataTableItemList @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        LinearLayout(context, attrs) {

    override fun generateDefaultLayoutParams(): LayoutParams {
        return if (orientation == LinearLayout.HORIZONTAL) {
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    enum class DataTableEffect(val value: Int) {
        NONE(0),
        FADE_IN(1),
        FADE_OUT(2),
        TRIGGER_FADE_IN(3),
        TRIGGER_FADE_OUT(4);

        companion object {
            fun fromValue(value: Int): DataTableEffect {
                // Throws NoSuchElementException for an integer that matches no constant, which
                // aborts creating the params.
                return values().first { it.value == value }
            }
        }
    }

    class LayoutParams : LinearLayout.LayoutParams {
        var fadeScrollOffset: Int = 0
        var fadeScrollLength: Int = 0
        var fadeDuration: Int = DEFAULT_FADE_DURATION

        var effect: DataTableEffect = DataTableEffect.NONE

        constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
            initAttributes(context, attrs)
        }

        /**
         * Params built in code skip attribute reading, so they keep effect NONE, zero offset and
         * length, and the default duration.
         */
        constructor(width: Int, height: Int) : super(width, height)

        private fun initAttributes(context: Context, attrs: AttributeSet? = null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.SelvimexDataTableItemList_Layout)

            try {
                effect = DataTableEffect.fromValue(array.getInt(
                        R.styleable.SelvimexDataTableItemList_Layout_selvimex_data_table_list_item_effect,
                        DataTableEffect.NONE.value
                ))
                // Offset and length are converted from dimensions to whole pixels, and both stay 0
                // when absent.
                fadeScrollOffset = array.getDimensionPixelOffset(
                        R.styleable.SelvimexDataTableItemList_Layout_selvimex_data_table_fade_scroll_offset, 0
                )
                fadeScrollLength = array.getDimensionPixelOffset(
                        R.styleable.SelvimexDataTableItemList_Layout_selvimex_data_table_fade_scroll_length, 0
                )
                // Duration is read as a plain integer and falls back to 200 when the attribute is
                // not set.
                fadeDuration = array.getInt(
                        R.styleable.SelvimexDataTableItemList_Layout_selvimex_data_table_fade_duration,
                        DEFAULT_FADE_DURATION
                )
            } finally {
                // Release the typed array
                array.recycle()
            }
        }

        companion object {
            private const val DEFAULT_FADE_DURATION = 200
        }
    }
}
