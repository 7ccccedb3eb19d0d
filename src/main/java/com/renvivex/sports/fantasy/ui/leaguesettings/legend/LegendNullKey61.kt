/*
 * Ignores the item it receives and always returns null.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

object LegendNullKey61 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
