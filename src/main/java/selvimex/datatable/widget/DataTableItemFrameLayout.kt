/*
 * Provides a FrameLayout for data table items that is never narrower than its parent, plus layout
 * params that read each child's effect and fade settings from XML attributes. During measure, the
 * last child with the ripple id is given the parent's measured width. The frame then re-measures
 * itself at exactly the parent's width if it came out narrower. Children inflated from XML get
 * their params through generateLayoutParams, which parses the effect and fade values once at
 * inflation.
 */
package selvimex.datatable.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import selvimex.common.R

class DataTableItemFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        FrameLayout(context, attrs) {

    enum class DataTableEffect(val value: Int) {
        FIXED(0),
        SCROLL(1),
        FADE_IN(2),
        FADE_OUT(3),
        TRIGGER_FADE_IN(4),
        TRIGGER_FADE_OUT(5);

        companion object {
            fun fromValue(value: Int): DataTableEffect {
                // first throws NoSuchElementException when no constant has the given value, so an
                // unlisted attribute integer aborts creating the params.
                return values().first { it.value == value }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the width currently stored on the parent; if the parent is missing or not a View
        // this gives 0, and the width check below then never fires.
        val parentWidth: Int = (parent as? View)?.measuredWidth ?: 0

        if (childCount == 0) {
            // No children in view nothing to do
        } else {
            // Scans from the last child back, so only the topmost ripple view is resized; its new
            // width is used by the re-measure below if that happens, otherwise by a later pass.
            for (i in childCount - 1 downTo 0) {
                val view = getChildAt(i)
                if (view != null && view.id == R.id.selvimex_ripple_view_id) {
                    view.layoutParams.width = parentWidth
                    break
                }
            }
        }

        // Example: a parent of 1080px and a frame measured at 720px cause a re-measure with an
        // EXACTLY 1080 spec, keeping the original height spec.
        if (measuredWidth < parentWidth) {
            // Not measured wide enough, force it to match the parent.
            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec
            )
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    class LayoutParams : FrameLayout.LayoutParams {
        var fadeScrollOffset: Int = 0
        var fadeScrollLength: Int = 0
        var fadeDuration: Int = DEFAULT_FADE_DURATION

        var effect: DataTableEffect = DataTableEffect.FIXED

        constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
            initAttributes(context, attrs)
        }

        constructor(width: Int, height: Int) : super(width, height)

        private fun initAttributes(context: Context, attrs: AttributeSet? = null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.SelvimexDataTableItemFrameLayout_Layout)

            try {
                effect = DataTableEffect.fromValue(array.getInt(
                        R.styleable.SelvimexDataTableItemFrameLayout_Layout_selvimex_data_table_effect,
                        DataTableEffect.FIXED.value
                ))
                fadeScrollOffset = array.getDimensionPixelOffset(
                        R.styleable.SelvimexDataTableItemFrameLayout_Layout_selvimex_data_table_fade_scroll_offset, 0
                )
                fadeScrollLength = array.getDimensionPixelOffset(
                        R.styleable.SelvimexDataTableItemFrameLayout_Layout_selvimex_data_table_fade_scroll_length, 0
                )
                fadeDuration = array.getInt(
                        R.styleable.SelvimexDataTableItemFrameLayout_Layout_selvimex_data_table_fade_duration,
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
