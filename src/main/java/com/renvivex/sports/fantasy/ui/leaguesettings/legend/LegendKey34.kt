/*
 * Returns the non-null result of the key function for the item at an index.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

class LegendKey34(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
