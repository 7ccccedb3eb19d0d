package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

class CommishAddDropSummaryItemTypes(
    private val items: List<Any?>
): Function1<Int, Any?> {
    // Reads the item at the index; no content type is assigned.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here before null is returned.
        items[index]
        return null
    }
}
