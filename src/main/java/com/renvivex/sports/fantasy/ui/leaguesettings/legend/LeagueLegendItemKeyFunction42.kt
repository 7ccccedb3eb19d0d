package com.renvivex.sports.fantasy.ui.leaguesettings.legend

/* Maps a lazy-list index to the key of the item at that index. */
class LeagueLegendItemKeyFunction42(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    /**
     * The index must lie within items, or items[index] throws before key runs.
     */
    public override fun invoke(index: Int): Any = key(items[index])

}
