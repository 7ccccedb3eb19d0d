/*
 * A titled container view that takes its title from the ListLobbySection XML attribute or from
 * sectionTitle, and whose setItems swaps in a caller-built list of child views.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewLobbySectionBinding

class LobbySection(context: Context, attrs: AttributeSet? = null) : FrameLayout(
    context,
    attrs
) {
    /**
     * Declared before the init block so that the sectionTitle setter, which runs during init,
     * finds the inflated header.
     */
    private val binding = ViewLobbySectionBinding.inflate(LayoutInflater.from(context), this, true)

    var sectionTitle: String? = null
        set(value) {
            binding.header.setTitle(value)
            field = value
        }

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ListLobbySection,
            0,
            0
        )
        try {
            // Assigning through the property runs its setter, so an XML title reaches the header;
            // a missing attribute gives null.
            sectionTitle = attributes.getString(R.styleable.ListLobbySection_title)
        } finally {
            // The typed array is recycled in finally, so it is released even if reading the title
            // throws.
            attributes.recycle()
        }
    }

    fun setItems(items: List<View>) {
        // Clearing first makes each call replace the previous items; an empty list leaves the
        // section with no items.
        binding.items.removeAllViews()
        items.forEach(binding.items::addView)
    }
}
