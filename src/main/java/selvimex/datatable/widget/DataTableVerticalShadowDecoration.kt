/*
 * Paints a vertical shadow strip above each visible row that the adapter marks with
 * hasVerticalShadow, but only while the data table layout manager reports a nonzero right column
 * offset. Each strip starts at the row's decorated left edge, plus its rounded horizontal
 * translation and the configured offset, and spans the row's full height. The bounds rect is
 * reused for every row and frame.
 */
package selvimex.datatable.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import selvimex.common.R

import kotlin.math.roundToInt

class DataTableVerticalShadowDecoration(context: Context,
                                        @DrawableRes shadowDrawableResId: Int = R.drawable.selvimex_data_table_vertical_shadow,
                                        @DimenRes shadowOffsetResId: Int = 0) : RecyclerView.ItemDecoration() {

    private var shadowDrawable: Drawable? = ContextCompat.getDrawable(context, shadowDrawableResId)
    /**
     * A resource id of 0 means no offset; any other id is read as a dimension in whole pixels.
     */
    private var shadowOffset: Int = if (shadowOffsetResId == 0) 0 else context.resources.getDimensionPixelSize(shadowOffsetResId)

    private val bounds = Rect()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        val adapter = parent.adapter ?: return
        if (layoutManager !is DataTableLayoutManager)
            return
        // A zero right column offset skips all drawing for the frame.
        if (layoutManager.rightColOffset == 0)
            return
        if (adapter !is DataTableAdapter)
            return
        canvas.save()
        for(i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (adapter.hasVerticalShadow(parent.getChildAdapterPosition(child))) {
                parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
                // For example, a left edge of 100, translationX 12.4 (rounds to 12) and an offset
                // of 4 give a start of 116; the end is 116 plus the drawable's intrinsic width.
                val shadowStart = bounds.left + child.translationX.roundToInt() + shadowOffset
                val shadowEnd = shadowStart + shadowDrawable!!.intrinsicWidth
                shadowDrawable!!.setBounds(shadowStart, bounds.top, shadowEnd, bounds.bottom)
                shadowDrawable!!.draw(canvas)
            }
        }
        canvas.restore()
    }
}
