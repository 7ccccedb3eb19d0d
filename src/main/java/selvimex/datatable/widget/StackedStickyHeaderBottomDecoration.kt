/*
 * Draws a shadow drawable just below the bottom stuck header of a stacked sticky header list. On
 * each draw pass it asks the info provider whether the headers are fully expanded and which view
 * sits at the bottom. It then lays out the drawable as a strip matching that header's width. The
 * strip height comes from a dimension resource when one is given, otherwise from 8dp.
 */
package selvimex.datatable.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import selvimex.common.R

/**
 * An [androidx.recyclerview.widget.RecyclerView.ItemDecoration] that draws a drawable below the
 * last [StackedStickyHeaderAdapter] item view.
 */
class StackedStickyHeaderBottomDecoration(
        context: Context,
        val stickyHeaderInfoProvider: StickyHeaderInfoProvider,
        drawableResId: Int = R.drawable.selvimex_sticky_header_horizontal_shadow,
        drawableHeightResId: Int = 0
) : RecyclerView.ItemDecoration() {

    private var drawable: Drawable? =
            ContextCompat.getDrawable(context, drawableResId)
    private var drawableRect: Rect =
            Rect()
    /**
     * A drawableHeightResId of 0 selects the 8dp fallback; on a screen with density 2.0 that is
     * 16px.
     */
    private var drawableHeight: Int =
            if (drawableHeightResId != 0) {
                context.resources.getDimensionPixelSize(drawableHeightResId)
            } else {
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
                ).toInt()
            }

    constructor(
            context: Context, stickyHeaderInfoProvider: StickyHeaderInfoProvider
    ) : this(
            context,
            stickyHeaderInfoProvider,
            R.drawable.selvimex_sticky_header_horizontal_shadow,
            0
    )

    constructor(
            context: Context, stickyHeaderInfoProvider: StickyHeaderInfoProvider, drawableResId: Int
    ) : this(
            context, stickyHeaderInfoProvider, drawableResId, 0
    )

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!stickyHeaderInfoProvider.stickyHeadersAreFullyExpanded()) {
            return
        }

        // Nothing is drawn while the stack is collapsed or when there is no bottom header.
        val bottomStickyHeader: View = stickyHeaderInfoProvider.getBottomStickyHeaderView() ?: return
        canvas.save()

        // Example: a header with left 0, right 1080 and bottom 300 gives a rect from (0,300) to
        // (1080,316) at a 16px height.
        drawableRect.top = bottomStickyHeader.bottom
        drawableRect.left = bottomStickyHeader.left
        drawableRect.bottom = drawableRect.top + drawableHeight
        drawableRect.right = bottomStickyHeader.right

        drawable?.bounds = drawableRect
        drawable?.draw(canvas)
        canvas.restore()
    }
}
