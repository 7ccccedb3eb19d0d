/*
 * Maps a list index to the key that key yields for that item.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

internal class LegendItemKey2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override operator fun invoke(index: Int) = key(items[index])
}
