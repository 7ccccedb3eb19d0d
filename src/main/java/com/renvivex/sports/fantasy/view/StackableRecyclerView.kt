package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView] that is resizable when placed in a [RecyclerViewStackContainer].
 * Standalone, it is functionally identical to a default RecyclerView.
 *
 * This class relies on the parent [RecyclerViewStackContainer] to determine the
 * measured height of the [StackableRecyclerView] to bound its
 * onMeasure call within.
 */
class StackableRecyclerView(context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet) {
    /**
     * Caps the height at the nearest RecyclerViewStackContainer ancestor's measured height, so the
     * list can shrink to its content but never grow past the container.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val parentHeight = (getParentStackView()?.measuredHeight ?: 0)
        // Zero means no container ancestor, or one not yet measured; the incoming spec is then
        // used unchanged, as in a plain RecyclerView.
        if (parentHeight != 0) {
            super.onMeasure(
                widthSpec,
                MeasureSpec.makeMeasureSpec(
                    parentHeight,
                    MeasureSpec.AT_MOST
                )
            )
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }

    /**
     * Walks every ancestor, not only the direct parent, and returns the nearest container; stops
     * at the first parent that is not a View.
     */
    private fun getParentStackView(): RecyclerViewStackContainer? {
        var ancestor: View? = this
        while (ancestor?.parent != null) {
            val parent = ancestor.parent
            ancestor = parent as? View
            if (ancestor is RecyclerViewStackContainer) {
                return ancestor
            }
        }
        return null
    }
}
