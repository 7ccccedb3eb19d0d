/*
 * Holds the views for one news row and switches its body text between three lines and unlimited
 * lines on tap. Each toggle is recorded in the adapter's shared SparseBooleanArray under the row's
 * layout position, so the state survives rebinding.
 */
package com.renvivex.sports.fantasy.ui.profile.news

import android.util.SparseBooleanArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.databinding.ListItemProfileNewsBinding

class NewsViewHolder(val binding: ListItemProfileNewsBinding, private val mExpandedText: SparseBooleanArray) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Expansion is read from the current maxLines rather than stored, so it reflects whatever the
     * adapter or the layout last set.
     */
    val isTextExpanded: Boolean
        get() = binding.text.maxLines > COLLAPSED_MAX_LINES

    init {
        itemView.setOnClickListener(CollapseExpandClickListener())
    }

    inner class CollapseExpandClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (isTextExpanded) {
                collapseNewsText()
                mExpandedText.put(layoutPosition, false)
            } else {
                expandNewsText()
                mExpandedText.put(layoutPosition, true)
            }
        }
    }

    fun expandNewsText() {
        if (!isTextExpanded)
            binding.text.maxLines = Integer.MAX_VALUE
    }

    fun collapseNewsText() {
        if (isTextExpanded)
            binding.text.maxLines = COLLAPSED_MAX_LINES
    }

    companion object {

        private const val COLLAPSED_MAX_LINES = 3
    }
}
