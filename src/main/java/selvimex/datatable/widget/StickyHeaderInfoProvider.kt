package selvimex.datatable.widget

import android.view.View

/**
 * Interface for getting information about what sticky headers are currently stuck and if they are
 * fully expanded.
 */
interface StickyHeaderInfoProvider {
    /**
     * @return the view of the last sticky header at the bottom in the stack.
     */
    fun getBottomStickyHeaderView(): View?

    /**
     * @return if the current stack of headers are fully expanded and not collapsed.
     */
    fun stickyHeadersAreFullyExpanded(): Boolean
}
