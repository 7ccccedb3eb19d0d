/*
 * Lays out a scrolling data table: rows stack vertically through StackedStickyScrollHelper, which
 * also manages sticky headers, while horizontal scrolling moves content inside each row instead of
 * moving the rows. Each scroll group keeps its own horizontal offset in groupLeftMap. A horizontal
 * scroll updates the offset of the group under the last touch, then walks every child and applies
 * SCROLL offsets and fade effects according to each child's layout params. A scroll listener locks
 * scrolling to one axis once accumulated movement passes the touch slop. Saved state carries the
 * anchor row, its top offset and the group offsets; onRestoreInstanceState parks it in
 * pendingSavedState, the next onLayoutChildren consumes it, and onLayoutCompleted clears it.
 */
package selvimex.datatable.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableItemFrameLayout.DataTableEffect
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * preloadExtraViewCount is only forwarded to the sticky scroll helper, which does the vertical
 * layout.
 */
class DataTableLayoutManager(
    context: Context,
    preloadExtraViewCount: Int = 0
) : RecyclerView.LayoutManager(), StickyHeaderInfoProvider {

    companion object {
        const val TAG = "dt_layout_manager"
    }

    /**
     * Distance that summed scroll deltas must reach before the scroll listener locks an axis.
     */
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val stackedStickyScrollHelper =
        StackedStickyScrollHelper(layoutManager = this, preloadExtraViewCount = preloadExtraViewCount)
    /**
     * Horizontal offset per scroll group id, 0 or negative; scrolling clamps each entry between
     * minLeft and maxLeft.
     */
    private val groupLeftMap = mutableMapOf<Int, Int>()

    /**
     * Horizontal offset (0 or negative) of the scrolling columns in the default scroll group, which
     * the shadow and sticky-header decorations follow.
     */
    val rightColOffset: Int
        get() = groupLeftMap[DataTableAdapter.DEFAULT_GROUP_ID] ?: 0
    /**
     * Set by resetScroll so the next onLayoutChildren ignores any saved anchor; onLayoutCompleted
     * clears it.
     */
    private var resetScrollRequested = false
    /**
     * View width minus the measured content width, capped at 0; a 400 px view with 1000 px content
     * gives -600.
     */
    private var maxHorizontalScroll: Int = 0
    private var pendingSavedState: SavedState? = null

    /**
     * Sums the deltas RecyclerView reports between state changes to decide which axis a gesture
     * belongs to.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        var sumX = 0
        var sumY = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                // Both axes are switched off until onScrolled locks one again. Meanwhile each
                // scroll method returns its full delta without moving anything, so that delta
                // still reaches onScrolled and counts toward the slop.
                RecyclerView.SCROLL_STATE_IDLE -> {
                    directionLocked = false
                    scrollVertically = false
                    scrollHorizontally = false
                    sumX = 0
                    sumY = 0
                }
                // Settling resets exactly like idle, so a fling must again build up a slop's worth
                // of movement before either axis moves.
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    directionLocked = false
                    scrollVertically = false
                    scrollHorizontally = false
                    sumX = 0
                    sumY = 0
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                }
                else -> {
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            sumX += dx
            sumY += dy
            if (!directionLocked) {
                // Horizontal wins only when it strictly dominates; with slop 16, sumX -30 and sumY
                // 5 lock horizontal, while sumX 20 and sumY 20 lock vertical.
                if (abs(sumX) > abs(sumY) && abs(sumX) >= touchSlop) {
                    scrollHorizontally = true
                    scrollVertically = false
                    directionLocked = true
                } else if (abs(sumY) >= touchSlop) {
                    scrollHorizontally = false
                    scrollVertically = true
                    directionLocked = true
                }
            }
        }
    }

    private var directionLocked = false

    /**
     * Row under the most recent ACTION_DOWN; its scroll group is the one horizontal scrolling
     * moves.
     */
    private var lastViewTouched: View?= null

    /**
     * Only observes touches; returning false means it never takes over the gesture.
     */
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                lastViewTouched = rv.findChildViewUnder(e.x, e.y)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }

    init {
        // Rows the helper adds get the current group offset and fade state at once, without
        // animation, so new or recycled rows match rows already on screen.
        stackedStickyScrollHelper.onViewAdded = onViewAdded@{ view, position ->
            if (adapter?.canScrollHorizontally(position) == true)
                handleViewScrollEffects(view as? DataTableItemFrameLayout ?: return@onViewAdded, position, true)
        }
    }

    var recyclerView: RecyclerView? = null

    /**
     * Start as true and are then driven by the scroll listener's direction lock.
     */
    var scrollVertically: Boolean = true
    var scrollHorizontally: Boolean = true

    /**
     * Listeners are added on attach and removed on detach, so the same instances are never
     * registered twice.
     */
    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view
        recyclerView?.addOnScrollListener(scrollListener)
        recyclerView?.addOnItemTouchListener(touchListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.removeOnItemTouchListener(touchListener)
        recyclerView = null
    }

    private var adapter: DataTableAdapter? = null
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        // A non-null adapter that is not a DataTableAdapter throws ClassCastException here. The
        // sticky adapter becomes null when the adapter lacks that interface.
        adapter = newAdapter as DataTableAdapter?
        stackedStickyScrollHelper.stickyHeaderAdapter = newAdapter as? StackedStickyHeaderAdapter
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        // Reports the largest stored group offset magnitude, or 0 when no group has been stored.
        return if (groupLeftMap.isNotEmpty()) groupLeftMap.maxOf { abs(it.value) } else 0
    }

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        return abs(maxHorizontalScroll)
    }

    override fun canScrollHorizontally(): Boolean = true
    override fun canScrollVertically(): Boolean = true
    override fun isAutoMeasureEnabled(): Boolean = true

    /**
     * Clamp bounds for horizontal scrolling: onLayoutChildren sets maxLeft to 0 and minLeft to
     * maxHorizontalScroll.
     */
    var maxLeft: Int = 0
    var minLeft: Int = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // SavedState handling...
        val pendingScrollPosition: Int? = pendingSavedState?.let {
            if (resetScrollRequested || it.anchorPosition >= (state?.itemCount ?: 0)) null else it.anchorPosition
        }

        val pendingScrollOffset: Int? = pendingSavedState?.let {
            if (resetScrollRequested || pendingScrollPosition == null) null else it.anchorOffset
        }

        // Group offsets are restored only together with a usable anchor, so offsets never come
        // back without their vertical position.
        if (!resetScrollRequested && pendingScrollPosition != null) {
            pendingSavedState?.horizontalScroll?.let {
                groupLeftMap.clear()
                groupLeftMap.putAll(it)
            }
        }

        // The helper places the rows first, because the width measurement below reads laid-out
        // children.
        stackedStickyScrollHelper.layoutChildren(recycler, state, pendingScrollPosition, pendingScrollOffset)

        // Skips sticky headers, which take the lowest child indices. Because of the return at the
        // end, only the first horizontally scrollable row measures content width and records its
        // group's left.
        for (i in stackedStickyScrollHelper.numStickyHeaders until childCount) {
            val child = getChildAt(i) ?: continue
            val position = getPosition(child)
            if (adapter?.canScrollHorizontally(position) == false) {
                continue
            }
            val frameLayout = child as ViewGroup
            // The frame's first child holds the scrolling content; its left is that row's current
            // offset.
            val itemList = frameLayout.getChildAt(0)
            val scrollGroupId = adapter?.getScrollGroupId(position) ?: RecyclerView.NO_ID.toInt()
            groupLeftMap[scrollGroupId] = itemList.left
            // furthest left the content can be moved, or 0 if it fits in the width
            val newMaxScroll = min(width - (itemList.right - itemList.left),0)
            var maxScrollChanged = false
            // When the content width changes outside a restore, every group returns to 0. For
            // example, a 400 px view with 1000 px content gives -600, and widening the view to 800
            // px gives -200, which triggers the reset.
            if (pendingSavedState == null && newMaxScroll != maxHorizontalScroll) {
                for (key in groupLeftMap.keys) {
                    groupLeftMap[key] = 0
                }
                maxScrollChanged = true
            }
            maxHorizontalScroll = newMaxScroll
            minLeft = maxHorizontalScroll
            maxLeft = 0
            if (maxScrollChanged) {
                // Repaints every visible row without animation, so rows laid out with old offsets
                // follow the reset.
                updateHorizontalScrollForNewMax()
            }
            return
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Saved state applies to one layout pass only.
        pendingSavedState = null
        resetScrollRequested = false
    }

    /**
     * Clearing the map makes getLeftForGroupId recreate each group at 0 during the repaint.
     */
    fun resetHorizontalScroll() {
        groupLeftMap.clear()
        updateHorizontalScrollForNewMax()
    }


    /**
     * Resets both axes: horizontal offsets now, and the vertical position at the next layout,
     * where the saved anchor is ignored.
     */
    fun resetScroll() {
        resetScrollRequested = true
        resetHorizontalScroll()
        stackedStickyScrollHelper.reset()
        requestLayout()
    }

    private fun updateHorizontalScrollForNewMax() {
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val position = getPosition(child)
            if (adapter?.canScrollHorizontally(position) != true) {
                continue
            }
            handleViewScrollEffects(child as? DataTableItemFrameLayout ?: continue, position, true)
        }
    }

    /**
     * Inserts 0 for unknown groups, so computeHorizontalScrollOffset and later reads see the
     * group.
     */
    private fun getLeftForGroupId(groupId: Int): Int {
        if (!groupLeftMap.contains(groupId)) groupLeftMap[groupId] = 0
        return groupLeftMap[groupId]!!
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (childCount == 0) {
            return 0
        }

        // When vertical is not locked, the full dy is reported as consumed even though nothing
        // moves.
        return if (!scrollVertically) dy else stackedStickyScrollHelper.handleVerticalScroll(dy, recycler, state)
    }

    /**
     * Vertical helper used by findOneVisibleChild to read padded bounds and decorated edges.
     */
    val helper = OrientationHelper.createVerticalHelper(this)

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (childCount == 0) {
            return 0
        }

        if (!scrollHorizontally) { return dx }

        // With no touched row or no adapter, the group falls back to NO_ID as an Int, which is -1.
        val scrollGroupId = lastViewTouched?.let {
            val position = getPosition(it)
            adapter?.getScrollGroupId(position)
        } ?: RecyclerView.NO_ID.toInt()

        var left = getLeftForGroupId(scrollGroupId)
        // Left moves opposite to dx. With left -100 and minLeft -600, dx 50 gives -150 and
        // consumes 50, while dx -200 clamps at 0 and consumes -100. A zero dx puts the group back
        // at 0.
        if (dx < 0) {
            // right
            left = min(maxLeft, left - dx)
        } else if (dx > 0) {
            // left
            left = max(minLeft, left - dx)
        } else {
            left = 0
        }
        // Snapshot taken before the update, so trigger effects can tell whether this step crossed
        // a fade threshold.
        val previousGroupLeftMap = groupLeftMap.toMap()
        val consumedOffset = getLeftForGroupId(scrollGroupId) - left
        groupLeftMap[scrollGroupId] = left

        // The range includes childCount, where getChildAt returns null and the loop continues.
        for (i in 0..childCount) {
            val child = getChildAt(i) ?: continue

            val position = getPosition(child)
            if (adapter?.canScrollHorizontally(position) == true) {
                handleViewScrollEffects(child as? DataTableItemFrameLayout ?: continue, position, false, previousGroupLeftMap)
            }
        }

        // Returning less than dx at a bound lets RecyclerView see that scrolling stopped at the
        // edge.
        return consumedOffset
    }

    /**
     * Applies a group's current offset to each direct child of a row according to its effect. By
     * default previous equals current, so trigger effects never animate unless a snapshot is
     * passed.
     */
    private fun handleViewScrollEffects(
        child: DataTableItemFrameLayout,
        position: Int,
        skipAnimations: Boolean = false,
        previousGroupLeftMap: Map<Int, Int> = groupLeftMap.toMap()
    ) {
        val scrollGroupId = adapter?.getScrollGroupId(position) ?: RecyclerView.NO_ID.toInt()
        val left = getLeftForGroupId(scrollGroupId)
        val previousLeft = previousGroupLeftMap[scrollGroupId] ?: 0
        for (view in child.children) {
            val params = view.layoutParams as? DataTableItemFrameLayout.LayoutParams

            when (params?.effect) {
                // Shifts by the gap between the target and current x, so the view lands on left: x
                // -40 and left -100 shift it by -60.
                DataTableEffect.SCROLL -> view.offsetLeftAndRight(left - view.x.toInt())
                DataTableEffect.FADE_IN -> {
                    // Linear ramp: with fadeScrollOffset 50, fadeScrollLength 100 and left -100,
                    // alpha is 0.5, and it caps at 1 from left -150.
                    view.alpha = min(
                        (abs(left) - params.fadeScrollOffset).toFloat() / params.fadeScrollLength,
                        1F
                    )
                }
                DataTableEffect.FADE_OUT -> {
                    view.alpha = max(
                        1 - (abs(left) - params.fadeScrollOffset).toFloat() / params.fadeScrollLength,
                        0F
                    )
                }
                // Trigger effects flip between 0 and 1 at fadeScrollOffset. They animate only when
                // the previous offset lay on the other side, so a crossing animates once rather
                // than on every scroll frame. With offset 80, moving from -60 to -90 fades in.
                DataTableEffect.TRIGGER_FADE_IN -> {
                    if (abs(left) >= params.fadeScrollOffset && view.alpha != 1F) {
                        if (skipAnimations) {
                            view.alpha = 1F
                        } else if (abs(previousLeft) < params.fadeScrollOffset) {
                            triggerFadeIn(view, params.fadeDuration)

                        }
                    } else if (abs(left) < params.fadeScrollOffset && view.alpha != 0F) {
                        if (skipAnimations) {
                            view.alpha = 0F
                        } else if (abs(previousLeft) >= params.fadeScrollOffset) {
                            triggerFadeOut(view, params.fadeDuration)
                        }
                    }
                }
                DataTableEffect.TRIGGER_FADE_OUT -> {
                    if (abs(left) >= params.fadeScrollOffset && view.alpha != 0F) {
                        if (skipAnimations) {
                            view.alpha = 0F
                        } else if (abs(previousLeft) < params.fadeScrollOffset) {
                            triggerFadeOut(view, params.fadeDuration)
                        }
                    } else if (abs(left) < params.fadeScrollOffset && view.alpha != 1F) {
                        if (skipAnimations) {
                            view.alpha = 1F
                        } else if (abs(previousLeft) >= params.fadeScrollOffset) {
                            triggerFadeIn(view, params.fadeDuration)

                        }
                    }
                }
                else -> {
                }
            }

            // handle specific view group effects
            when (view) {
                is DataTableItemList -> {

                    // List children get the same fade rules from their own params; there is no
                    // SCROLL case here, as they move with their list.
                    for (listView in view.children) {
                        val listParams = listView.layoutParams as? DataTableItemList.LayoutParams
                        when (listParams?.effect) {
                            DataTableItemList.DataTableEffect.FADE_IN -> {
                                listView.alpha = min(
                                    (abs(left) - listParams.fadeScrollOffset).toFloat() / listParams.fadeScrollLength,
                                    1F
                                )
                            }
                            DataTableItemList.DataTableEffect.FADE_OUT -> {
                                listView.alpha = max(
                                    1 - (abs(left) - listParams.fadeScrollOffset).toFloat() / listParams.fadeScrollLength,
                                    0F
                                )
                            }
                            DataTableItemList.DataTableEffect.TRIGGER_FADE_IN -> {
                                val scrollOffset = listParams.fadeScrollOffset
                                if (abs(left) >= scrollOffset && listView.alpha != 1F) {
                                    if (skipAnimations) {
                                        listView.alpha = 1F
                                    } else if (abs(previousLeft) < scrollOffset) {
                                        triggerFadeIn(listView, listParams.fadeDuration)
                                    }
                                } else if (abs(left) < scrollOffset && listView.alpha != 0F) {
                                    if (skipAnimations) {
                                        listView.alpha = 0F
                                    } else if (abs(previousLeft) >= scrollOffset) {
                                        triggerFadeOut(listView, listParams.fadeDuration)
                                    }
                                }
                            }
                            DataTableItemList.DataTableEffect.TRIGGER_FADE_OUT -> {
                                val scrollOffset = listParams.fadeScrollOffset
                                if (abs(left) >= scrollOffset && listView.alpha != 0F) {
                                    if (skipAnimations) {
                                        listView.alpha = 0F
                                    } else if (abs(previousLeft) < scrollOffset) {
                                        triggerFadeOut(listView, listParams.fadeDuration)
                                    }
                                } else if (abs(left) < scrollOffset && listView.alpha != 1F) {
                                    if (skipAnimations) {
                                        listView.alpha = 1F
                                    } else if (abs(previousLeft) >= scrollOffset) {
                                        triggerFadeIn(listView, listParams.fadeDuration)
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both animators default to 200 ms and animate alpha from its current value.
     */
    private fun triggerFadeIn(view: View, animDuration: Int = 200) {
        view.animate().alpha(1F).setDuration(animDuration.toLong()).start()
    }

    private fun triggerFadeOut(view: View, animDuration: Int = 200) {
        view.animate().alpha(0F).setDuration(animDuration.toLong()).start()
    }

    /**
     * Starts after the sticky headers and walks forward.
     */
    fun findFirstCompletelyVisibleItemPosition(): Int {
        val child = findOneVisibleChild(
            stackedStickyScrollHelper.numStickyHeaders,
            childCount,
            true,
            false
        )
        return if (child == null) RecyclerView.NO_POSITION else getPosition(child)
    }

    /**
     * Walks backward from the last child; the exclusive end numStickyHeaders - 1 keeps sticky
     * headers out.
     */
    fun findLastCompletelyVisibleItemPosition(): Int {
        val child = findOneVisibleChild(
            childCount - 1,
            stackedStickyScrollHelper.numStickyHeaders - 1,
            true,
            false
        )
        return if (child == null) RecyclerView.NO_POSITION else getPosition(child)
    }

    /**
     * Walks from fromIndex toward toIndex, excluding toIndex. A child counts as visible when it
     * overlaps the padded area and as complete when it lies inside it. With bounds 0–1000, a child
     * at 950–1050 is only partial. Both callers pass acceptPartiallyVisible as false, so they get
     * a complete child or null.
     */
    private fun findOneVisibleChild(
        fromIndex: Int,
        toIndex: Int,
        completelyVisible: Boolean,
        acceptPartiallyVisible: Boolean
    ): View? {
        val start = helper.startAfterPadding
        val end = helper.endAfterPadding
        val next = if (toIndex > fromIndex) 1 else -1
        var partiallyVisible: View? = null
        var i = fromIndex
        while (i != toIndex) {
            val child = getChildAt(i)!!
            val childStart = helper.getDecoratedStart(child)
            val childEnd = helper.getDecoratedEnd(child)
            if (childStart < end && childEnd > start) {
                if (!completelyVisible) {
                    return child
                }
                if (childStart >= start && childEnd <= end) {
                    return child
                } else if (acceptPartiallyVisible && partiallyVisible == null) {
                    partiallyVisible = child
                }
            }
            i += next
        }
        return partiallyVisible
    }

    override fun getBottomStickyHeaderView(): View? = stackedStickyScrollHelper.getBottomStickyHeaderView()

    override fun stickyHeadersAreFullyExpanded(): Boolean = stackedStickyScrollHelper.stickyHeadersAreFullyExpanded()

    /**
     * anchorPosition -1 marks a state saved with no children.
     */
    class SavedState : Parcelable {
        var anchorPosition = 0
        var anchorOffset = 0
        var horizontalScroll = hashMapOf<Int,Int>()

        fun hasValidAnchor(): Boolean {
            return anchorPosition >= 0
        }

        fun invalidateAnchor() {
            anchorPosition = -1
        }

        constructor() {
            // Used during save
        }

        constructor(other: SavedState) {
            anchorPosition = other.anchorPosition
            anchorOffset = other.anchorOffset
            // The copy shares the other state's map instance rather than copying it.
            horizontalScroll = other.horizontalScroll
        }

        constructor(input: Parcel) {
            anchorPosition = input.readInt()
            anchorOffset = input.readInt()
            // The read order must mirror writeToParcel; a missing or mistyped map becomes empty.
            horizontalScroll = input.readSerializable() as? HashMap<Int, Int> ?: hashMapOf<Int,Int>()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(anchorPosition)
            dest.writeInt(anchorOffset)
            dest.writeSerializable(horizontalScroll)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The anchor is the first non-sticky position with its top as offset. If children exist but no
     * such position does, the state keeps position 0 and offset 0.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val state = SavedState()

        if (childCount > 0) {
            val firstVisiblePosition = stackedStickyScrollHelper.firstNonStickyPosition
            if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                val anchorView = findViewByPosition(firstVisiblePosition)

                state.anchorPosition = firstVisiblePosition
                state.anchorOffset = anchorView?.top ?: 0
                state.horizontalScroll = HashMap(groupLeftMap)
            }
        } else {
            state.invalidateAnchor()
        }

        return state
    }

    /**
     * Restoring is deferred: the state is held until the next layout pass applies it.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)

        if (state is SavedState) {
            pendingSavedState = state
            requestLayout()
        }
    }
}
