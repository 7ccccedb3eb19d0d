package com.renvivex.sports.fantasy.widget.scoringpreview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import com.renvivex.sports.fantasy.R

/**
 * Vertical list of ScoringPreviewViews keyed by position. Views are hidden, never removed, and
 * reused on the next request for the same position.
 */
class ScoringPreviewGroupView : LinearLayout {
    var mPreviews: SparseArrayCompat<ScoringPreviewView> = SparseArrayCompat()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        orientation = VERTICAL
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    /**
     * Make all existing ScoringPreviews invisible
     */
    fun clear() {
        for (i in 0 until mPreviews.size()) {
            val view = mPreviews[mPreviews.keyAt(i)]
            // Only inflated views are ever put into mPreviews, so no entry is null.
            view!!.visibility = View.GONE
        }
    }


    /**
     * Returns the ScoringPreview at the specified position
     * If no ScoringPreview currently exists at that position, a
     * new ScoringPreview will be created
     *
     * All returned ScoringPreviews will have visibility==true
     *
     * @param position 0 indexed position
     * @return ScoringPreviewView found at the specified position
     */
    fun getOrCreateScoringPreview(position: Int): ScoringPreviewView {
        var view = mPreviews.get(position)
        if (null == view) {
            // With a null root the container's root layout_ attributes are dropped and addView
            // applies LinearLayout defaults. Children are appended in creation order, so on-screen
            // order follows creation order, not position.
            val container = View.inflate(context,
                    R.layout.include_scoring_preview, null)
            addView(container)
            // Throws if the layout has no ScoringPreviewView with this id, so the returned view is
            // never null.
            view = container.findViewById<ScoringPreviewView>(R.id.scoring_preview) as ScoringPreviewView
            mPreviews.put(position, view)
        }
        view!!.visibility = View.VISIBLE
        return view
    }
}
