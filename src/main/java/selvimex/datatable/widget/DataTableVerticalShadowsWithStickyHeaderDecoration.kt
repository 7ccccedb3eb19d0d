/*
 * After the rows are drawn, this decoration paints the same per-row vertical shadows and then
 * sticky headers on top. Sticky items that have reached the top get a header drawn over them,
 * pushed up by the next sticky item below. The nearest sticky item above the visible rows is drawn
 * pinned at the top. Header holders are created, bound, measured and laid out once per adapter
 * position, then cached with a per-position horizontal offset until clearHeaderViews empties both
 * maps. onDrawOver throws unless the layout manager is a DataTableLayoutManager and the adapter
 * implements both DataTableAdapter and StickyHeaderAdapter.
 */
package selvimex.datatable.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import selvimex.common.R
import selvimex.sticky.widget.StickyHeaderAdapter

import kotlin.math.roundToInt

class DataTableVerticalShadowsWithStickyHeaderDecoration @JvmOverloads constructor(
        context: Context,
        @DrawableRes horizontalShadowDrawableResId : Int = R.drawable.selvimex_sticky_header_horizontal_shadow,
        @DimenRes horizontalShadowHeightResId : Int = 0,
        @DrawableRes verticalShadowDrawableResId : Int = R.drawable.selvimex_data_table_vertical_shadow,
        @DimenRes verticalShadowOffsetResId : Int = 0) : RecyclerView.ItemDecoration() {

    companion object {
        const val TAG = "dt_v_shadow_sticky_header"
    }

    private var horizontalShadowDrawable: Drawable? = ContextCompat.getDrawable(context, horizontalShadowDrawableResId)
    private var horizontalShadowRect = Rect()
    /**
     * Uses the height resource when given; otherwise 8dp, which is 16 px at density 2.
     */
    private var horizontalShadowHeight: Int = if (horizontalShadowHeightResId != 0)
            context.resources.getDimensionPixelSize(horizontalShadowHeightResId)
        else
            TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()

    private var verticalShadowDrawable: Drawable? = ContextCompat.getDrawable(context, verticalShadowDrawableResId)
    private var verticalShadowOffset = if (verticalShadowOffsetResId != 0)
        context.resources.getDimensionPixelSize(verticalShadowOffsetResId)
    else
        0
    private val verticalShadowRect = Rect()

    /**
     * Keyed by adapter position, so a cached header keeps showing whatever it was bound to until
     * clearHeaderViews runs.
     */
    private var headerViewHolders = mutableMapOf<Int, RecyclerView.ViewHolder>()
    /**
     * The rightColOffset last applied to the header's first child at each position; it starts at 0
     * when the holder is created.
     */
    private var prevOffsets = mutableMapOf<Int, Int>()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        if (layoutManager !is DataTableLayoutManager)
            throw RuntimeException("RecyclerView.LayoutManager must be of type DataTableLayoutManager!")
        val adapter = parent.adapter ?: return
        if (adapter !is DataTableAdapter || adapter !is StickyHeaderAdapter)
            throw RuntimeException("RecyclerView.Adapter must both of types: DataTableAdapter and StickyHeaderAdapter!")

        // Shadows are drawn before headers, so a header covers the shadows of the rows beneath it.
        drawVerticalShadows(parent, state, c)
        drawStickyHeader(parent, state, c)
    }

    private fun drawVerticalShadows(parent: RecyclerView, state: RecyclerView.State, c: Canvas) {
        val layoutManager = parent.layoutManager as DataTableLayoutManager
        if (layoutManager.rightColOffset == 0)
            return

        val adapter = parent.adapter as DataTableAdapter

        c.save()

        for(i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (adapter.hasVerticalShadow(parent.getChildAdapterPosition(child))) {
                parent.layoutManager?.getDecoratedBoundsWithMargins(child, verticalShadowRect)
                val shadowStart = verticalShadowRect.left + child.translationX.roundToInt() + verticalShadowOffset
                val shadowEnd = shadowStart + verticalShadowDrawable!!.intrinsicWidth
                verticalShadowDrawable!!.setBounds(shadowStart, verticalShadowRect.top, shadowEnd, verticalShadowRect.bottom)
                verticalShadowDrawable!!.draw(c)
            }
        }
        c.restore()
    }

    private fun drawStickyHeader(parent: RecyclerView, state: RecyclerView.State, c: Canvas) {
        val adapter = parent.adapter as StickyHeaderAdapter
        var topChildPosition = RecyclerView.NO_POSITION
        var topY = Int.MAX_VALUE
        // Walks from bottom to top, so topY holds the top of the sticky item just below the
        // current one when its push-up offset is computed.
        for(i in parent.childCount-1 downTo 0) {
            val child = parent.getChildAt(i) ?: continue
            val top = child.top + child.translationY.toInt()
            // Skips children lying entirely above or below the visible area.
            if (child.bottom <= 0 || top >= parent.height)
                continue
            val childAdapterPos = parent.getChildAdapterPosition(child)
            if (childAdapterPos != RecyclerView.NO_POSITION && adapter.isItemSticky(childAdapterPos)) {
                if (child.top <= 0) {
                    val topView = getHeaderView(parent, childAdapterPos)
                    // pushed up by the sticky item found below this one
                    val offset = top.coerceAtLeast(0).coerceAtMost(topY - child.height)
                    // The offset is clamped to [0, next sticky top minus height]. For example,
                    // with top -30 and a sticky item below at 40, a 50 px header gets min(0, -10)
                    // = -10 and is drawn 10 px above the top.
                    drawHeaderView(parent, c, childAdapterPos, topView, offset.toFloat())
                }
                // Remembered for the next sticky item up and for the pinned-header search after
                // the loop.
                topChildPosition = childAdapterPos
                topY = top
            }
        }

        // draw the header of the nearest sticky item above the visible ones
        var nextPos: Int = topChildPosition
        // With no visible sticky item, the +1 and the decrement below make the search start at the
        // first child's own position; otherwise it starts just above the topmost visible sticky
        // item.
        if (nextPos < 0)
            nextPos = parent.getChildAdapterPosition(parent.getChildAt(0)) + 1
        nextPos--
        if (nextPos > -1) for (i in nextPos downTo 0) {
            if (adapter.isItemSticky(i)) {
                val nextView = getHeaderView(parent, i)
                // For example, topY 30 and height 50 give -20, so the header is pushed up by 20.
                // With no visible sticky item, topY is Int.MAX_VALUE and the offset clamps to 0.
                val offset = (topY.toFloat() - nextView.height).coerceAtMost(0f)
                drawHeaderView(parent, c, i, nextView, offset)
                // Only the nearest sticky item above is drawn.
                return
            }
        }
    }

    /**
     * Drops cached holders and offsets, so the next draw recreates and rebinds each header from
     * the adapter.
     */
    fun clearHeaderViews() {
        headerViewHolders.clear()
        prevOffsets.clear()
    }

    private fun getHeaderView(parent: RecyclerView, pos: Int): View {
        val adapter = parent.adapter as StickyHeaderAdapter
        if (!headerViewHolders.containsKey(pos)) {
            val viewType = adapter.getStickyViewType(pos)
            // Throws if the adapter returns no holder.
            val holder = adapter.onCreateStickyViewHolder(parent, viewType)!!
            adapter.onBindStickyViewHolder(holder, pos)

            // Adding the view to the parent gives it layout params if it has none, which
            // layoutHeader reads. It is removed right away, so it never remains a child.
            parent.addView(holder.itemView)
            layoutHeader(parent, holder.itemView)
            parent.removeView(holder.itemView)

            headerViewHolders[pos] = holder
            prevOffsets[pos] = 0
        }

        return headerViewHolders[pos]!!.itemView
    }

    private fun drawHeaderView(parent: RecyclerView, c: Canvas, pos: Int, headerView: View, offsetTop: Float) {
        val layoutManager = parent.layoutManager as DataTableLayoutManager
        val adapter = parent.adapter as DataTableAdapter

        // Paired with the final restore. The horizontal shadow below is drawn after the
        // translation is undone, inside this outer save.
        c.save()

        // Restoring to saveCount in finally undoes the translation even if drawing throws. The
        // horizontal shadow is drawn untranslated.
        val saveCount = c.save()
        c.translate(0f, offsetTop)
        try {
            if (adapter.canScrollHorizontally(pos)) {
                val viewGroup = headerView as ViewGroup
                val child = viewGroup.getChildAt(0)
                if (child != null) {
                    val rightColOffset = layoutManager.rightColOffset
                    // offsetLeftAndRight moves the child cumulatively, so only the change is
                    // applied. For example, offsets of -40 and then -60 apply -40 and then -20.
                    val dx = rightColOffset - (prevOffsets[pos] ?: 0)
                    prevOffsets[pos] = rightColOffset
                    child.offsetLeftAndRight(dx)
                }
            }
            headerView.draw(c)
            if (verticalShadowDrawable != null && adapter.canScrollHorizontally(pos) && layoutManager.rightColOffset != 0) {
                // Placed at x = verticalShadowOffset in header coordinates and spans the header's
                // top to bottom, moving with the translation.
                val verticalShadowStart = verticalShadowOffset
                val verticalShadowEnd = verticalShadowStart + verticalShadowDrawable!!.intrinsicWidth
                verticalShadowDrawable!!.setBounds(verticalShadowStart, headerView.top, verticalShadowEnd, headerView.bottom)
                verticalShadowDrawable!!.draw(c)
            }
        } finally {
            c.restoreToCount(saveCount)
        }

        // The horizontal shadow is drawn only when the header rests at the top without being
        // pushed (offset 0) and item 0 is not completely visible.
        if (horizontalShadowDrawable != null && layoutManager.findFirstCompletelyVisibleItemPosition() != 0 && offsetTop == 0f) {
            horizontalShadowRect.top = headerView.bottom
            horizontalShadowRect.left = headerView.left
            horizontalShadowRect.bottom = horizontalShadowRect.top + this.horizontalShadowHeight
            horizontalShadowRect.right = headerView.right
            horizontalShadowDrawable?.bounds = horizontalShadowRect
            horizontalShadowDrawable?.draw(c)
        }

        c.restore()
    }

    private fun layoutHeader(parent: RecyclerView, header: View) {
        val layoutParams = header.layoutParams
        // MATCH_PARENT measures at exactly the parent's size, WRAP_CONTENT is unbounded, and an
        // explicit size is used exactly in pixels.
        val widthSpec = when(layoutParams.width) {
                ViewGroup.LayoutParams.MATCH_PARENT ->
                    View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
                ViewGroup.LayoutParams.WRAP_CONTENT ->
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                else ->
                    View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY)
            }
        val heightSpec = when(layoutParams.height) {
            ViewGroup.LayoutParams.MATCH_PARENT ->
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY)
            ViewGroup.LayoutParams.WRAP_CONTENT ->
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            else ->
                View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY)
        }

        header.measure(widthSpec, heightSpec)

        // Laid out at the origin; its drawn position comes only from the canvas translation in
        // drawHeaderView.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }
}
