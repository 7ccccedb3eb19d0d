/*
 * Lays out a vertically scrolling RecyclerView by delegating layout, vertical scrolling and sticky
 * header queries to a single StackedStickyScrollHelper that holds a reference back to this
 * manager. Horizontal scrolling is disabled.
 */
package selvimex.datatable.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A specialized [RecyclerView.LayoutManager] that helps to manage layout of stacked sticky headers.
 */
class StackedStickyLayoutManager : RecyclerView.LayoutManager(), StickyHeaderInfoProvider {
    /**
     * Created during construction with this manager, so it exists before any adapter or layout
     * callback runs.
     */
    private val stackedStickyScrollHelper: StackedStickyScrollHelper =
            StackedStickyScrollHelper(this)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams? {
        return RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        // Runs on every adapter swap; an adapter that does not implement
        // StackedStickyHeaderAdapter sets the helper's adapter to null.
        stackedStickyScrollHelper.stickyHeaderAdapter = newAdapter as? StackedStickyHeaderAdapter
    }

    override fun onLayoutChildren(
            recycler: RecyclerView.Recycler?, state: RecyclerView.State?
    ) {
        stackedStickyScrollHelper.layoutChildren(recycler, state)
    }

    override fun scrollVerticallyBy(
            dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?
    ): Int {
        // Returns the distance the helper reports as actually scrolled, which RecyclerView
        // compares with dy to detect reaching an edge.
        return stackedStickyScrollHelper
                .handleVerticalScroll(dy, recycler, state)
    }

    override fun getBottomStickyHeaderView(): View? {
        return stackedStickyScrollHelper.getBottomStickyHeaderView()
    }

    override fun stickyHeadersAreFullyExpanded(): Boolean {
        return stackedStickyScrollHelper.stickyHeadersAreFullyExpanded()
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
