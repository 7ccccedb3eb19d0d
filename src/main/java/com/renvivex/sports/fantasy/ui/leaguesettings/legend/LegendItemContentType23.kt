/*
 * Gives the content type for an index by passing items[index] to contentType.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

internal class LegendItemContentType23(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override operator fun invoke(index: Int) = contentType(items[index])
}
