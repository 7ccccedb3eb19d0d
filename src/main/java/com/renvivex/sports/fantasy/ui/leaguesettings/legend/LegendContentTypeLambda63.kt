/*
 * Maps a list index to the content type that contentType computes for that element.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

class LegendContentTypeLambda63(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * The lookup throws IndexOutOfBoundsException when index falls outside items.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
