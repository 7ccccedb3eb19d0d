/*
 * Maps a list index to the key that key computes for that element.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

class LegendKeyLambda6(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
