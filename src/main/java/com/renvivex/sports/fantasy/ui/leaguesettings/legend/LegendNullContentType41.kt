/*
 * Ignores the item passed in and returns null for every input.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

object LegendNullContentType41 : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
