/*
 * Gives every index the same null content type, and an index outside the list throws.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

class FootballCarouselPlayerContentType<T>(
    private val items: List<T>
) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? { items[index]; return null }
}
