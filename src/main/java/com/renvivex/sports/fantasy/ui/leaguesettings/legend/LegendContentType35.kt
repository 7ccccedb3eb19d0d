/*
 * Looks up the item at an index and returns whatever contentType gives for it.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

class LegendContentType35(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
