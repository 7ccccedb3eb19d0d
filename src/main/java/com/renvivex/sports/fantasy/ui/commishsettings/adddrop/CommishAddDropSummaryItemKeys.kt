/*
 * Adapts a key function that takes an index and an item into one that takes only the index, by
 * looking up the item at that index first.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

class CommishAddDropSummaryItemKeys(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
): Function1<Int, Any>{
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
