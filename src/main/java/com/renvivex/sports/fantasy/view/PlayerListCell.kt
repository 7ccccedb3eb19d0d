/*
 * Hosts a vertical container of player rows inside an inflated layout. Callers append rows one at
 * a time and can read back or count only the children that are player rows.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import com.renvivex.sports.fantasy.databinding.ViewPlayerListCellBinding

class PlayerListCell(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflating with attachToRoot set to true makes the layout's root a child of this cell, so no
     * separate addView is needed.
     */
    private val binding = ViewPlayerListCellBinding.inflate(LayoutInflater.from(context), this, true)

    fun addPlayerViewToList(view: PlayerListPlayerView) {
        binding.playerList.addView(view)
    }

    /**
     * Children of any other type in the container are skipped here and in the count below, so both
     * cover player rows only.
     */
    fun getPlayerViews(): List<PlayerListPlayerView> =
        binding.playerList.children.mapNotNull { it as? PlayerListPlayerView }.toList()

    fun getNumPlayerViews() = binding.playerList.children.filterIsInstance<PlayerListPlayerView>().count()
}
