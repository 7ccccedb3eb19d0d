/*
 * Draws a copy of a section header over a RecyclerView so the current section's header stays
 * pinned at the top while scrolling. On each draw pass, it scans the visible children from bottom
 * to top through the StickyHeaderAdapter and pins any header that has reached the top. It then
 * finds the nearest header above the topmost visible one and draws it, pushed up by the header
 * arriving below. A single cached holder is rebound, measured, laid out at the origin and drawn
 * through a canvas translation, with an optional shadow beneath.
 */
package selvimex.sticky.widget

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import selvimex.common.R

class StickyHeaderDecoration(
    context: Context,
    val showShadow: Boolean = true,
    @DrawableRes shadowDrawableResId: Int = R.drawable.selvimex_sticky_header_horizontal_shadow,
    @DimenRes shadowHeightResId: Int = 0   // Optional override for shadow height
) : RecyclerView.ItemDecoration() {

    /**
     * One holder is created lazily from the drawn position's view type, then rebound for later
     * headers of that type. A header of another type, or clearHeaderView, gets a fresh holder.
     */
    private var headerViewHolder: RecyclerView.ViewHolder? = null
    /**
     * Holds the type of the cached holder; a different type at the drawn position forces a new
     * holder.
     */
    private var headerViewType: Int? = null
    /**
     * This Rect is reused for every shadow draw, so none is allocated per frame.
     */
    private var shadowRect = Rect()
    private var shadowDrawable: Drawable?
    private var shadowHeight: Int

    /**
     * A zero shadowHeightResId falls back to 8dp scaled by screen density and truncated, e.g. 8 ×
     * 2.75 = 22px.
     */
    init {
        shadowDrawable = ContextCompat.getDrawable(context, shadowDrawableResId)

        // Resolve shadow height
        shadowHeight = if (shadowHeightResId != 0) {
            context.resources.getDimensionPixelSize(shadowHeightResId)
        } else {
            // fallback default of 8dp
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                context.resources.displayMetrics
            ).toInt()
        }
    }

    /**
     * The next draw creates a fresh holder through onCreateStickyViewHolder. headerViewType can
     * stay stale because a null holder alone triggers creation.
     */
    fun clearHeaderView() {
        headerViewHolder = null
    }

    /**
     * onDrawOver runs after the children are drawn, so the header is painted on top of them.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawStickyHeader(parent, state, c)
    }

    private fun drawStickyHeader(
        parent: RecyclerView,
        state: RecyclerView.State,
        c: Canvas
    ) {
        // With no adapter, nothing is drawn. An adapter that does not implement
        // StickyHeaderAdapter throws on every draw pass.
        val adapter = parent.adapter ?: return
        if (adapter !is StickyHeaderAdapter) {
            throw RuntimeException("Parent Adapter must be of type StickyHeaderAdapter")
        }

        // After the scan, these hold the topmost visible sticky position and its top, which limits
        // how low the header above may sit.
        var headerPosition = RecyclerView.NO_POSITION
        var nextHeaderDy = Int.MAX_VALUE

        // Walking bottom to top keeps nextHeaderDy at the top of the closest header below the
        // current child.
        for (index in parent.childCount - 1 downTo 0) {
            val childView = parent.getChildAt(index) ?: continue
            // Adding translationY makes headers follow item animations.
            val childDy = childView.top + childView.translationY.toInt()

            // Ignore if out of bounds
            if (childView.bottom <= 0 || childDy >= parent.height) continue

            val position = parent.getChildAdapterPosition(childView)
            // Children that report NO_POSITION have no adapter position to query and are skipped.
            if (position == RecyclerView.NO_POSITION) continue

            if (adapter.isItemSticky(position)) {
                // A header whose top reaches the top edge is pinned: clamped to 0, then lifted by
                // its overlap with the next header. For example, height 60 with the next header at
                // 40 gives min(0, 40 - 60) = -20, so it slides 20px up.
                if (childView.top <= 0) {
                    val pushOffset = childDy
                        .coerceAtLeast(0)
                        .coerceAtMost(nextHeaderDy - childView.height)
                    drawStickyHeader(parent, c, position, pushOffset.toFloat())
                }
                headerPosition = position
                nextHeaderDy = childDy
            }
        }

        // If no sticky header is visible, search from the first visible item
        if (headerPosition < 0) {
            // Starting one past the first child lets the pre-decrement below begin at the first
            // child itself. nextHeaderDy stays Int.MAX_VALUE here, so the later offset clamps to
            // 0.
            headerPosition = parent.getChildAdapterPosition(parent.getChildAt(0)) + 1
        }
        // Find the last sticky item above and draw it
        while (--headerPosition > -1) {
            if (adapter.isItemSticky(headerPosition)) {
                // Align new sticky header to last one
                val headerHeight = headerViewHolder?.itemView?.height ?: 0
                // For example, a next header top of 40 and a header height of 60 give -20, pushing
                // the pinned header up; a distant next header clamps to 0.
                val pushOffset = nextHeaderDy - headerHeight
                drawStickyHeader(
                    parent,
                    c,
                    headerPosition,
                    pushOffset.coerceAtMost(0).toFloat()
                )
                // Only the nearest header above is drawn.
                return
            }
        }
    }

    private fun drawStickyHeader(
        parent: RecyclerView,
        c: Canvas,
        pos: Int,
        offset: Float
    ) {
        // The cast holds because the caller has already checked the adapter type.
        val adapter = parent.adapter as StickyHeaderAdapter
        val viewType = adapter.getStickyViewType(pos)
        if (headerViewHolder == null || headerViewType != viewType) {
            headerViewHolder = adapter.onCreateStickyViewHolder(parent, viewType)
            headerViewType = viewType
        }
        val header = headerViewHolder?.itemView

        // Rebinding every frame keeps the single holder matched to whichever position is pinned
        // now.
        adapter.onBindStickyViewHolder(headerViewHolder!!, pos)
        // Measuring and laying out each frame lets the header's size follow its bound content.
        layoutHeader(parent, header!!)

        c.save()
        val saveCount = c.save()
        // The header is laid out at the origin, so this translation alone sets where it appears.
        c.translate(0f, offset)
        try {
            // Draw header
            header.draw(c)
        } finally {
            // Undoing the translation here means the shadow below is drawn in untranslated
            // coordinates.
            c.restoreToCount(saveCount)
        }

        // Draw shadow only when the header sits at the top and the list is scrolled
        if (showShadow && shadowDrawable != null && parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            // The comparison with 0 also passes for -1, which means no item is fully visible.
            val firstCompleteVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstCompleteVisible != 0 && offset == 0f) {
                // With layout at (0, 0) and offset 0, header.bottom equals the header height,
                // which places the shadow directly under it.
                shadowRect.top = header.bottom
                shadowRect.left = header.left
                shadowRect.bottom = shadowRect.top + shadowHeight
                shadowRect.right = header.right

                shadowDrawable?.bounds = shadowRect
                shadowDrawable?.draw(c)
            }
        }
        c.restore()
    }

    private fun layoutHeader(parent: RecyclerView, header: View) {
        val layoutParams = header.layoutParams
        // UNSPECIFIED for WRAP_CONTENT lets the header choose its own size. MATCH_PARENT takes the
        // RecyclerView's width or height exactly. Any other value is used as an exact pixel size,
        // e.g. 300 gives EXACTLY 300.
        val widthSpec = when (layoutParams.width) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )

            ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(
                parent.width,
                View.MeasureSpec.EXACTLY
            )

            else -> View.MeasureSpec.makeMeasureSpec(
                layoutParams.width,
                View.MeasureSpec.EXACTLY
            )
        }
        val heightSpec = when (layoutParams.height) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )

            ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(
                parent.height,
                View.MeasureSpec.EXACTLY
            )

            else -> View.MeasureSpec.makeMeasureSpec(
                layoutParams.height,
                View.MeasureSpec.EXACTLY
            )
        }
        header.measure(widthSpec, heightSpec)
        // Places the header at the origin with its measured size.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    companion object {
        const val TAG = "sticky_header"
    }

}
