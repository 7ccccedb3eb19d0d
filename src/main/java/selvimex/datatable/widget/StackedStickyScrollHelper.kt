package selvimex.datatable.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/** Helper for RecyclerView.LayoutManager to implement a stacked sticky headers list */
class StackedStickyScrollHelper(
  private val layoutManager: RecyclerView.LayoutManager,
  private val preloadExtraViewCount: Int = 0,
) {

  /** Adapter for getting use layout metadata */
  var stickyHeaderAdapter: StackedStickyHeaderAdapter? = null

  /** The number of sticky header views attached at the start of the layout manager's children */
  var numStickyHeaders: Int = 0
    private set

  /** When a view is added, this callback will be invoked with the view and its adapter position */
  var onViewAdded: ((view: View, adapterPosition: Int) -> Unit)? = null

  private var prevFirstNonStickyPosition = 0
  private var prevTopStickyPosition = -1

  val firstNonStickyPosition: Int
    get() {
      val child: View? = layoutManager.getChildAt(numStickyHeaders)
      return if (child != null) {
        layoutManager.getPosition(child)
      } else {
        RecyclerView.NO_POSITION
      }
    }

  val topStickyPosition: Int
    get() {
      val child = if (numStickyHeaders > 0) layoutManager.getChildAt(0) else null
      return child?.let(layoutManager::getPosition) ?: RecyclerView.NO_POSITION
    }

  /**
   * Goes through all the currently attached views and adds back all the headers. Also finds the
   * positions of the sticky headers then it will add them. If there is a hierarchy of sticky
   * headers, it will also add their parents as well.
   *
   * @param topViewPos Optional parameter to force if the top view is any position. If this is left
   *   as null, it will use the current first non-sticky view
   * @param topViewPosOffset Optional parameter to force the top view's offset higher or lower
   */
  fun layoutChildren(
    recycler: RecyclerView.Recycler?,
    state: RecyclerView.State?,
    topViewPos: Int? = null,
    topViewPosOffset: Int? = null,
  ) {
    // Detach all views temporarily and add them back as needed.
    val heightMinusPadding = layoutManager.height - layoutManager.paddingBottom
    var currentHeight: Int = topViewPosOffset ?: layoutManager.paddingTop
    var firstNonStickyPosition: Int = topViewPos ?: this.firstNonStickyPosition
    val firstNonStickyView = if (layoutManager.childCount > 0) layoutManager.getChildAt(numStickyHeaders) else null

    // The current top of the first non-sticky view is kept only when a position was forced or the
    // same view is still on top. Otherwise layout restarts from the previous top header, or from
    // position 0.
    if (firstNonStickyPosition != RecyclerView.NO_POSITION &&
      // Only deviate from the RV scroll position if we're not the initial top view, or we are the
      // top view and the current top view is still the top view:
      (topViewPos != null || firstNonStickyPosition == prevFirstNonStickyPosition)
    ) {
      currentHeight = firstNonStickyView?.let(View::getTop) ?: currentHeight
    } else {
      // Fall back to the previous top sticky position, or to the start of the list
      firstNonStickyPosition = topStickyPosition
      if (firstNonStickyPosition != RecyclerView.NO_POSITION && firstNonStickyPosition == prevTopStickyPosition) {
        prevFirstNonStickyPosition = firstNonStickyPosition
      } else {
        prevFirstNonStickyPosition = 0
        firstNonStickyPosition = 0
      }
    }

    layoutManager.detachAndScrapAttachedViews(recycler!!)
    numStickyHeaders = 0
    val paddingLeft = layoutManager.paddingLeft
    val maxItemCount = state!!.itemCount
    var adapterPos = firstNonStickyPosition
    var extraViews = 0
    var viewsAdded = 0
    var bottom = 0

    var alignTopToView: Int? = null
    // Views keep being added past the bottom edge until preloadExtraViewCount extra views exist.
    // An extra view is counted only once the height is strictly past the edge.
    while (adapterPos < maxItemCount && (currentHeight < heightMinusPadding || extraViews < preloadExtraViewCount)) {
      if (currentHeight > heightMinusPadding) {
        extraViews++
      }
      val view = recycler.getViewForPosition(adapterPos)
      // The index is viewsAdded because all headers were scrapped, so list views start at index 0
      // in adapter order.
      layoutManager.addView(view, viewsAdded)
      layoutManager.measureChildWithMargins(view, 0, 0)

      bottom = currentHeight + layoutManager.getDecoratedMeasuredHeight(view)
      layoutManager.layoutDecorated(
        view,
        paddingLeft,
        currentHeight,
        paddingLeft + layoutManager.getDecoratedMeasuredWidth(view),
        bottom,
      )

      // Records the top of the first sticky item laid out, which caps how far the rebuilt headers
      // are pushed down. Without a sticky item, the layout height is used as the cap, which does
      // not limit it.
      if (alignTopToView == null && stickyHeaderAdapter?.isItemSticky(adapterPos) == true) {
        alignTopToView = currentHeight
      }
      viewsAdded++
      onViewAdded?.invoke(view, adapterPos)
      currentHeight = bottom
      adapterPos++
    }

    var stickyPosAbove: Int? = findStickyPosAbove(firstNonStickyPosition)
    // With numStickyHeaders at 0 after the scrap, every header found further up is inserted at
    // index 0. Parents therefore end up above their children, and all non-sticky views shift down
    // by one index each time.
    val initialStickyInsert = max(0, numStickyHeaders)
    var stickyLevel: Int? = null
    while (stickyPosAbove != null) {
      val oldStickyLevel = stickyHeaderAdapter?.getStickyLevel(stickyPosAbove) ?: 0
      // Walking upward, a header is added only if its level is lower than every level already
      // added. Siblings and deeper headers are skipped, so only the chain of parents is stuck.
      if (stickyLevel == null || stickyLevel > oldStickyLevel) {
        stickyLevel = oldStickyLevel
        // The header's bottom is placed at 0, fully above the top edge; scrollStickyViewsIntoView
        // below then lowers it into view.
        addStickyViewForPos(stickyPosAbove, initialStickyInsert, 0, recycler)
      }
      stickyPosAbove = findStickyPosAbove(stickyPosAbove)
    }

    // Push the sticky headers down, at most to the top of the first laid out sticky item
    scrollStickyViewsIntoView(alignTopToView ?: layoutManager.height)

    prevTopStickyPosition = topStickyPosition
    reassignZValues()

    // If the laid out views end above the bottom edge, scroll back to fill the gap
    if (bottom < heightMinusPadding) {
      handleVerticalScroll(bottom - heightMinusPadding, recycler, state)
    }

    // if the focused view isn't complete within the bounds
    if (layoutManager.focusedChild != null && layoutManager.focusedChild!!.bottom > heightMinusPadding) {
      handleVerticalScroll(layoutManager.focusedChild!!.bottom - heightMinusPadding, recycler, state)
    }
  }

  /**
   * An implementation of the [RecyclerView.LayoutManager.scrollVerticallyBy] method. This function
   * handles the overscroll logic, and keeping all the headers properly drawn on the screen.
   */
  fun handleVerticalScroll(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
    // Do nothing if there are no children, or if a null recycler is passed.
    if (layoutManager.childCount == 0 || recycler == null) {
      return 0
    }

    var scrolled = 0
    // Scrolling up, towards the beginning of the list
    if (dy < 0) {
      while (scrolled > dy) {
        // Get the top non-sticky view, the view above it may need to be added.
        val topView = layoutManager.getChildAt(numStickyHeaders) ?: break
        val topAdapterPosition = layoutManager.getPosition(topView)
        // With no headers this asks for index -1. No view comes back, and the else branch of the
        // when applies.
        val bottomSticky = layoutManager.getChildAt(numStickyHeaders - 1)
        val expandedStickyHeight = getExpandedStickyHeight()
        val scrollBy =
          when {
            // While collapsed headers are shorter than their expanded height, the scroll is
            // allowed to cover the larger of the gap above the top view and the remaining
            // expansion. Every branch is capped at the scroll still left, scrolled - dy.
            numStickyHeaders > 1 && bottomSticky != null && bottomSticky.bottom < expandedStickyHeight -> {
              maxOf(
                bottomSticky.bottom - layoutManager.getDecoratedTop(topView),
                expandedStickyHeight - bottomSticky.bottom,
              )
            }
            bottomSticky != null -> maxOf(bottomSticky.bottom - layoutManager.getDecoratedTop(topView), 0)
            else -> maxOf(-layoutManager.getDecoratedTop(topView), 0)
          }.let { min(scrolled - dy, it) }

        scrolled -= scrollBy
        moveViewsDown(recycler, scrollBy)
        scrollStickyViewsIntoView(scrolled)

        if (scrolled <= dy || topAdapterPosition <= 0) break
        addViewAbove(recycler, topView, topAdapterPosition, topAdapterPosition - 1)
      }
    } else if (dy > 0) {
      // Bottom edge of the visible area
      val heightMinusPadding = layoutManager.height - layoutManager.paddingBottom
      // Do the opposite of the negative scrolling.
      while (scrolled < dy) {
        val bottomView = layoutManager.getChildAt(layoutManager.childCount - 1) ?: break
        val bottomAdapterPosition = layoutManager.getPosition(bottomView)
        // Moves up only by what still hides below the bottom edge, capped at the remaining dy.
        // Example: dy 50 and a bottom view 20 px past the edge moves 20, then a new view is added
        // and the loop continues. A fully visible last item moves 0, so less than dy is returned
        // at the end of the list.
        val amtOfUnseenScroll = -minOf(dy - scrolled, max(layoutManager.getDecoratedBottom(bottomView) - heightMinusPadding, 0))
        scrolled -= amtOfUnseenScroll
        moveViewsUp(recycler, amtOfUnseenScroll)
        if (scrolled >= dy || state!!.itemCount <= bottomAdapterPosition + 1) {
          break
        }
        addViewBelow(recycler, bottomView, bottomAdapterPosition + 1)
      }
    }

    reassignZValues()
    // Stored so the next layoutChildren call can tell whether the same view is still on top and
    // keep its offset.
    prevFirstNonStickyPosition = firstNonStickyPosition
    prevTopStickyPosition = topStickyPosition
    return scrolled
  }

  /** Moves the views up a certain amount of pixels and handles the sticky headers properly. */
  private fun moveViewsUp(recycler: RecyclerView.Recycler, scrollBy: Int) {
    var previousBottom = layoutManager.getChildAt(numStickyHeaders - 1)?.bottom ?: 0
    var currentCount = layoutManager.childCount
    var i = numStickyHeaders
    while (i < currentCount) {
      val child = layoutManager.getChildAt(i)
      if (child != null) {
        child.offsetTopAndBottom(scrollBy)
        val newTop = layoutManager.getDecoratedTop(child)
        // A child whose top reaches the bottom of the lowest header (or 0 with no headers) has
        // entered the sticky area.
        if (newTop <= previousBottom) {
          // The child reached the sticky area
          val adapterPosition = layoutManager.getPosition(child)
          if (stickyHeaderAdapter?.isItemSticky(adapterPosition) != true) {
            // Check if this item clears the sticky headers, and if it does then push the headers
            // up with it and remove them once it reaches the top.
            if (stickyHeaderAdapter?.doesItemClearSticky(adapterPosition) == true) {
              if (numStickyHeaders != 0) {
                for (node in numStickyHeaders - 1 downTo 0) {
                  val view = layoutManager.getChildAt(node) ?: continue
                  if (newTop > view.bottom) {
                    break
                  }
                  if (child.top <= 0) {
                    // Remove all the sticky headers
                    for (removePos in numStickyHeaders - 1 downTo 0) {
                      layoutManager.removeAndRecycleViewAt(removePos, recycler)
                      currentCount--
                      i--
                      numStickyHeaders--
                    }
                    previousBottom = 0
                    break
                  }
                  view.offsetTopAndBottom(child.top - view.bottom)
                }
              }
              if (layoutManager.getDecoratedBottom(child) <= 0) {
                layoutManager.removeAndRecycleViewAt(i, recycler)
                i--
                currentCount--
              }
            } else if (layoutManager.getDecoratedBottom(child) <= previousBottom) {
              // Remove this view
              layoutManager.removeAndRecycleViewAt(i, recycler)
              i--
              currentCount--
            }
            i++
            continue
          }
          // With no headers, this child is pinned at previousBottom and becomes the first header.
          if (numStickyHeaders == 0) {
            numStickyHeaders++
            child.offsetTopAndBottom(previousBottom - child.top)
            previousBottom = child.bottom
          } else {
            // Figure out if there are other sticky headers in the same "hierarchy" as this one
            val thisStickyLevel = stickyHeaderAdapter!!.getStickyLevel(adapterPosition)
            for (j in numStickyHeaders - 1 downTo 0) {
              val sticky = layoutManager.getChildAt(j) ?: continue
              // Headers whose bottom is above the child's top are not touched, and the scan stops
              // there.
              if (newTop > sticky.bottom) {
                break
              }
              val adapterPos = layoutManager.getPosition(sticky)
              val newStickyLevel = stickyHeaderAdapter!!.getStickyLevel(adapterPos)
              // Same level: the child pushes header j up and, once at the bottom of the header
              // above, replaces j and all headers below it.
              if (newStickyLevel == thisStickyLevel) {
                // Bottom of the header above the one being replaced
                val lastLoc: Int = if (j > 0) {
                  layoutManager.getChildAt(j - 1)!!.bottom
                } else {
                  0
                }
                if (child.top <= lastLoc) {
                  child.offsetTopAndBottom(lastLoc - child.top)

                  // Remove the replaced header and everything below it.
                  if (j <= numStickyHeaders - 1) {
                    for (removePos in numStickyHeaders - 1 downTo j) {
                      layoutManager.removeAndRecycleViewAt(removePos, recycler)
                      currentCount--
                      i--
                      numStickyHeaders--
                    }
                  }
                  numStickyHeaders++
                  previousBottom = child.bottom
                  break
                }
                sticky.offsetTopAndBottom(child.top - sticky.bottom)
              } else if (thisStickyLevel < newStickyLevel) {
                if (child.top <= 0) {
                  child.offsetTopAndBottom(-child.top)

                  // Remove all the sticky headers.
                  for (removePos in numStickyHeaders - 1 downTo 0) {
                    layoutManager.removeAndRecycleViewAt(removePos, recycler)
                    currentCount--
                    i--
                    numStickyHeaders--
                  }
                  numStickyHeaders++
                  previousBottom = child.bottom
                  break
                }
                sticky.offsetTopAndBottom(child.top - sticky.bottom)
              } else if (child.top <= sticky.bottom) {
                if (j < numStickyHeaders - 1) {
                  // Remove the headers below header j.
                  for (removePos in numStickyHeaders - 1 downTo j + 1) {
                    layoutManager.removeAndRecycleViewAt(removePos, recycler)
                    currentCount--
                    i--
                    numStickyHeaders--
                  }
                }

                numStickyHeaders++
                // This shifts it so that it is flush with the bottom of the sticky header
                child.offsetTopAndBottom(sticky.bottom - child.top)
                previousBottom = child.bottom
                break
              }
            }
          }
        }
      }
      i++
    }
  }

  /** Move views down by a certain scroll amount and check if one should be added again */
  private fun moveViewsDown(recycler: RecyclerView.Recycler, scrollBy: Int) {
    // Make the sticky header views flush with the top of the screen, to make the push/overdraw
    // look correct
    scrollStickyViewsIntoView(scrollBy)

    var currentCount = layoutManager.childCount
    var i = numStickyHeaders
    while (i < currentCount) {
      layoutManager.getChildAt(i)?.also {
        it.offsetTopAndBottom(scrollBy)
        // Views are recycled only once their top passes the full layout height, not the padded
        // bottom edge.
        if (layoutManager.getDecoratedTop(it) > layoutManager.height) {
          layoutManager.removeAndRecycleViewAt(i, recycler)
          currentCount--
          i--
        }
      }
      i++
    }
  }

  /** Adds a new view for a new position below the given bottom view */
  private fun addViewBelow(recycler: RecyclerView.Recycler, bottomView: View, newPos: Int) {
    // Add new view
    val newView = recycler.getViewForPosition(newPos)
    val prevBottom = layoutManager.getDecoratedBottom(bottomView)
    layoutManager.addView(newView)
    layoutManager.measureChildWithMargins(newView, 0, 0)
    val paddingLeft = layoutManager.paddingLeft
    layoutManager.layoutDecorated(
      newView,
      paddingLeft,
      prevBottom,
      paddingLeft + layoutManager.getDecoratedMeasuredWidth(newView),
      prevBottom + layoutManager.getDecoratedMeasuredHeight(newView),
    )
    onViewAdded?.invoke(newView, newPos)
  }

  /** Adds a new view to place above the given top view and index */
  private fun addViewAbove(recycler: RecyclerView.Recycler, topView: View, topPos: Int, newPos: Int) {
    val removeView = layoutManager.getChildAt(numStickyHeaders - 1)
    val remove = removeView?.let(layoutManager::getPosition)

    // The new position is not the current bottom header, so a regular list view is added above the
    // top view.
    if (remove == null || newPos != remove) {
      // Check if this item clears the sticky headers
      if (stickyHeaderAdapter != null &&
        stickyHeaderAdapter!!.doesItemClearSticky(topPos) &&
        numStickyHeaders == 0
      ) {
        val currentVis = layoutManager.getDecoratedTop(topView)

        var stickyLevel: Int? = null
        var foundStickyPos: Int? = findStickyPosAbove(topPos)
        val initialStickyInsert: Int = max(0, numStickyHeaders)
        while (foundStickyPos != null) {
          val oldStickyLevel = stickyHeaderAdapter?.getStickyLevel(foundStickyPos) ?: 0
          if (stickyLevel == null || stickyLevel > oldStickyLevel) {
            stickyLevel = oldStickyLevel
            addStickyViewForPos(foundStickyPos, initialStickyInsert, currentVis, recycler)
          }
          foundStickyPos = findStickyPosAbove(foundStickyPos)
        }
        scrollStickyViewsIntoView(currentVis)
        return
      }
      val newView = recycler.getViewForPosition(newPos)
      layoutManager.addView(newView, numStickyHeaders)
      layoutManager.measureChildWithMargins(newView, 0, 0)
      val paddingLeft = layoutManager.paddingLeft
      val nextTop = layoutManager.getDecoratedTop(topView)
      layoutManager.layoutDecorated(
        newView,
        paddingLeft,
        nextTop - layoutManager.getDecoratedMeasuredHeight(newView),
        paddingLeft + layoutManager.getDecoratedMeasuredWidth(newView),
        nextTop,
      )
      onViewAdded?.invoke(newView, newPos)
      return
    }

    // The new position is the bottom sticky header itself. Once the top view is below it, the
    // header is no longer stuck and moves back into the list above the top view.
    val nextTop = layoutManager.getDecoratedTop(topView)
    val bottomOfRemove = layoutManager.getDecoratedBottom(removeView!!)
    // The header stays stuck until the top view has moved below its bottom.
    if (topView.top < removeView.bottom) {
      return
    }

    // Now, we move the view to the top and potentially add more headers to compensate.
    removeView.offsetTopAndBottom(nextTop - bottomOfRemove)

    // Now we should really check for needed sticky headers
    val oldStickyView = layoutManager.getChildAt(numStickyHeaders-- - 2)
    val oldStickyPos: Int? = oldStickyView?.let(layoutManager::getPosition)
    val oldStickyBottom: Int = oldStickyView?.let(layoutManager::getDecoratedBottom) ?: 0
    val oldStickyLevel: Int? = oldStickyPos?.let { stickyHeaderAdapter?.getStickyLevel(it) }

    var newStickyPosAbove = findStickyPosAbove(remove)
    var stickyLevel: Int? = null

    // Don't continue trying to find sticky positions above if you're out of views to check or
    // the found sticky position is not below the remaining bottom sticky view.
    val initialStickyInsert = max(0, numStickyHeaders)
    // The search stops at the remaining bottom header's position. Only headers deeper than that
    // header's level are added.
    while (newStickyPosAbove != null && (oldStickyPos == null || newStickyPosAbove > oldStickyPos)) {
      val curStickyLevel = stickyHeaderAdapter?.getStickyLevel(newStickyPosAbove) ?: 0
      if ((oldStickyLevel == null || oldStickyLevel < curStickyLevel) &&
        (stickyLevel == null || stickyLevel > curStickyLevel)
      ) {
        stickyLevel = curStickyLevel
        addStickyViewForPos(newStickyPosAbove, initialStickyInsert, oldStickyBottom, recycler)
      }
      newStickyPosAbove = findStickyPosAbove(newStickyPosAbove)
    }
    scrollStickyViewsIntoView(removeView.top - oldStickyBottom)
  }

  /**
   * Shifts the sticky header views down by up to [desiredScroll] px, so that each header sits
   * below the one above it and the top-most one does not go above the top edge.
   */
  private fun scrollStickyViewsIntoView(desiredScroll: Int) {
    if (desiredScroll <= 0) {
      return
    }

    var scroll = desiredScroll
    // Each header is lowered by at most the gap to the bottom of the header above it (for the
    // first, by at most its distance above the top edge), and everything below it moves with it.
    // Example: desiredScroll 30, header 0 at top -20, gap 15 under header 0: all headers move 20,
    // then headers 1 and below move the remaining 10.
    for (i in 0 until numStickyHeaders) {
      if (scroll <= 0) {
        break
      }

      layoutManager.getChildAt(i)?.also {
        val oldScroll: Int = if (i > 0) {
          val bottomView = layoutManager.getChildAt(i - 1)!!
          bottomView.bottom - it.top
        } else {
          // Do not allow the view to go positive
          max(-it.top, 0)
        }.let { diff -> min(diff, scroll) }
        for (j in i until numStickyHeaders) {
          layoutManager.getChildAt(j)?.offsetTopAndBottom(oldScroll)
        }
        scroll -= oldScroll
      }
    }
  }

  /**
   * Finds the sticky position above the given position, looping down to the first position.
   * Returns null if there is no sticky position, or an item clearing the sticky headers comes first
   */
  private fun findStickyPosAbove(firstPosition: Int): Int? {
    if (firstPosition == 0) {
      // Just quit early, don't even begin searching.
      return null
    }
    for (i in firstPosition - 1 downTo 0) {
      // An item that is both sticky and clearing counts as sticky, because that check comes first.
      if (stickyHeaderAdapter?.isItemSticky(i) == true) {
        return i
      }
      if (stickyHeaderAdapter?.doesItemClearSticky(i) == true) {
        // An item which clears the sticky headers, so nothing above it can be stuck below it.
        return null
      }
    }
    // No sticky item above this position.
    return null
  }

  /** Adds a sticky header for this position, with its bottom at [currentTop] */
  private fun addStickyViewForPos(pos: Int, initialStickyInsert: Int, currentTop: Int, recycler: RecyclerView.Recycler) {
    val newView = recycler.getViewForPosition(pos)
    layoutManager.addView(newView, initialStickyInsert)
    layoutManager.measureChildWithMargins(newView, 0, 0)
    val height = layoutManager.getDecoratedMeasuredHeight(newView)
    layoutManager.layoutDecorated(
      newView,
      layoutManager.paddingLeft,
      currentTop - height,
      layoutManager.paddingLeft + layoutManager.getDecoratedMeasuredWidth(newView),
      currentTop,
    )
    numStickyHeaders++
    onViewAdded?.invoke(newView, pos)
  }

  /** Go through every view, and make sure that the sticky headers are above the others */
  private fun reassignZValues() {
    for (i in 0 until layoutManager.childCount) {
      val view = layoutManager.getChildAt(i)
      // Headers get z values numStickyHeaders down to 1, for example 3, 2, 1, so upper headers
      // draw over lower ones and all headers draw over list items at 0.
      view?.z =
        if (i < numStickyHeaders) {
          (numStickyHeaders - i).toFloat()
        } else {
          NON_STICKY_Z_VALUE
        }
    }
  }

  fun getBottomStickyHeaderView(): View? =
    if (numStickyHeaders > 0) {
      layoutManager.getChildAt(numStickyHeaders - 1)
    } else {
      null
    }

  fun stickyHeadersAreFullyExpanded(): Boolean {
    val bottomSticky = getBottomStickyHeaderView() ?: return false

    val topView = if (numStickyHeaders >= 2) {
      layoutManager.getChildAt(numStickyHeaders - 2) ?: return false
    } else {
      null
    }

    val topBottom = topView?.bottom ?: 0

    // Expanded means the bottom header is not overlapped by the header above it. With only one
    // header, its top must be at 0 or below.
    return bottomSticky.top >= topBottom
  }

  /** Returns the summed height of all the sticky headers, as if fully expanded */
  private fun getExpandedStickyHeight(): Int {
    var height = 0
    for (i in numStickyHeaders - 1 downTo 0) {
      // Uses undecorated view heights.
      height += layoutManager.getChildAt(i)?.height ?: 0
    }
    return height
  }

  /** Reset this helper back to its default values. */
  fun reset() {
    prevFirstNonStickyPosition = 0
    prevTopStickyPosition = RecyclerView.NO_POSITION
    numStickyHeaders = 0
  }

  companion object {
    private const val NON_STICKY_Z_VALUE = 0f
  }
}
